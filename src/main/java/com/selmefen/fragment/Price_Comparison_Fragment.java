/*
 * Compares the prices of two brands within one category. onActivityCreated binds the views, takes
 * the category from the first followed category, sends every control's clicks to onClick, and may
 * call requestData. requestData asks com.selmefen.DownService for all bands and models of that
 * category. The comparison runs on the vs click. It reads the first AttributesRecord in dataList,
 * whose name, price, brand, type and online lists run in parallel by index, and keeps the rows
 * that match the chosen filters for brand one and for brand two. Both pairs of lists then go to a
 * new PriceComparisonAdapter.
 */
package com.selmefen.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmefen.adapter.PriceComparisonAdapter;
import com.selmefen.data.AttributesRecord;
import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.HomeActivity;
import com.selmefen.main.MainActivity;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.PriceComparisonPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌价格对比界面
 */
public class Price_Comparison_Fragment extends Fragment implements View.OnClickListener {

    /**
     * Static so that requestData can show it without an instance; it is created in
     * onActivityCreated, which must run before any request.
     */
    static ProgressDialog progressDialog;

    ImageButton backButton;
    ImageButton shareButton;
    LinearLayout categoryLayout;
    LinearLayout typeLayout;
    LinearLayout onlineLayout;
    ImageView category01Image;
    ImageView vsImage;
    ImageView category02Image;
    TextView categoryText;
    TextView typeText;
    TextView onlineText;
    TextView brand01Text;
    TextView brand02Text;
    ListView listView;

    /**
     * Only dataList.get(0) is read; its lists run in parallel, so index i across them describes
     * one product.
     */
    List<AttributesRecord> dataList;

    public static MorePopup categoryPopup;
    public static PriceComparisonPopup typePopup;
    public static PriceComparisonPopup onlinePopup;
    public static PriceComparisonPopup brandPopup;
    public static PriceComparisonPopup brandPopup2;
    
    
    public static Intent serviceIntent;
    public static Handler handler;

    /**
     * Current filter choices. categoryValue is filled in onActivityCreated, and both brand values
     * stay null until chosen, which the vs click checks before comparing.
     */
    static String categoryValue = null;
    static String typeValue = null;
    static String onlineValue = null;
    static String brandValue1 = null;
    static String brandValue2 = null;

    public static boolean refreshPending = false;

    /**
     * Rebuilt on every comparison and passed to the adapter; the name and price at the same index
     * belong to one product.
     */
    List firstNames;
    List secondNames;
    List firstPrices;
    List secondPrices;
    PriceComparisonAdapter adapter;
    
    
    /**
     * Twenty drawables, indexed by the same category id as category02Icons. Both arrays must keep
     * the same order and length, and the id taken from MainActivity.attentionIds must be below 20.
     */
    int[] category01Icons = { R.drawable.price_comparison_tv01, R.drawable.price_comparison_wash01,
            R.drawable.price_comparison_air_conditioning01, R.drawable.price_comparison_fridge01,
            R.drawable.price_comparison_freezer01, 
            R.drawable.price_comparison_rice_cooker01,
            R.drawable.price_comparison_microwave_oven01, R.drawable.price_comparison_electric_pressure_cooker01,
            R.drawable.price_comparison_induction_cooker01, R.drawable.price_comparison_soybean_milk_machine01,
            R.drawable.price_comparison_electric_kettle01, R.drawable.price_comparison_electric_oven01,
            R.drawable.price_comparison_water_purifer01, R.drawable.price_comparison_purifer01,
            R.drawable.price_comparison_vacuum_cleaner01, R.drawable.price_comparison_electric_kitchen01,
            R.drawable.price_comparison_cooker_hood01,
            R.drawable.price_comparison_sterilizer01,
            R.drawable.price_comparison_stvoe01,
            R.drawable.price_comparison_heater01 };

    int[] category02Icons = { R.drawable.price_comparison_tv02, R.drawable.price_comparison_wash02,
            R.drawable.price_comparison_air_conditioning02, R.drawable.price_comparison_fridge02,
            R.drawable.price_comparison_freezer02,
            R.drawable.price_comparison_rice_cooker02,
            R.drawable.price_comparison_microwave_oven02, R.drawable.price_comparison_electric_pressure_cooker02,
            R.drawable.price_comparison_induction_cooker02, R.drawable.price_comparison_soybean_milk_machine02,
            R.drawable.price_comparison_electric_kettle02, R.drawable.price_comparison_electric_oven02,
            R.drawable.price_comparison_water_purifer02, R.drawable.price_comparison_purifer02,
            R.drawable.price_comparison_vacuum_cleaner02, R.drawable.price_comparison_electric_kitchen02,
            R.drawable.price_comparison_cooker_hood02,
            R.drawable.price_comparison_sterilizer02,
            R.drawable.price_comparison_stvoe02,
            R.drawable.price_comparison_heater02  };
    
    /**
     * Only the category varies: band and models are fixed to all, and mark to PriceComparison.
     * With category X, urlStr2 reads 'X&band=all&models=all&mark=PriceComparison', which follows
     * urlStr1's trailing 'category='. categoryValue must be non-null because URLEncoder.encode
     * throws on null.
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
            serviceIntent.putExtra("msgWhat", 18176);

            String category;

            try {
                category = URLEncoder.encode(categoryValue, "UTF-8");

                serviceIntent.putExtra("urlStr2", category+"&band=all&models=all&mark=PriceComparison");
                activity.startService(serviceIntent);
                progressDialog.show();
                // Reached only after the service has started, so an offline attempt keeps the
                // pending flag set.
                refreshPending = false;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes two passes over the same indices. The first keeps rows whose online, type and brand
     * equal onlineValue, typeValue and brandValue1; the second does the same with brandValue2.
     * Example: brands A, B, A, B with matching online and type values fill the first lists from
     * indices 0 and 2 and the second lists from 1 and 3. The count comes from the type list, so
     * the other lists must be at least that long.
     */
    private void loadComparison(Context context) {
        
        
        
        int size = dataList.get(0).getTypeList().size();
        firstNames = new ArrayList<String>();
        firstPrices = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            // equals is called on the chosen value, so a null list entry just fails to match, but
            // each chosen value must itself be non-null.
            if(onlineValue.equals(dataList.get(0).getOnlineList().get(i)) && typeValue.equals(dataList.get(0).getTypeList().get(i)) && brandValue1.equals(dataList.get(0).getBrandList().get(i))){
               firstNames.add(dataList.get(0).getNameList().get(i));
               firstPrices.add(dataList.get(0).getPriceList().get(i));
            }

        }

        secondNames = new ArrayList<String>();
        secondPrices = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            if(onlineValue.equals(dataList.get(0).getOnlineList().get(i)) && typeValue.equals(dataList.get(0).getTypeList().get(i)) && brandValue2.equals(dataList.get(0).getBrandList().get(i))){
                secondNames.add(dataList.get(0).getNameList().get(i));
                secondPrices.add(dataList.get(0).getPriceList().get(i));
             }
        }
        
        // The constructor takes the first pair as prices then names, and the second pair as names
        // then prices; the arguments must follow that order.
        adapter = new PriceComparisonAdapter(firstPrices, firstNames, secondNames, secondPrices, context);
        listView.setAdapter(adapter);
        
    }

    /**
     * categoryValue takes the title of the first followed category, and the same category id picks
     * both brand icons, so attentionList and attentionIds must not be empty. progressDialog is
     * built before the refreshPending check because requestData shows it, and handler is assigned
     * afterwards.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        backButton = (ImageButton) getActivity().findViewById(R.id.price_comparison_back);
        shareButton = (ImageButton) getActivity().findViewById(R.id.price_comparison_share);
        categoryLayout = (LinearLayout) getActivity().findViewById(R.id.price_comparison_ll_category);
        typeLayout = (LinearLayout) getActivity().findViewById(R.id.price_comparison_ll_type);
        onlineLayout = (LinearLayout) getActivity().findViewById(R.id.price_comparison_ll_online);
        category01Image = (ImageView) getActivity().findViewById(R.id.price_comparison_category01);
        vsImage = (ImageView) getActivity().findViewById(R.id.price_comparison_vs);
        category02Image = (ImageView) getActivity().findViewById(R.id.price_comparison_category02);
        categoryText = (TextView) getActivity().findViewById(R.id.price_comparison_category);
        typeText = (TextView) getActivity().findViewById(R.id.price_comparison_tv_type);
        onlineText = (TextView) getActivity().findViewById(R.id.price_comparison_tv_online);
        brand01Text = (TextView) getActivity().findViewById(R.id.price_comparison_brand01);
        brand02Text = (TextView) getActivity().findViewById(R.id.price_comparison_brand02);
        listView = (ListView) getActivity().findViewById(R.id.price_comparison_lv01);

        //default data
        categoryText.setText(MainActivity.attentionList.get(0).getTitle());
        categoryValue = MainActivity.attentionList.get(0).getTitle();
        category01Image.setImageResource(category01Icons[MainActivity.attentionIds.get(0)]);
        category02Image.setImageResource(category02Icons[MainActivity.attentionIds.get(0)]);
        categoryPopup = new MorePopup(getActivity(), new PriceComparisonCategoryClickListener(this));

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        onlineLayout.setOnClickListener(this);
        vsImage.setOnClickListener(this);
        brand01Text.setOnClickListener(this);
        brand02Text.setOnClickListener(this);
        
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("刷新中，请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));

        if(refreshPending){
            requestData(getActivity());
        }
        handler = new PriceComparisonHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_price__comparison, container, false);
    }

    @Override
    public void onClick(View v) {
        // Each control is dispatched by view id. Back toggles HomeActivity's sliding menu, and
        // share opens DialogHelper's share dialog.
        switch (v.getId()) {
        case R.id.price_comparison_back:
            HomeActivity.slidingMenu.toggle();
            break;
        case R.id.price_comparison_share:
            new DialogHelper().showShareDialog(getActivity());
            break;
        case R.id.price_comparison_ll_category:
            categoryPopup.showAsDropDown(categoryLayout, 0, 10);
            break;
        case R.id.price_comparison_ll_type:
            // typePopup, onlinePopup and both brand popups are not built in onActivityCreated. Any
            // exception from showing one, such as when the field is still null, is caught and the
            // click does nothing.
            try{
               typePopup.showAsDropDown(typeLayout);
            }catch(Exception e){
            	
            }
            break;
        case R.id.price_comparison_ll_online:
            try{
               onlinePopup.showAsDropDown(onlineLayout);
            }catch(Exception e){
            	
            }
            break;
        case R.id.price_comparison_brand01:
            try{
               brandPopup.showAsDropDown(brand01Text);
            }catch(Exception e){
            	
            }
            break;
        case R.id.price_comparison_vs:
            // Both brands are required. The toast reads 'please choose a brand', and the switch
            // exits before any filtering.
            if(brandValue1 == null || brandValue2 == null){
                Toast.makeText(getActivity(), "请选择品牌", Toast.LENGTH_SHORT).show();
                break;
            }
            Log.i("type",onlineValue);
            // When typeValue equals 'all e-commerce', the type test is dropped and rows match on
            // online value and brand alone. Any other type goes through loadComparison, which also
            // matches the type.
            if(typeValue.equals("全部电商")){
                
                // 全部电商时不按电商筛选
                Context context = getActivity();
                // Walks the parallel lists the same way loadComparison does, minus the type
                // condition.
                int size = dataList.get(0).getTypeList().size();
                firstNames = new ArrayList<String>();
                firstPrices = new ArrayList<String>();
                for (int i = 0; i < size; i++) {
                    if(onlineValue.equals(dataList.get(0).getOnlineList().get(i)) && brandValue1.equals(dataList.get(0).getBrandList().get(i))){
                       firstNames.add(dataList.get(0).getNameList().get(i));
                       firstPrices.add(dataList.get(0).getPriceList().get(i));
                    }

                }

                secondNames = new ArrayList<String>();
                secondPrices = new ArrayList<String>();
                for (int i = 0; i < size; i++) {
                    if(onlineValue.equals(dataList.get(0).getOnlineList().get(i)) && brandValue2.equals(dataList.get(0).getBrandList().get(i))){
                        secondNames.add(dataList.get(0).getNameList().get(i));
                        secondPrices.add(dataList.get(0).getPriceList().get(i));
                     }
                }
                
                adapter = new PriceComparisonAdapter(firstPrices, firstNames, secondNames, secondPrices, context);
                listView.setAdapter(adapter);
            }else{
                loadComparison(getActivity());
            }
            
            break;
        case R.id.price_comparison_brand02:
            try{
               brandPopup2.showAsDropDown(brand02Text);
            }catch(Exception e){
            	
            }
            break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // serviceIntent is static and stays null until requestData has passed its network check.
        if (serviceIntent != null) {
            getActivity().stopService(serviceIntent);
        }
    }

}
