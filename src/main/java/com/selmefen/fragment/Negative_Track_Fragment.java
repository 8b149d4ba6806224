/*
 * Runs the bad-review tracking screen. onActivityCreated binds the views, takes the category from
 * the first followed category and the platform from the button's default text, builds the two
 * drop-down popups and a progress dialog, then calls requestData if refreshPending was set.
 * requestData and requestBrandData each pack a base URL, an encoded query tail and a msgWhat value
 * into an Intent for the action com.selmefen.DownService, start it and show the progress dialog.
 * Most state is public static, so requests can be issued without an instance, and updateDate turns
 * the static items list into the date label.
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

import com.selmefen.adapter.NegativeTrackAdapter;
import com.selmefen.data.BadReviewRecord;
import com.selmefen.data.NegativeTrackBrill;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.NegativeTrackPopup;
import com.selmefen.popup.StorePlatformPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 差评追踪界面
 */
public class Negative_Track_Fragment extends Fragment implements View.OnClickListener {

    
    /**
     * Result rows read by updateDate; only the first element is used there, cast to
     * BadReviewRecord for its date.
     */
    public static List              items;

    public static List<NegativeTrackBrill> brands;
    
    /**
     * When true, the next onActivityCreated calls requestData. requestData clears the flag only
     * after the service has started, so an offline attempt leaves it set.
     */
    public static boolean           refreshPending = false;
    
    private MyNavigationText        navigationText;

    ListView                        listView;

    Button                          choiceButton;
    public static ImageView         categoryImage;
    
    public static TextView          categoryText;
    public static TextView          dateText;
    public static MorePopup         categoryPopup;
    public static StorePlatformPopup       choicePopup;
    public static NegativeTrackPopup          listPopup;

    NegativeTrackAdapter            adapter;
    public static Intent            serviceIntent;
    public static Handler           handler;
    static ProgressDialog           progressDialog;
    private TextView                emptyText;

    /**
     * Query inputs. categoryValue and modelValue are filled from the trimmed label and button text
     * in onActivityCreated, and bandValue is read only by requestBrandData. Each must be non-null
     * before a request, because URLEncoder.encode throws on null.
     */
    public static String            categoryValue;
    public static String            modelValue;
    public static String            bandValue;

    
    /**
     * The request is split in two. urlStr1 is a base chosen by MainActivity.useTestServer and ends
     * in 'category='. urlStr2 starts with the encoded category, so the two form one query when
     * joined in that order. Example: category X and platform Y give
     * 'X&band=&models=Y&mark=ChaPingZhuiZhong_New'.
     */
    public static void requestData(Activity activity) {
        
        new NetworkUtil();
        if(NetworkUtil.isNetworkConnected(activity)){
            serviceIntent = new Intent();
            serviceIntent.setAction("com.selmefen.DownService");
            if(MainActivity.useTestServer){
               serviceIntent.putExtra("urlStr1", "http://192.168.2.245:8099/ashx/App2015BigDate.ashx?action=GetJson&category="); 
            }else{
               serviceIntent.putExtra("urlStr1", "http://203.0.113.18:8099/ashx/App2015BigDate.ashx?action=GetJson&category="); 
            }
            serviceIntent.putExtra("msgWhat", 14336);
            String category = null;
            String models = null;
            
            try {
                // Values are percent-encoded as UTF-8 so that Chinese text, or an '&' inside a
                // value, cannot break the query; a space becomes '+'. UTF-8 is a charset every
                // Java runtime must support.
                category = URLEncoder.encode(categoryValue, "UTF-8");
                models = URLEncoder.encode(modelValue, "UTF-8");
                
                serviceIntent.putExtra(
                        "urlStr2",category+"&band=&models="+models+"&mark=ChaPingZhuiZhong_New");
                activity.startService(serviceIntent);
                progressDialog.show();
                refreshPending = false;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }  
            
        }
        else{
            // Offline, no Intent is built and serviceIntent keeps its previous value; the toast
            // reads 'network not connected'.
            Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
        }
        
        
    }

    /**
     * Has the same shape as requestData, but sends a distinct msgWhat, puts the encoded bandValue
     * in the band slot and uses the mark BrandCPZZ_New.
     */
    public static void requestBrandData(Activity activity) {
        new NetworkUtil();
        if(NetworkUtil.isNetworkConnected(activity)){
            serviceIntent = new Intent();
            serviceIntent.setAction("com.selmefen.DownService");
            if(MainActivity.useTestServer){
               serviceIntent.putExtra("urlStr1", "http://192.168.2.245:8099/ashx/App2015BigDate.ashx?action=GetJson&category="); 
            }else{
               serviceIntent.putExtra("urlStr1", "http://203.0.113.18:8099/ashx/App2015BigDate.ashx?action=GetJson&category="); 
            }
            
            serviceIntent.putExtra("msgWhat", 16896);

            String category = null;
            String band = null;
            String models = null;
            
            try {
                category = URLEncoder.encode(categoryValue, "UTF-8");
                models = URLEncoder.encode(modelValue, "UTF-8");
                band = URLEncoder.encode(bandValue, "UTF-8");
                
                serviceIntent.putExtra(
                        "urlStr2",category+"&band="+band+"&models="+models+"&mark=BrandCPZZ_New");
                activity.startService(serviceIntent);
                progressDialog.show();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }  
            
        }
        else{
            Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }
    
    
    /**
     * With null or empty items the label reads 'no data' and emptyText becomes the list's empty
     * view.
     */
    public final void updateDate() {
        if (items == null || items.size() == 0) {
            dateText.setText("无数据");
            listView.setEmptyView(emptyText);
        } else {
            dateText.setText(((BadReviewRecord) items.get(0)).getDate());
        }

    }
    
    /**
     * The first entry of MainActivity.attentionList gives the title, and the first of attentionIds
     * indexes MainActivity.categoryIcons, so both lists must be non-empty. progressDialog is built
     * before the pending check because requestData shows it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        categoryText = (TextView) getActivity().findViewById(R.id.negative_track_category);
        choiceButton = (Button) getActivity().findViewById(R.id.negative_track_choice);
        dateText = (TextView) getActivity().findViewById(R.id.negative_track_date);
        listView = (ListView) getActivity().findViewById(R.id.negative_track_lv);
        emptyText = (TextView) getActivity().findViewById(R.id.negative_track_empty);
        categoryImage = (ImageView) getActivity().findViewById(R.id.negative_track_imageview);
        navigationText = (MyNavigationText) getActivity().findViewById(R.id.negative_track_scale_text);

        navigationText.setTitle("差评追踪");
        navigationText.setLeftListener(new NegativeTrackDrawerListener(this));

        navigationText.setShareListener(new NegativeTrackShareListener(this));
        categoryText.setText(MainActivity.attentionList.get(0).getTitle());
        choiceButton.setText("全部电商");
        categoryImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(0)]);
        categoryValue = categoryText.getText().toString().trim();
        modelValue = choiceButton.getText().toString().trim();
        categoryPopup = new MorePopup(getActivity(), new NegativeTrackCategoryClickListener(this));
        choicePopup = new StorePlatformPopup(getActivity(), new NegativeTrackPlatformClickListener(this));
        listView.setOnItemClickListener(new NegativeTrackListClickListener(this));

        categoryImage.setOnClickListener(this);
        choiceButton.setOnClickListener(this);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("刷新中，请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));

        if(refreshPending){
            requestData(getActivity());
        }
        
        handler = new NegativeTrackHandler(this);
        
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.negative_track_imageview:
            // The category popup is shifted 50 pixels left of the icon and 10 below it; the
            // platform popup drops straight under its button.
            categoryPopup.showAsDropDown(categoryImage, -50, 10);
            break;
        case R.id.negative_track_choice:
            choicePopup.showAsDropDown(choiceButton);
            break;
        }
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // serviceIntent is static and stays null until a request passes the network check, so this
        // guard skips stopping a service that was never started.
        if (serviceIntent != null) {
            getActivity().stopService(serviceIntent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_negative__track, container, false);
    }
}
