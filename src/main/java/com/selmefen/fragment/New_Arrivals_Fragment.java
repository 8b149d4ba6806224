/*
 * Runs the new-product screen with the same request cycle as the bad-review screen.
 * onActivityCreated binds the views, fills the category and platform values, builds the popups and
 * the progress dialog, and may call requestData. requestData packs the URL pieces and a msgWhat
 * value into an Intent for com.selmefen.DownService. The static items list holds ModelBundleRecord
 * results: updateDate shows their date, and buildProductList turns their parallel per-product
 * lists into one map per product in productList.
 */
package com.selmefen.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmefen.adapter.NewArrivalsAdapter;
import com.selmefen.data.ModelBundleRecord;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.StorePlatformPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class New_Arrivals_Fragment extends Fragment implements  View.OnClickListener{

    /**
     * Only items.get(0) is read, as a ModelBundleRecord whose lists run in parallel, one index per
     * product.
     */
    public static List items;
    

    /**
     * Replaced by a new list on each buildProductList call; each element is a String-keyed map
     * describing one product.
     */
    static List productList;
    
    public static boolean refreshPending = false;

    private MyNavigationText navigationText;
    ListView listView;

    Button choiceButton;
    public static ImageView categoryImage;
    public static TextView categoryText;
    public static TextView dateText;
    public static MorePopup categoryPopup;
    public static StorePlatformPopup choicePopup;

    
    NewArrivalsAdapter adapter;
    public static Intent serviceIntent;
    public static Handler handler;
    static ProgressDialog progressDialog;
    
    private TextView emptyText;
    
    public static String categoryValue;
    public static String modelValue ;
    
    public static void buildProductList(){
        productList = new ArrayList();
        
        for(int i=0;i<((ModelBundleRecord)items.get(0)).getGmPlatforms().size();i++){
        
            Map m = new HashMap<String, Object>();
            m.put("TMUrl", "http://" + ((ModelBundleRecord)items.get(0)).getTmUrls().get(i));
            m.put("JDUrl", "http://" + ((ModelBundleRecord)items.get(0)).getJdUrls().get(i));
            m.put("GMUrl", "http://" + ((ModelBundleRecord)items.get(0)).getGmUrls().get(i));
            m.put("SNUrl", "http://" + ((ModelBundleRecord)items.get(0)).getSnUrls().get(i));
            
            if(MainActivity.useTestServer){
               m.put("ImageUrl", "http://192.168.2.245:8099"+((ModelBundleRecord) items.get(0)).getImageUrls().get(i)); 
            }else{
               m.put("ImageUrl", "http://203.0.113.18:8099"+((ModelBundleRecord) items.get(0)).getImageUrls().get(i)); 
            }
            m.put("TMpingtai", ((ModelBundleRecord)items.get(0)).getTmPlatforms().get(i));
            m.put("JDpingtai", ((ModelBundleRecord)items.get(0)).getJdPlatforms().get(i));
            m.put("GMpingtai", ((ModelBundleRecord)items.get(0)).getGmPlatforms().get(i));
            m.put("SNpingtai", ((ModelBundleRecord)items.get(0)).getSnPlatforms().get(i));
            m.put("price", ((ModelBundleRecord)items.get(0)).getPrices().get(i));
            m.put("spname", ((ModelBundleRecord)items.get(0)).getNames().get(i));
            m.put("brand", ((ModelBundleRecord)items.get(0)).getBrands().get(i));
            
            productList.add(m);
            
        }
        
        
    }
    
    /**
     * Differs from the bad-review request by sending band=all and mark=NewProduct05_New. With
     * category X and platform Y, urlStr2 is 'X&band=all&models=Y&mark=NewProduct05_New' once both
     * values are encoded.
     */
    public static void requestData(Activity activity) {

        new NetworkUtil();
        if (NetworkUtil.isNetworkConnected(activity)) {
            serviceIntent = new Intent();
            serviceIntent.setAction("com.selmefen.DownService");
            if(MainActivity.useTestServer){
               serviceIntent.putExtra("urlStr1", "http://192.168.2.245:8099/ashx/App2015BigDate.ashx?action=GetJson&category="); 
            }else{
               serviceIntent.putExtra("urlStr1", "http://203.0.113.18:8099/ashx/App2015BigDate.ashx?action=GetJson&category="); 
            }
            serviceIntent.putExtra("msgWhat", 14080);
            String category = null;
            String models = null;

            try {
                // encode throws on null, so categoryValue and modelValue must already be set, as
                // onActivityCreated does, before this runs.
                category = URLEncoder.encode(categoryValue, "UTF-8");
                models = URLEncoder.encode(modelValue, "UTF-8");
                
                serviceIntent.putExtra(
                        "urlStr2",category+"&band=all&models="+models+"&mark=NewProduct05_New");
                activity.startService(serviceIntent);
                progressDialog.show();
                // Cleared only after the service has started and the dialog is shown, so an
                // offline attempt keeps the pending flag.
                refreshPending = false;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Null or empty items show 'no data' and give emptyText to the list as its empty view;
     * otherwise the first record's date is shown.
     */
    public final void updateDate() {
        if (items == null || items.size() == 0) {
            dateText.setText("无数据");
            listView.setEmptyView(emptyText);
        } else {
            dateText.setText(((ModelBundleRecord) items.get(0)).getDate());
        }

    }

   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_new__arrivals, container, false);
    }

    /**
     * progressDialog is created before the refreshPending check because requestData shows it.
     * attentionList and attentionIds must each hold at least one entry for the default title and
     * icon.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        categoryText = (TextView) getActivity().findViewById(R.id.new__arrivals_category);
        choiceButton = (Button) getActivity().findViewById(R.id.new__arrivals_choice);
        dateText = (TextView) getActivity().findViewById(R.id.new__arrivals_date);
        listView = (ListView) getActivity().findViewById(R.id.new__arrivals_lv);
        categoryImage = (ImageView) getActivity().findViewById(R.id.new__arrivals_imageview);
        emptyText = (TextView)getActivity().findViewById(R.id.new__arrivals_empty);
        navigationText = (MyNavigationText) getActivity().findViewById(R.id.new__arrivals_scale_text);

        navigationText.setTitle("上市新品");
        navigationText.setLeftListener(new NewArrivalsDrawerCallback(this));

        navigationText.setShareListener(new NewArrivalsShareCallback(this));

        categoryText.setText(MainActivity.attentionList.get(0).getTitle());
        choiceButton.setText("全部电商");
        categoryImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(0)]);
        categoryValue = categoryText.getText().toString().trim();
        modelValue = choiceButton.getText().toString().trim();
        categoryPopup = new MorePopup(getActivity(), new NewArrivalsCategoryClickListener(this));
        choicePopup = new StorePlatformPopup(getActivity(), new NewArrivalsPlatformListener(this));
        
        categoryImage.setOnClickListener(this);
        choiceButton.setOnClickListener(this);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("刷新中，请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));
        
        if(refreshPending){
            requestData(getActivity());
        }
        
        // Assigned last, after any pending request has been started.
        handler = new NewArrivalsHandler(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.new__arrivals_imageview:
            // Offsets of -50 and 10 pixels place the category popup left of the icon and below it.
            categoryPopup.showAsDropDown(categoryImage, -50, 10);
            break;
        case R.id.new__arrivals_choice:
            choicePopup.showAsDropDown(choiceButton);
            break;
        }
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until requestData first passes its network check, hence the guard.
        if (serviceIntent != null) {
            getActivity().stopService(serviceIntent);
        }
    }
    
}
