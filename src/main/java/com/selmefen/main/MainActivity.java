/*
 * Home screen activity. onCreate loads the saved name, password and customer ID from the "main"
 * preferences, wires the tiles and the banner gallery, starts a version-check service when a
 * network is up and sets up Baidu push notifications. Tile clicks are refused until a customer ID
 * exists; otherwise they open HomeActivity after setting its static selected index and a static
 * refresh flag on the matching fragment. The gallery auto-scrolls through a shared static Timer
 * that onResume starts, onStop cancels and touches pause. Most state is static, so other classes
 * read and write it directly, and each start method replaces the shared serviceIntent.
 */
package com.selmefen.main;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.selmefen.applications.MyApplications;
import com.selmefen.category.Category;
import com.selmefen.category.CategoryDao;
import com.selmefen.dialog.DialogHelper;
import com.selmefen.fragment.BestSellingModels_Fragment;
import com.selmefen.fragment.Brand_Competition_Fragment;
import com.selmefen.fragment.Hot_Item_Fragment;
import com.selmefen.fragment.Market_Size_Fragment;
import com.selmefen.fragment.Negative_Track_Fragment;
import com.selmefen.fragment.New_Arrivals_Fragment;
import com.selmefen.fragment.Price_Comparison_Fragment;
import com.selmefen.fragment.Price_Index_Fragment;
import com.selmefen.fragment.Promotion_Models_Fragment;
import com.selmefen.fragment.Shop_Contribution_Fragment;
import com.selmefen.push.BindHelper;
import com.selmefen.setting.AboutActivity;
import com.selmefen.setting.CollectionActivity;
import com.selmefen.setting.FeedbackActivity;
import com.zenlator.GalleryAdapter;
import com.zenlator.ImageInfo;
import com.zenlator.Mygallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class MainActivity extends Activity implements View.OnClickListener,View.OnTouchListener,AdapterView.OnItemClickListener{
		//主页面实现类
	//全局变量

	public static int[] categoryIcons = new int[] {R.drawable.category_tv_desk, R.drawable.category_wash_desk, R.drawable.category_air_conditioning_desk,
						 						  R.drawable.category_fridge_desk, R.drawable.category_freezer_desk, R.drawable.category_rice_cooker_desk,
						 						  R.drawable.category_microwave_oven_desk, R.drawable.category_electric_pressure_cooker_desk, R.drawable.category_induction_cooker_desk,
						 						  R.drawable.category_soybean_milk_machine_desk, R.drawable.category_electric_kettle_desk,R.drawable.category_electric_oven_desk,
						 						  R.drawable.category_water_puriferdesk, R.drawable.category_purifer_desk, R.drawable.category_vacuum_cleaner_desk,
						 						  R.drawable.category_electric_kitchen_desk, R.drawable.category_cooker_hood_desk, R.drawable.category_sterilizer_desk,
						 						  R.drawable.category_stove_desk, R.drawable.category_heater_desk};
	/**
	 * Shared bitmap cache keyed by string; onCreate stores the fallback image under
	 * "background_non_load" before the gallery is wired.
	 */
	public static HashMap bitmapCache = new HashMap();// 图片缓存
	public static List bannerImageUrls = new ArrayList();
	public static List pendingImageUrls = new ArrayList();
	static int dotCount = 3;

	/**
	 * Picks which of two hosts every service URL built in this class points to.
	 */
	public static boolean useTestServer = false;
	//使用测试服务器的变量
	public static List<Category> attentionList = null;
	/**
	 * Rebuilt on every onResume from the positions of the categories that CategoryDao returns;
	 * attentionList holds the categories themselves.
	 */
	public static List<Integer> attentionIds = null;

	/**
	 * ImageInfo entries that buildBannerMaps turns into bannerMaps.
	 */
	List bannerList;
		//ImageInfo 的List
	public static List bannerMaps;
		//Map的List
	public static List updateInfos;
	public static Mygallery gallery;
		//画廊控件
	ImageView [] indicators;
		//点指示器的指示数组
	RelativeLayout priceComparisonLayout;
	/**
	 * Tile views found in onCreate; all of them send clicks to onClick except moreLayout, which
	 * has its own listener.
	 */
	RelativeLayout promotionLayout;
	RelativeLayout negativeTrackLayout;
	RelativeLayout shopContributionLayout;
	RelativeLayout newArrivalsLayout;
	RelativeLayout marketSizeLayout;
	RelativeLayout brandCompetitionLayout;
	RelativeLayout bestSellModelsLayout;
	RelativeLayout hotItemLayout;
	RelativeLayout priceIndexLayout;
	RelativeLayout personalAttentionLayout;
	RelativeLayout feedBackLayout;
	RelativeLayout aboutLayout;
	RelativeLayout moreLayout;
	public static GalleryAdapter galleryAdapter;
		//画廊控件的加载器
	public static Handler mainHandler;
		//主页句柄；
	public static ProgressBar progressBar;
	public static TextView statusText;
	public static int downloadProgress;

	/**
	 * Preferences file "main", holding the keys name, passwd and CID.
	 */
	public static SharedPreferences prefs;
		//主页首选项；
	public static String userName; 
	public static String password; 
	/**
	 * Plain values; startDownService encrypts the name and password before putting them into a
	 * request. An empty customerId is what onClick reads as not logged in.
	 */
	public static String customerId;
	//主页用户信息的变量，（用户名，密码，CID)；
	public static MyApplications app;
	/**
	 * Null whenever auto-scroll is stopped; stopTimer resets it so onResume can tell whether to
	 * restart.
	 */
	public static Timer timer;
		//计时器；
	public static Intent serviceIntent;
	int currentIndex = 0;
	private int lastIndex = 0;
	public Handler imageListHandler = new ImageListUpdateHandler(this);
	AdapterView.OnItemSelectedListener itemSelectedListener = new DotIndicatorSelectedListener(this);
	Handler apkUpdateHandler = new ApkUpdateHandler(this);

//方法
//轮播图相关方法：
	//启动计时器
	public static void startTimer(){
	// First run after 3000 ms, then every 3000 ms. Each call makes a new Timer with its own
	// thread; onResume calls this only when timer is null, and stopTimer cancels it.
	timer = new Timer();
	timer.schedule(new AutoScrollTimerTask(), 3000,3000);
	}//start timer
	static Handler autoScrollHandler = new AutoScrollHandler();
		//画廊自动滚动句柄

	//Intent类用于在不同组件之间传递数据
	public static void startLoginService(Context context){
	// The service receives the URL in urlStr1 and a message code in msgWhat, the same pattern
	// every start method here uses.
	serviceIntent = new Intent();
	serviceIntent.setAction("com.selmefen.LoginService");
	if(useTestServer)
		serviceIntent.putExtra("urlStr1","http://192.168.2.245:8099/ashx/GetAPPData.ashx?action=GetAPPAdvScroll&apptype=android");
	else
		serviceIntent.putExtra("urlStr1","http://203.0.113.18:8099/ashx/GetAPPData.ashx?action=GetAPPAdvScroll&apptype=android");
	serviceIntent.putExtra("msgWhat", 1792);
	context.startService(serviceIntent);
	}
	//用加密后的用户名和密码启动登录服务
	public static void startDownService(Context context){

	serviceIntent = new Intent();
	serviceIntent.setAction("com.selmefen.DownService");
	if(useTestServer)
		serviceIntent.putExtra("urlStr1","http://192.168.2.245:8099/ashx/App2015BigDate.ashx?action=GetAppLogion&telNumber=");
	else 
		serviceIntent.putExtra("urlStr1","http://203.0.113.18:8099/ashx/App2015BigDate.ashx?action=GetAppLogion&telNumber=");
	// Builds the rest of the query that follows "telNumber=" in urlStr1: the encrypted name, then
	// "&PassWord=" and the encrypted password.
	try{
	// A raw "+" in a query is read as a space, so it is sent as "%2B"; trim removes the line break
	// Base64.DEFAULT leaves at the end.
	String name = AesUtil.encrypt(userName, AesUtil.defaultKey).replace("+", "%2B").trim();
	String passwd = AesUtil.encrypt(password, AesUtil.defaultKey).replace("+", "%2B").trim();//加密	    	
	 
	serviceIntent.putExtra("urlStr2",	name + "&PassWord=" + passwd);
	serviceIntent.putExtra("msgWhat", 17920);
	context.startService(serviceIntent);
	Log.i("name",userName);
		}catch (Exception e){
		// Reached when encryption throws or returns null, for instance with an unset name; the
		// service is then not started.
		e.printStackTrace();
		}
	}//down Service

	//在新线程中加载轮播图
	static void startBannerThread(MainActivity activity){
	// PreloadRunnable runs on its own thread, keeping its work off the UI thread.
	PreloadRunnable task = new PreloadRunnable(activity);
	new Thread(task).start();
	}
//停止轮播图播放
	private static void stopTimer(){
	// Cancelling stops all later runs; setting timer to null lets onResume start a new one.
	if (timer != null){
	timer.cancel();
	timer=null;
		}
	}
	//把轮播图数据转换为Map的List
	static void buildBannerMaps(MainActivity activity){
	bannerMaps = new ArrayList();
	for (int i = 0; i < activity.bannerList.size(); i++) {
		Map map = new HashMap();
		map.put("imgUrl", "http://" + ((ImageInfo) activity.bannerList.get(i)).getImageLink());
		map.put("title", ((ImageInfo) activity.bannerList.get(i)).getAdvName());
		map.put("link", ((ImageInfo) activity.bannerList.get(i)).getLink());
		bannerMaps.add(map);
		}
	}
//实现单击功能
	@Override
	public void onClick(View view) {
		// Every tile, the settings ones included, is blocked with a toast until a customer ID is
		// saved.
		if (customerId.equals("")) {//未登录
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		}else {
		switch (view.getId()) {
			// Tiles 0 to 9 open HomeActivity at their index and raise the matching fragment's
			// static flag. startActivity returns before HomeActivity is created, so values set
			// right after the call are in place when it starts.
			case R.id.main_price_comparison://
				//点击价格比较
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 0;
				Price_Comparison_Fragment.refreshPending = true;
				
				break;
			case R.id.main_promotion_models://
				//点击促销机型
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 1;
				Promotion_Models_Fragment.refreshPending = true;
					
				break;
			case R.id.main_negative_track://
				//点击负追踪
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 2;
				Negative_Track_Fragment.refreshPending = true;
					
				break;
			case R.id.main_shop_contribution://
				//点击店面贡献
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 3;
				Shop_Contribution_Fragment.refreshPending = true;
					
				break;
			case R.id.main_new_arrivals://
				//点击上市新品
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 4;
				New_Arrivals_Fragment.refreshPending = true;
					
				break;
			case R.id.main_market_size://
				//点击市场大小
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 5;
				Market_Size_Fragment.needsRefresh = true;
				
				break;
			case R.id.main_brand_competition://
				//点击品牌竞争
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 6;
				Brand_Competition_Fragment.pendingLoad = true;
					
				break;
			case R.id.main_bestsell_models://
				//点击最畅销机型
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 7;
				BestSellingModels_Fragment.pendingLoad = true;
				break;
			case R.id.main_hot_item://
				//点击热点品牌机型
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 8;
				Hot_Item_Fragment.needsRefresh = true;
				
				break;
			case R.id.main_price_index://
				//点击价格指数
				startActivity(new Intent(this, HomeActivity.class));
				HomeActivity.selectedIndex = 9;
				Price_Index_Fragment.refreshPending = true;
				
				break;
			// The last three tiles open their own activities and set no flags.
			case R.id.main_personal_attention://
				//点击个人关注
				startActivity(new Intent(this, CollectionActivity.class));
				break;
			case R.id.main_feed_back://
				//点击用户反馈
				startActivity(new Intent(this, FeedbackActivity.class));
				break;
			case R.id.main_about://
				//点击关于
				startActivity(new Intent(this, AboutActivity.class));
				break;
		}
		}
	
		
	}
//主页初始化创建（Create）：
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which adds the content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		app = (MyApplications) this.getApplication();

		// On a fresh install none of the keys exist, so all three values become "" and onClick
		// treats the user as logged out.
		prefs = this.getSharedPreferences("main", MODE_PRIVATE);
		userName = prefs.getString("name", "");
		password = prefs.getString("passwd", "");
		customerId = prefs.getString("CID", "");
		
		//初始化主页控件
		priceComparisonLayout = (RelativeLayout) findViewById(R.id.main_price_comparison);
		promotionLayout = (RelativeLayout) findViewById(R.id.main_promotion_models);
		negativeTrackLayout = (RelativeLayout) findViewById(R.id.main_negative_track);
		shopContributionLayout = (RelativeLayout) findViewById(R.id.main_shop_contribution);
		newArrivalsLayout = (RelativeLayout) findViewById(R.id.main_new_arrivals);
		marketSizeLayout = (RelativeLayout) findViewById(R.id.main_market_size);
		brandCompetitionLayout = (RelativeLayout) findViewById(R.id.main_brand_competition);
		bestSellModelsLayout = (RelativeLayout) findViewById(R.id.main_bestsell_models);
		hotItemLayout = (RelativeLayout) findViewById(R.id.main_hot_item);
		priceIndexLayout = (RelativeLayout) findViewById(R.id.main_price_index);
		personalAttentionLayout = (RelativeLayout) findViewById(R.id.main_personal_attention);
		feedBackLayout = (RelativeLayout) findViewById(R.id.main_feed_back);
		aboutLayout = (RelativeLayout) findViewById(R.id.main_about);
		moreLayout = (RelativeLayout) findViewById(R.id.main_more);
		Bitmap defaultBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.default_movie_post);
		bitmapCache.put("background_non_load", defaultBitmap);
		gallery = (Mygallery) findViewById(R.id.gallery);
		// Touches on the gallery pause and resume auto-scroll through onTouch; taps on its items
		// go to onItemClick.
		gallery.setOnTouchListener(this);
		gallery.setOnItemClickListener(this);
		
		//为“更多”设置一个监听器
		moreLayout.setOnClickListener(new MoreClickListener(this));
		priceComparisonLayout.setOnClickListener(this);
		promotionLayout.setOnClickListener(this);
		negativeTrackLayout.setOnClickListener(this);
		shopContributionLayout.setOnClickListener(this);
		newArrivalsLayout.setOnClickListener(this);
		marketSizeLayout.setOnClickListener(this);
		brandCompetitionLayout.setOnClickListener(this);
		bestSellModelsLayout.setOnClickListener(this);
		hotItemLayout.setOnClickListener(this);
		priceIndexLayout.setOnClickListener(this);
		personalAttentionLayout.setOnClickListener(this);
		feedBackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);

		//检测网络状态
		if (NetworkUtil.isNetworkAvailable(this)) {
			//启动后台升级服务 
			serviceIntent = new Intent();
			// Started only when NetworkUtil reports a network; otherwise only the toast below
			// appears. The version URL goes in urlStr1 and a message code in msgWhat.
			serviceIntent.setAction("com.selmefen.UpdateDemo");
			if (useTestServer) {
				String urlStr1 = "http://192.168.2.245:8099/ashx/GetAPPData.ashx?action=GetAPPVersion";
					//测试服务网址
				serviceIntent.putExtra("urlStr1", urlStr1);
			}else {
				String urlStr1 = "http://203.0.113.18:8099/ashx/GetAPPData.ashx?action=GetAPPVersion";
					//服务网址
				serviceIntent.putExtra("urlStr1", urlStr1);
			}
			serviceIntent.putExtra("msgWhat", 5376);
			
			startService(serviceIntent);//启动升级
		}else {
			Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
		}
		// Replaced on each onCreate; being public and static, other classes can reach it.
		mainHandler = new VersionCheckHandler(this);
		//百度推送条件：	
		Resources resource = this.getResources();
		String pkgName = this.getPackageName();

		// Push: 以api key的方式登录，一般放在主Activity的onCreate中。
		if (!BindHelper.isBound(getApplicationContext())) {
			// Binding with the API key runs only while BindHelper reports no binding, so later
			// launches skip it.
			PushManager.startWork(getApplicationContext(),
					PushConstants.LOGIN_TYPE_API_KEY, BindHelper.getMetaData(
							this, "api_key"));
		}
		
		// Push:用代码指定状态栏下的notification的样式：
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				getApplicationContext(),
				resource.getIdentifier("notification_custom_builder", "layout",
						pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		// The layout and view ids above are looked up by name through getIdentifier, which gives 0
		// for a missing name. Auto-cancel removes the notification once it is tapped.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier(
				"simple_notification_icon", "drawable", pkgName));
		PushManager.setNotificationBuilder(this, 1, cBuilder);
			//定制通知：

		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Item clicks only log the position.
		Log.i("GOLF", "第" +position+"个被点击了");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//设置对应的按键实现的方法
		boolean bl;
		// Returning true consumes Back, so the activity is not finished by default and the exit
		// dialog is shown instead; other keys keep their default handling.
		if(keyCode ==KeyEvent.KEYCODE_BACK){
			//退出的对话框
			new DialogHelper().showExitDialog(this);
			bl = true;
		}
		else
		{
		bl = super.onKeyDown(keyCode, event);
		}
		return bl;
	}

	@Override
	public void onResume() {
		// Restarts auto-scroll after onStop or a touch left it stopped.
		if(timer == null){//轮播图计时器检测
			startTimer();
				//轮播图播放
		}
		// Rebuilt from scratch on each resume, so categories removed elsewhere drop out.
		attentionIds = new ArrayList<Integer>();
		attentionList = CategoryDao.queryCategories(MainActivity.this);
		if (attentionList != null && attentionList.size()!=0) {
			for (int i = 0; i < attentionList.size(); i++) {
				Log.i("onresume", attentionList.get(i).getTitle());
				int position = attentionList.get(i).getPosition();
				attentionIds.add(position);
				}
		}else {
			// With no stored categories, null or empty, every resume shows the add-category dialog
			// and a toast again.
			new DialogHelper().showAddCategoryDialog(this);
			Toast.makeText(this, "尚未添加关注数据", Toast.LENGTH_SHORT).show();
		}
		super.onResume();
	}//on resume

	/**
	 * Stopping here keeps the banner from scrolling while the activity is hidden; onResume
	 * restarts it.
	 */
	@Override
	public void onStop() {
		//停止播放
		stopTimer();
		super.onStop();
	}

	
	/**
	 * Lifting the finger restarts auto-scroll; any other action, including MOVE and CANCEL, stops
	 * it. Returning false lets the gallery still handle the touch for scrolling and item clicks.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//抬起时恢复轮播，其他时候停止
		if (event.getAction() == MotionEvent.ACTION_UP) {
			startTimer();
			}
		else{ 
			stopTimer();
			}
		return false;
	}

}//主Activity类
