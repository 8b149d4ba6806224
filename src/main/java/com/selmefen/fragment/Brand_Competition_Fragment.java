/*
 * Shows how brands compete within one category and sales platform. It gives the platform's share
 * this week and last week, the names of two compared brands, and a list that can show either
 * shares or absolute figures, by volume or by amount. loadData sends the background download
 * service a base URL, a query tail with the URL-encoded category, the platform field model and a
 * BrandCompetition mark picked by isVolume, and the tag 768. It then shows the progress dialog.
 * updateView fills the header texts from the first BrandCompetitionData in the static dataList.
 * isVolume changes what is requested and forces a reload. isProportion only changes how rows
 * already loaded are drawn. onActivityCreated must run first, because it sets category, model and
 * progressDialog.
 */
package com.selmefen.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmefen.adapter.BrandCompetitionAdapter;
import com.selmefen.data.BrandCompetitionData;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.PlatformFilterPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class Brand_Competition_Fragment extends Fragment implements
		View.OnClickListener {

	/**
	 * 服务传来的数据
	 */
	public static List dataList;
	/**
	 * Header icon that serves as the anchor for the category popup.
	 */
	public static ImageView headerImage;
	/**
	 * Created at the end of onActivityCreated with this fragment; it is null before that.
	 */
	public static Handler handler;
	/**
	 * Category picker whose clicks go to a BrandCompetitionCategoryClickListener.
	 */
	public static MorePopup morePopup;
	// 启动service参数
	public static Intent serviceIntent;
	// UI
	public static TextView dateText;
	/**
	 * Shows the selected category; its trimmed text is copied into category.
	 */
	public static TextView categoryText;// 品类
	/**
	 * Receives getLastProportion of the first data entry, followed by a percent sign.
	 */
	public static TextView lastProportionText;// 上周占比
	/**
	 * Receives getProportion of the first data entry, followed by a percent sign.
	 */
	public static TextView proportionText;// 本周占比
	/**
	 * Two labels for brand names. updateView fills slot i from element i of getBrandNames, so the
	 * data must carry at least two names.
	 */
	private static TextView[] brandTexts = new TextView[2];// tv2,tv3
	// 控件
	private MyNavigationText navigationText;
	private Button volumeButton;
	private Button salesButton;
	/**
	 * Both layouts are recoloured together, blue for volume and orange for amount.
	 */
	private LinearLayout volumeLayout;
	private LinearLayout salesLayout;

	/**
	 * ListView and its adapter
	 */
	ListView listView;
	/**
	 * Read by the share and absolute toggles, which only ask it to redraw.
	 */
	BrandCompetitionAdapter adapter;

	/**
	 * Anchor for the platform filter popup.
	 */
	Button choiceButton;
	// ListView的空View
	TextView emptyView;
	// 加载类别
	public static String category;
	//加载渠道
	public static String model;
	/**
	 * Platform filter whose clicks go to a BrandCompetitionPlatformClickListener.
	 */
	PlatformFilterPopup platformPopup;
	
	//true按销量，false按金额
	public static boolean isVolume=true;
	//true显示占比，false显示绝对值
	public static boolean isProportion=true;
	/**
	 * These two buttons switch isProportion; whichever is active gets a blue background and white
	 * text.
	 */
	private Button absoluteButton;
	private Button proportionButton;
	
	//触发刷新进度条
	static ProgressDialog progressDialog;
	//缓存标示，刷新挂起
	public static boolean pendingLoad=false;
	
	// 加载数据
	public static void loadData(Activity activity) {
		// With no network only a toast appears; pendingLoad and the service are left as they were.
		if (NetworkUtil.isNetworkAvailable(activity)) {// 判断网络
			// 启动数据后台刷新Service
			serviceIntent = new Intent();
			// The service is found by this action, and onDestroy stops it with the same Intent.
			serviceIntent.setAction("com.selmefen.DownService");
			// 地址1
			if (MainActivity.useTestServer) {
				serviceIntent.putExtra("urlStr1", "http://192.168.2.245:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			} else {
				// The base URL ends in "category=", so urlStr2 must start with the encoded
				// category.
				serviceIntent.putExtra("urlStr1", "http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}
			// 标示
			serviceIntent.putExtra("msgWhat", 768);
			// category and model must be non-null, which onActivityCreated ensures. For category
			// "TV" and model "All", volume mode sends urlStr2 =
			// "TV&band=all&models=All&mark=BrandCompetitionV".
			try {
				// 加入品类
				String encodedCategory = URLEncoder.encode(category, "UTF-8");
				// 加入渠道
				String encodedPlatform = URLEncoder.encode(model, "UTF-8");
				// 地址2
				if (isVolume) {
					// 加入地址等参数，mark=BrandCompetitionV
					serviceIntent.putExtra("urlStr2",
							encodedCategory + "&band=all&models=" + encodedPlatform
									+ "&mark=BrandCompetitionV");
				} else {
					// Amount mode differs only in the mark, BrandCompetitionS.
					serviceIntent.putExtra("urlStr2",
							encodedCategory + "&band=all&models=" + encodedPlatform 
							+ "&mark=BrandCompetitionS");
				}
				// 启动service
				activity.startService(serviceIntent);
				// 显示进度条
				progressDialog.show();
				//取消挂起
				pendingLoad=false;			

			} catch (UnsupportedEncodingException e) {
				// UTF-8 support is required of every Java platform, so this catch is not expected
				// to run.
				e.printStackTrace();
			}

		} else {

			// No request is made and the current list and texts remain on screen.
			Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	// TextView更新
	@SuppressWarnings("unchecked")
	public final void updateView() {
		// Every header value comes from element 0, which must be a BrandCompetitionData.
		if (dataList != null && dataList.size() != 0) {
			// 日期
			dateText.setText(((BrandCompetitionData) dataList.get(0)).getDate());
			lastProportionText.setText("上周平台占比:"
					+ ((BrandCompetitionData) dataList.get(0)).getLastProportion() + "%");
			proportionText.setText("本周平台占比:"
					+ ((BrandCompetitionData) dataList.get(0)).getProportion() + "%");
			// Walks only the two label slots, so any brand names after index 1 are not shown.
			for (int i = 0; i < brandTexts.length; i++) {
				// 品牌名
				((TextView) brandTexts[i])
						.setText((CharSequence) ((BrandCompetitionData) dataList
								.get(0)).getBrandNames().get(i));
			}

		} else {
			//使用BaseAdapter的getCount()方法决定
			dateText.setText("无数据");
			// With no rows the ListView shows emptyView in their place.
			listView.setEmptyView(emptyView);

			// Both share labels are reset so they do not keep figures from an earlier category.
			lastProportionText.setText("上周平台占比:无数据");
			proportionText.setText("本周平台占比:无数据");

		}
	}

	/**
	 * A fresh view is inflated each time, so onActivityCreated looks up every field again.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 每一次触发Fragment就会创建新的View
		return inflater.inflate(R.layout.fragment_brand__competition, container, false);
	}

	/**
	 * Views are looked up through the activity, so these ids must not appear twice in its
	 * hierarchy.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// UI			
		categoryText = (TextView) getActivity().findViewById(
				R.id.brand_competition_category);
		dateText = (TextView) getActivity().findViewById(
				R.id.brand_competition_date);
		listView = (ListView) getActivity().findViewById(
				R.id.brand_competition_lv);
		lastProportionText = (TextView) getActivity().findViewById(
				R.id.brand_competition__platform_lastproportion);
		proportionText = (TextView) getActivity().findViewById(
				R.id.brand_competition__platform_proportion);
		// tv2,tv3 品牌
		brandTexts[0] = (TextView) getActivity().findViewById(
				R.id.brand_competition_tv02);
	    brandTexts[1] = (TextView) getActivity().findViewById(
				R.id.brand_competition_tv03);
		volumeLayout = (LinearLayout) getActivity().findViewById(
				R.id.brand_competition_ll01);
		salesLayout = (LinearLayout) getActivity().findViewById(
				R.id.brand_competition_ll02);
		emptyView = (TextView) getActivity().findViewById(
				R.id.brand_competition_empty);
		volumeButton = (Button) getActivity().findViewById(
				R.id.brand_competition_v);
		salesButton = (Button) getActivity()
				.findViewById(R.id.brand_competition_s);
		choiceButton = (Button) getActivity().findViewById(
				R.id.brand_competition_choice);
		proportionButton = (Button) getActivity().findViewById(R.id.brand_competition_proportion);
		absoluteButton =(Button) getActivity().findViewById(R.id.brand_competition_absolute);
		// 自定义控件
		headerImage = (ImageView) getActivity().findViewById(
				R.id.brand_competition_imageview);
		navigationText = (MyNavigationText) getActivity().findViewById(
				R.id.brand_competition_scale_text);
		// Sets the title, the drawer callback and the share callback, each callback holding this
		// fragment.
		navigationText.setTitle("品牌竞争");
		navigationText.setLeftListener(new BrandCompetitionDrawerListener(this));
		navigationText.setShareListener(new BrandCompetitionShareListener(this));

		// 品类
		categoryText.setText(MainActivity.attentionList.get(0).getTitle());
		// 加载header图标
		headerImage
				.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds
						.get(0)]);
		
		// 渠道
		model = PlatformFilterPopup.platformNames[0];
		// 必须放在品类设置之后
		category = categoryText.getText().toString().trim();
		// popup
		morePopup = new MorePopup(getActivity(),
				new BrandCompetitionCategoryClickListener(this));
		// The popups are rebuilt with the current activity each time it is created.
		platformPopup = new PlatformFilterPopup(getActivity(),
				new BrandCompetitionPlatformClickListener(this));

		/**
		 * 设置监听
		 */
		headerImage.setOnClickListener(this);
		// All six clickable views use this fragment as their listener, and onClick branches on the
		// view id.
		volumeButton.setOnClickListener(this);
		salesButton.setOnClickListener(this);
		choiceButton.setOnClickListener(this);
		proportionButton.setOnClickListener(this);
		absoluteButton.setOnClickListener(this);
		
		//创建ProgressDialog
		progressDialog=new ProgressDialog(getActivity());
		progressDialog.setMessage("刷新中，请稍候...");
		// Touching outside does not close the dialog, so it stays until code hides it.
		progressDialog.setCanceledOnTouchOutside(false);    //点击空白区域不会被取消掉
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));
		//加载数据
		if(pendingLoad){
			// A load requested before the views existed runs here, once the dialog exists.
			loadData(getActivity());
		}
	
		
		//构造handler，处理返回的信息
		handler=new  BrandCompetitionHandler(this);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Debug trace printed each time the fragment starts.
		System.out.println("datashow_brand__competition");
	}

	@Override
	public void onDestroy() {
		// Stops the download service through the last Intent sent, if there was one.
		super.onDestroy();

		// 销毁service
		if (serviceIntent != null)
			getActivity().stopService(serviceIntent);
		
	 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.brand_competition_imageview:
			// Shown 50 pixels to the left of and 10 pixels below the header icon's lower-left
			// corner.
			morePopup.showAsDropDown(headerImage, -50, 10);

			break;
		case R.id.brand_competition_choice:
			// 渠道筛选popup
			platformPopup.showAsDropDown(choiceButton);
			break;			
		case R.id.brand_competition_proportion:
			//显示占比
			isProportion=true;
	   		// Switches to shares without a new request. Rows are redrawn from data already held,
	   		// and any exception from the redraw is ignored so the button colours still change.
	   		proportionButton.setBackgroundColor(Color.rgb(0, 181, 236));
	   		absoluteButton.setBackgroundColor(Color.WHITE);
	   		proportionButton.setTextColor(Color.WHITE);
	   		absoluteButton.setTextColor(Color.rgb(246, 170, 0));				
			try{
			adapter.notifyDataSetChanged();}catch(Exception e){}
			break;	
		case R.id.brand_competition_absolute:
			//显示绝对值
			isProportion=false;
	   		// Switches to absolute figures the same way, without a reload and ignoring redraw
	   		// exceptions.
	   		absoluteButton.setBackgroundColor(Color.rgb(0, 181, 236));
	   		proportionButton.setBackgroundColor(Color.WHITE);
	   		absoluteButton.setTextColor(Color.WHITE);
	   		proportionButton.setTextColor(Color.rgb(246, 170, 0));	   		
			try{
			adapter.notifyDataSetChanged();}catch(Exception e){}
			break;
		case R.id.brand_competition_v:
			//销量
			isVolume = true;
			// Volume mode colours both layouts blue and highlights the volume button, then
			// requests data with the V mark.
			volumeLayout.setBackgroundColor(Color.rgb(0, 181, 236));
			salesLayout.setBackgroundColor(Color.rgb(0, 181, 236));
			salesButton.setTextColor(Color.rgb(161, 161, 161));
			volumeButton.setTextColor(Color.rgb(32, 146, 218));
			loadData(getActivity());
			break;
		case R.id.brand_competition_s:
			//金额
			isVolume = false;
			// Amount mode colours both layouts orange and highlights the amount button, then
			// requests data with the S mark.
			volumeLayout.setBackgroundColor(Color.rgb(246, 170, 0));
			salesLayout.setBackgroundColor(Color.rgb(246, 170, 0));
			salesButton.setTextColor(Color.rgb(32, 146, 218));
			volumeButton.setTextColor(Color.rgb(161, 161, 161));			
			loadData(getActivity());			
			break;

		default:
			break;
		}

	}
}
