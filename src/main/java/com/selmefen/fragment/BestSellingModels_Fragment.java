/*
 * Shows the top ten best-selling models for one category and sales platform, ranked either by
 * units sold or by sales amount. loadData builds an Intent for a background download service. It
 * carries a base URL, a query tail made from the URL-encoded category, the platform and a mark
 * chosen by isVolume, and the tag 1024. It then starts the service and shows the progress dialog.
 * refreshView fills the date and headline from the first entry of the static dataList. Category,
 * platform, isVolume, the dialog and the handler are static, so the static loadData and the
 * separate listener classes share them. onActivityCreated must run before any loadData call,
 * because it creates progressDialog and sets category and platform.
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

import com.selmefen.adapter.BestSellingModelAdapter;
import com.selmefen.data.BestSellingData;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.PlatformFilterPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class BestSellingModels_Fragment extends Fragment  implements View.OnClickListener {
	
	/**
	 * 服务传来的数据
	 */
	public static List dataList;
	/**
	 * Set in onActivityCreated to the header icon; it is the anchor under which morePopup drops
	 * down.
	 */
	public static ImageView headerImage;	
	/**
	 * Built last in onActivityCreated around this fragment, so it stays null until the views,
	 * popups and dialog are all set up.
	 */
	public static Handler handler;
	/**
	 * Category picker whose item clicks go to a BestSellingCategoryClickListener holding this
	 * fragment.
	 */
	public static MorePopup morePopup;
	// 启动service参数
	public static Intent serviceIntent;	
		//UI
		public static TextView dateText;	
		/**
		 * Its trimmed text is copied into category, so the label and the requested category start
		 * out equal.
		 */
		public static TextView categoryText;
		//控件
		private MyNavigationText navigationText;	
		private Button volumeButton;
		private Button salesButton;
		private LinearLayout contentLayout;
		/**
		 * ListView and its adapter
		 */
		 ListView listView;
		 BestSellingModelAdapter adapter;		 
		 Button choiceButton;
		//ListView的空View
		TextView emptyView;
		TextView notesText;
		//加载类别
		public static String category;
		/**
		 * Platform filter shown under choiceButton; its clicks go to a
		 * BestSellingPlatformClickListener holding this fragment.
		 */
		PlatformFilterPopup platformPopup;	
		/**
		 * Sent as the models parameter; it starts as the first entry of
		 * PlatformFilterPopup.platformNames.
		 */
		public static String platform;
		//true按销量，false按金额
		public static boolean isVolume=true;
		/**
		 * When true at onActivityCreated, a load runs right away; loadData resets it only after it
		 * has started the service.
		 */
		public static boolean pendingLoad=false;
		/**
		 * Static so the static loadData can show it; it is null until onActivityCreated creates
		 * it.
		 */
		static ProgressDialog progressDialog;
		
	// 加载数据
	public static void loadData(final Activity activity) {
		// Without a network only a toast appears, no service starts and pendingLoad keeps its
		// value.
		if (NetworkUtil.isNetworkAvailable(activity)) {
			// 启动数据后台刷新Service
			serviceIntent = new Intent();
			// The service is addressed by this action string, and onDestroy uses the same Intent
			// to stop it.
			serviceIntent.setAction("com.selmefen.DownService");
			//地址1
			if(MainActivity.useTestServer){
				serviceIntent.putExtra("urlStr1", "http://192.168.2.245:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}else{
			// Both base URLs end in "category=", so urlStr2 must begin with the encoded category
			// value.
			serviceIntent.putExtra("urlStr1", "http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");	
			}
			//标示
			serviceIntent.putExtra("msgWhat", 1024);
			// category and platform must be non-null here, since URLEncoder.encode does not accept
			// null. For category "TV" and platform "All", volume mode gives urlStr2 =
			// "TV&band=all&models=All&mark=ChangXiaoModels_V".
			try {
				//加入编码过的品类
				String encodedCategory=URLEncoder.encode(category,"UTF-8");			
				//加入编码过的渠道
				String encodedPlatform=URLEncoder.encode(platform,"UTF-8");
				//地址2
				if(isVolume){				
					//加入地址等参数，带上mark=ChangXiaoModels_V
					serviceIntent.putExtra("urlStr2",
									encodedCategory+
									"&band=all&models="+encodedPlatform+
									"&mark=ChangXiaoModels_V");
				}else{
					// Amount mode differs only in the mark suffix, _S instead of _V.
					serviceIntent.putExtra("urlStr2",
									encodedCategory+
									"&band=all&models="+encodedPlatform+
									"&mark=ChangXiaoModels_S");
				}
				//启动service
				activity.startService(serviceIntent);
				//显示进度条
				progressDialog.show();
				// Reached only after the service has started and the dialog is showing, so a
				// failed attempt leaves a pending load in place.
				pendingLoad=false;
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run.
				e.printStackTrace();
			}
			
		}else{
			
			Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}
	
	//TextView 更新
	public final void refreshView(){
		// Only element 0 is read, and it must be a BestSellingData; both date and category name
		// come from it.
		if(dataList!=null && dataList.size()!=0){			
			dateText.setText(((BestSellingData)dataList.get(0)).getDate());
			// The headline uses the category name returned with the data rather than the local
			// category field.
			notesText.setText("全网线上·"+((BestSellingData)dataList.get(0)).getCategoryName()+"TOP10畅销型号");
			
		} else {			
			dateText.setText("无数据");
			// With no rows the ListView shows emptyView instead, and the date label reads "no
			// data".
			listView.setEmptyView(emptyView);
		}
	}

	


	

	/**
	 * A new view is inflated on every call, so the fields looked up in onActivityCreated must be
	 * fetched again each time.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {			
		//每一次触发Fragment就会创建新的View
		return inflater.inflate(R.layout.fragment_best_selling_models, container, false);		
	}

	/**
	 * Views are found through the activity rather than the fragment root, so these ids must be
	 * unique in the activity's whole hierarchy.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// UI
		categoryText = (TextView) getActivity().findViewById(R.id.bestselling_model_category);
		dateText = (TextView) getActivity().findViewById(R.id.bestselling_model_date);
		listView = (ListView) getActivity().findViewById(R.id.bestselling_model_lv);
		contentLayout=(LinearLayout) getActivity().findViewById(R.id.bestselling_model_ll);
		emptyView=(TextView)getActivity().findViewById(R.id.bestselling_model_empty);
		volumeButton = (Button) getActivity().findViewById(R.id.bestselling_model_v);
		salesButton = (Button) getActivity().findViewById(R.id.bestselling_model_s);		
		choiceButton = (Button) getActivity().findViewById(R.id.bestselling_model_choice);	
		notesText=(TextView) getActivity().findViewById(R.id.bestselling_model_notes);
		// 自定义控件
		headerImage = (ImageView) getActivity().findViewById(R.id.bestselling_model_imageview);		
		navigationText = (MyNavigationText) getActivity().findViewById(R.id.bestselling_model_scale_text);
		navigationText.setTitle("畅销型号");
		// Drawer-open and share actions are handled by separate listener classes that keep a
		// reference to this fragment.
		navigationText.setLeftListener(new BestSellingDrawerCallback(this));		
		navigationText.setShareListener(new BestSellingShareListener(this));
		
		//品类
		categoryText.setText(MainActivity.attentionList.get(0).getTitle());
		// 加载header图标
		headerImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(0)]);		
		// 分平台
		platform = PlatformFilterPopup.platformNames[0];
		
		// Must come after categoryText is set; reading it earlier would give the layout's default
		// text.
		category = categoryText.getText().toString().trim();
		// popup
		morePopup = new MorePopup(getActivity(),new BestSellingCategoryClickListener(this));	
		// Both popups are recreated each time the activity is created, so each one holds the
		// current activity.
		platformPopup = new PlatformFilterPopup(getActivity(),new BestSellingPlatformClickListener(this));			
		/**
		 * 设置监听
		 */
		headerImage.setOnClickListener(this);
		salesButton.setOnClickListener(this);	
		volumeButton.setOnClickListener(this);		
		choiceButton.setOnClickListener(this);
		
		// The dialog cannot be dismissed by touching outside it, so it stays until code hides it.
		progressDialog=new ProgressDialog(getActivity());
		progressDialog.setMessage("刷新中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);    //点击空白区域不会被取消掉
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));
		//加载数据
		if(pendingLoad){
			// Runs before the handler below is created.
			loadData(getActivity());
		}
		//构造handler，处理返回的信息
		handler=new  BestSellingModelsHandler(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		
		System.out.println("datashow_best_selling_models");
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stops the service through the last Intent sent, if any load was started.
		if(serviceIntent!=null)getActivity().stopService(serviceIntent);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bestselling_model_imageview:
			// Offsets are in pixels: 50 to the left and 10 down from the header icon's lower-left
			// corner.
			morePopup.showAsDropDown(headerImage, -50, 10);

			break;
		case R.id.bestselling_model_choice:
			//平台筛选popup
			platformPopup.showAsDropDown(choiceButton);				
			break;	
		case R.id.bestselling_model_v:
			//销量
			isVolume = true;
			// Blue background marks volume mode. The active button text turns blue and the other
			// grey, then the list reloads with the new mark.
			contentLayout.setBackgroundColor(Color
					.rgb(0, 181, 236));
			salesButton.setTextColor(Color.rgb(161, 161, 161));
			volumeButton.setTextColor(Color.rgb(32, 146, 218));
			loadData(getActivity());
			break;
		case R.id.bestselling_model_s:
			//金额
			isVolume = false;
			// Orange background marks amount mode, with the button colours swapped, followed by a
			// reload.
			contentLayout.setBackgroundColor(Color
					.rgb(246, 170, 0));			
			salesButton.setTextColor(Color.rgb(32, 146, 218));
			volumeButton.setTextColor(Color.rgb(161, 161, 161));			
			loadData(getActivity());
			break;

		default:
			break;
		}
		
	}



}
