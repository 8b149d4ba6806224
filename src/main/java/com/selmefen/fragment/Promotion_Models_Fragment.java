/*
 * Shows the promotion-models screen. onActivityCreated binds views into static fields and sets
 * defaults: the first attention category and the button's all-stores label. It also wires the
 * category and store popups and the row click listener. startDownload asks the download service
 * for data under code 16384 and shows a progress dialog. PromotionModelsHandler receives the
 * reply. refreshView shows the first record's date, and buildMapList flattens that record into one
 * map per row. Listeners in the same package update the static categoryName and modelName and call
 * startDownload again.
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

import com.selmefen.adapter.PromotionModelsAdapter;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.model.PromotionModelRecord;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.StorePlatformPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Promotion_Models_Fragment extends Fragment implements
		View.OnClickListener {
	private MyNavigationText navigationText;
	public static TextView categoryText;
	public static TextView dateText;
	ListView listView;
	PromotionModelsAdapter adapter;
	TextView emptyView;
	Button choiceButton;
	public static ImageView imageView;
	public static MorePopup scalePopup;
	public static StorePlatformPopup modelPopup;

	public static List dataList;
	public static Handler handler;
	static ProgressDialog progressDialog;
	public static Intent serviceIntent;
	/**
	 * Holds one map per row built by buildMapList; it is replaced wholesale on each call.
	 */
	static List<Map> mapList;
	public static String categoryName;
	public static String modelName;
	/**
	 * When true at view creation, startDownload runs immediately; a successful start clears it.
	 */
	public static boolean refreshPending = false;

	/**
	 * Only the date label comes from the data; with a null or empty list it shows the no-data text
	 * and attaches the empty view.
	 */
	public final void refreshView() {
		if (dataList != null && dataList.size() != 0) {
			dateText.setText(((PromotionModelRecord) dataList.get(0)).getDate());
		}
		else {
			dateText.setText("无数据");
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_promotion__modelsctivity, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		categoryText = (TextView) getActivity().findViewById(
				R.id.promotion__models_category);
		choiceButton = (Button) getActivity().findViewById(
				R.id.promotion__models_choice);
		dateText = (TextView) getActivity()
				.findViewById(R.id.promotion__models_date);
		listView = (ListView) getActivity()
				.findViewById(R.id.promotion__models_lv);
		emptyView = (TextView) getActivity().findViewById(
				R.id.promotion__models_empty);
		imageView = (ImageView) getActivity().findViewById(
				R.id.promotion__models_imageview);
		navigationText = (MyNavigationText) getActivity().findViewById(
				R.id.promotion__models_scale_text);
		navigationText.setTitle("促销型号");
		navigationText.setLeftListener(new PromotionModelsDrawerCallback(this));
		navigationText.setShareListener(new PromotionModelsShareCallback(this));
		
		categoryText.setText(MainActivity.attentionList.get(0).getTitle());
		choiceButton.setText("全部电商");
		// The icon index comes from attentionIds.get(0), so attentionIds and categoryIcons must
		// cover the first attention entry.
		imageView.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(0)]);
		categoryName = categoryText.getText().toString().trim();
		// modelName starts as the button's label text, so the first request filters by that label.
		modelName = choiceButton.getText().toString().trim();
		scalePopup = new MorePopup(getActivity(), new PromotionModelsCategoryClickListener(this));
		modelPopup = new StorePlatformPopup(getActivity(), new PromotionModelsPlatformListener(this));
		listView.setOnItemClickListener(new PromotionModelsItemClickListener(this));
		imageView.setOnClickListener(this);
		choiceButton.setOnClickListener(this);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("刷新中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));
		// The download starts before the handler below is created, and it needs the progress
		// dialog built just above.
		if (refreshPending) {
			startDownload(getActivity());
		}
		
		handler = new PromotionModelsHandler(this);
	}

	// Turns the parallel lists of the first record into one map per list row.
	public static void buildMapList() {
		// dataList must hold at least one record, because every field is read from record 0.
		mapList = new ArrayList();
		Map map;
		// The loop count comes from the brand list, so every other parallel list must be at least
		// as long, or get(i) throws.
		for (int i = 0; i < ((PromotionModelRecord) dataList.get(0)).getBrands().size(); i++) {
			map = new HashMap();
			map.put("Url", "http://" + ((PromotionModelRecord) dataList.get(0)).getUrls().get(i));
			if(MainActivity.useTestServer){
				map.put("ImageUrl", "http://203.0.113.20:8099" + ((PromotionModelRecord) dataList.get(0)).getImageUrls().get(i));
			}else{
				map.put("ImageUrl", "http://203.0.113.10:8099" + ((PromotionModelRecord) dataList.get(0)).getImageUrls().get(i));
			}
			map.put("brand", ((PromotionModelRecord) dataList.get(0)).getBrands().get(i));
			map.put("lastdayPrice", ((PromotionModelRecord) dataList.get(0)).getLastdayPrices().get(i));
			map.put("model", ((PromotionModelRecord) dataList.get(0)).getModels().get(i));
			map.put("todayPrice", ((PromotionModelRecord) dataList.get(0)).getTodayPrices().get(i));
			map.put("chajia", ((PromotionModelRecord) dataList.get(0)).getPriceDiffs().get(i));
			map.put("pingtai", ((PromotionModelRecord) dataList.get(0)).getPlatforms().get(i));
			map.put("shoppart", ((PromotionModelRecord) dataList.get(0)).getShopParts().get(i));
			mapList.add(map);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.promotion__models_imageview:
			// Shifts the category popup 50 pixels left and 10 down from the icon.
			scalePopup.showAsDropDown(imageView, -50, 10);
			break;
		case R.id.promotion__models_choice:
			modelPopup.showAsDropDown(choiceButton);
			break;
		}

	}

	/**
	 * Needs categoryName, modelName and progressDialog, which onActivityCreated sets. With no
	 * network, only a toast appears and refreshPending stays as it was.
	 */
	public static void startDownload(Activity activity) {
		NetworkUtil ut = new NetworkUtil();
		if (ut.isNetworkAvailable(activity)) {
			serviceIntent = new Intent();
			serviceIntent.setAction("com.selmefen.DownService");
			if(MainActivity.useTestServer){
				serviceIntent.putExtra("urlStr1",
						"http://203.0.113.20:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}else{
				serviceIntent.putExtra("urlStr1",
						"http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}
			// the handler matches the reply against this code
			serviceIntent.putExtra("msgWhat", 16384);
			try {
				String category = URLEncoder.encode(categoryName, "UTF-8");
				String band = URLEncoder.encode(modelName, "UTF-8");
				// band is sent empty here. Category "A" with model "B" gives
				// "A&band=&models=B&mark=PrinceMonitor_New", which is appended after urlStr1's
				// "category=".
				serviceIntent.putExtra("urlStr2", category + "&band=" + "&models="
						+ band + "&mark=PrinceMonitor_New");
				activity.startService(serviceIntent);
				progressDialog.show();
				refreshPending = false;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Because serviceIntent is static, this stops the last request started from any instance.
		if (serviceIntent != null) {
			getActivity().stopService(serviceIntent);
		}
	}
}
