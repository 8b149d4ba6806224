/*
 * Splash screen that picks the next screen from saved flags and opens it after a 2000 ms delay. On
 * the first launch it records that the guide was shown and schedules GuidanceActivity; on later
 * launches it schedules LoginActivity when no customer ID is saved, else MainActivity. The values
 * it reads stay in static fields for other classes.
 */
package com.selmefen.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.selmefen.setting.LoginActivity;

import java.util.Timer;

public class WelcomeActivity extends Activity {

	public static boolean loggedIn;//判断是否已登录
	public static boolean guideShown;//判断是否显示过引导
	public static String customerId;
	//CustomerID，未登录时为空
	public static SharedPreferences loginPrefs;
	public static SharedPreferences mainPrefs;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//欢迎界面启动。
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//隐藏标题
		setContentView(R.layout.activity_welcome);
		
		loginPrefs = getSharedPreferences("login", MODE_PRIVATE);
		//读取登录配置
		mainPrefs = getSharedPreferences("main", MODE_PRIVATE);
		//读取主配置
		customerId = mainPrefs.getString("CID", "");
		//主配置里的CID（customer ID）
		loggedIn = loginPrefs.getBoolean("login2", false);
		guideShown = loginPrefs.getBoolean("display1", false);
		//是否已显示过第一次进入时的引导
		if(guideShown){
			//已显示过引导：没有CID则进入登录页LoginActivity,否则进入主页MainActivity
			Intent intent = null;
			if(customerId.equals("")){
				intent = new Intent(this,LoginActivity.class);
			}else{
				intent = new Intent(this,MainActivity.class);
			}
			// The delay runs on the Timer's own thread; SplashLaunchTask receives this activity
			// and the chosen intent.
			Timer timer = new Timer();
			timer.schedule(new SplashLaunchTask(this,intent),2000);
		}else{
			// commit writes synchronously, so the flag is stored before the delay starts and the
			// guide is not shown again even if the app closes before it opens.
			SharedPreferences.Editor editor = loginPrefs.edit();
			editor.putBoolean("display1", true);
			editor.commit();
			Intent intent = new Intent(WelcomeActivity.this,GuidanceActivity.class);
			Timer timer = new Timer();
			timer.schedule(new GuidanceLaunchTask(this,intent),2000);
		}
		
	}
}
