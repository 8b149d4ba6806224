/*
 * Shows the shop-contribution screen with three request levels sent to the download service. Each
 * level has its own reply code, so ShopContributionHandler can tell the replies apart.
 * startAllBrandsDownload (code 5888) covers every brand in the category and is the one run when
 * the view is created. startDownload (code 14592) narrows to brandName. startContributionDownload
 * (code 6144) narrows further to brandName and modelName. onActivityCreated binds views into
 * static fields, defaults the category to the first attention entry, and wires the popups and the
 * row click listener. refreshView shows the first record's date.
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

import com.selmefen.adapter.ShopContributionAdapter;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.data.ShopContributionBrill;
import com.selmefen.data.ShopContributionData;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.PriceComparisonPopup;
import com.selmefen.popup.ShopContributionPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class Shop_Contribution_Fragment extends Fragment implements
		View.OnClickListener {
	private MyNavigationText navigationText;
	public static TextView categoryText;
	public static TextView dateText;
	ListView listView;
	ShopContributionAdapter adapter;
	TextView emptyView;
	Button choiceButton;
	public static ImageView imageView;
	public static MorePopup scalePopup;
	public static PriceComparisonPopup brandPopup;
	public static ShopContributionPopup modelPopup;

	public static List dataList;
	public static List<ShopContributionBrill> sourceList;
	public static Handler handler;
	static ProgressDialog progressDialog;
	public static Intent serviceIntent;
	static List<String> detailList;
	static List summaryList;
	public static String categoryName;
	public static String brandName;
	public static String modelName;
	public static boolean refreshPending = false;

	/**
	 * With a null or empty list it shows the no-data text and attaches the empty view; otherwise
	 * only the date of record 0 is shown.
	 */
	public final void refreshView() {
		if (dataList != null && dataList.size() != 0) {
			dateText.setText(((ShopContributionData) dataList.get(0)).getDate());
		}
		else {
			dateText.setText("无数据");
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_shop__contribution, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		categoryText = (TextView) getActivity().findViewById(
				R.id.shop_contribution_category);
		choiceButton = (Button) getActivity().findViewById(
				R.id.shop_contribution_choice);
		dateText = (TextView) getActivity()
				.findViewById(R.id.shop_contribution_date);
		listView = (ListView) getActivity()
				.findViewById(R.id.shop_contribution_lv);
		emptyView = (TextView) getActivity().findViewById(
				R.id.shop_contribution_empty);
		imageView = (ImageView) getActivity().findViewById(
				R.id.shop_contribution_imageview);
		navigationText = (MyNavigationText) getActivity().findViewById(
				R.id.shop_contribution_scale_text);
		navigationText.setTitle("店铺贡献");
		navigationText.setLeftListener(new ShopDrawerListener(this));
		navigationText.setShareListener(new ShopShareListener(this));
		// Row taps go to ShopListClickListener, which receives this fragment.
		listView.setOnItemClickListener(new ShopListClickListener(this));
		categoryText.setText(MainActivity.attentionList.get(0).getTitle());
		
		// The icon comes through attentionIds.get(0), so that list must be non-empty and must
		// index into categoryIcons.
		imageView.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(0)]);
		categoryName = categoryText.getText().toString().trim();
		scalePopup = new MorePopup(getActivity(), new ShopCategoryClickListener(this));
		imageView.setOnClickListener(this);
		choiceButton.setOnClickListener(this);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("刷新中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));
		// A pending refresh reloads the all-brands level, not the brand or model level.
		if (refreshPending) {
			startAllBrandsDownload(getActivity());
		}
		
		handler = new ShopContributionHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_contribution_imageview:
			scalePopup.showAsDropDown(imageView, -50, 10);
			break;
		case R.id.shop_contribution_choice:
			brandPopup.showAsDropDown(choiceButton);
			break;
		}

	}

	/**
	 * This is the brand level: band is the encoded brandName and models is fixed to "all". Unlike
	 * the other two requests, it leaves refreshPending untouched. brandName must be set before the
	 * call, or encoding it fails.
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
			serviceIntent.putExtra("msgWhat", 14592);
			try {
				String category = URLEncoder.encode(categoryName, "UTF-8");
				String band = URLEncoder.encode(brandName, "UTF-8");
				serviceIntent.putExtra("urlStr2", category + "&band=" + band + "&models="
						+ "all" + "&mark=DianPuGXL_New");
				activity.startService(serviceIntent);
				progressDialog.show();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * This is the category level: band is the encoded all-brands label and models is "allBrands".
	 * It needs only categoryName, so it can run straight after onActivityCreated.
	 */
	public static void startAllBrandsDownload(Activity activity) {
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
			serviceIntent.putExtra("msgWhat", 5888);
			try {
				String category = URLEncoder.encode(categoryName, "UTF-8");
				String band = URLEncoder.encode("全部", "UTF-8");
				serviceIntent.putExtra("urlStr2", category + "&band=" + band + "&models="
						+ "allBrands" + "&mark=DianPuGXL_New");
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
	
	/**
	 * This is the model level: category, brand and model are all encoded, and the mark is
	 * DianPuGXLZQ. Both brandName and modelName must be set before the call.
	 */
	public static void startContributionDownload(Activity activity) {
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
			serviceIntent.putExtra("msgWhat", 6144);
			try {
				String category = URLEncoder.encode(categoryName, "UTF-8");
				String band = URLEncoder.encode(brandName, "UTF-8");
				String model = URLEncoder.encode(modelName, "UTF-8");
				// Category "A", brand "B" and model "C" give "A&band=B&models=C&mark=DianPuGXLZQ".
				serviceIntent.putExtra("urlStr2", category + "&band=" + band
						+ "&models=" + model + "&mark=DianPuGXLZQ");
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
		// The static serviceIntent holds whichever of the three requests was started last, and
		// only that one is stopped.
		if (serviceIntent != null) {
			getActivity().stopService(serviceIntent);
		}
	}
}
