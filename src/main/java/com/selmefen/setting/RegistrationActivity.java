/*
 * Registration screen with two static request helpers. requestVerificationCode sends the encrypted
 * phone number, and register sends the encrypted phone and password. Each starts a service by the
 * "com.selmefen.HomeService" action with a URL pair and a message code. Both helpers show the
 * static progress dialog that onCreate creates, so onCreate must run first; it also publishes a
 * RegistrationResultHandler and wires the code and submit buttons to their listeners.
 */
package com.selmefen.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.selmefen.main.AesUtil;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationBackText;
import com.selmefen.main.R;

public class RegistrationActivity extends Activity {
	ImageView registerButton;
	Button obtainButton;
	MyNavigationBackText titleBar;
	EditText phoneEdit;
	EditText passwordEdit;
	EditText repeatPasswordEdit;
	EditText codeEdit;

	/**
	 * One shared intent field; each helper call replaces it with a fresh Intent before filling it.
	 */
	private static Intent serviceIntent;
	static String verificationCode = null;
	static ProgressDialog progressDialog;
	public static Handler handler;

	public static void requestVerificationCode(Activity context, String phone) {
		serviceIntent = new Intent();
		serviceIntent.setAction("com.selmefen.HomeService");
		// Only the action parameter of the query differs between the two helpers; the flag picks
		// the host.
		if(MainActivity.useTestServer){
			serviceIntent.putExtra("urlStr1",
					"http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=GetVerificationCode&telNumber=");
		}else{
			serviceIntent.putExtra("urlStr1",
					"http://203.0.113.20:8099/ashx/App2015BigDate.ashx?action=GetVerificationCode&telNumber=");
		}
		serviceIntent.putExtra("msgWhat", 53 * 256);
		try {
			// Plus signs in the encrypted text are escaped as %2B because a raw '+' in a query is
			// decoded as a space.
			String encryptedPhone = AesUtil.encrypt(phone, AesUtil.defaultKey)
					.replace("+", "%2B").trim();
			serviceIntent.putExtra("urlStr2", encryptedPhone);
			context.startService(serviceIntent);
			// The message is set on every call because both helpers share one dialog, which
			// onCreate starts with a download message.
			progressDialog.setMessage("验证码获取中，请稍候...");
			progressDialog.show();
		} catch (Exception e) {
			// An encryption failure skips both the service start and the dialog, so the user sees
			// no change on screen.
			e.printStackTrace();
		}

	}

	public static void register(Activity context, String phone, String password) {
		serviceIntent = new Intent();
		serviceIntent.setAction("com.selmefen.HomeService");
		if(MainActivity.useTestServer){
			serviceIntent
			.putExtra("urlStr1",
					"http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=GetRegistered&telNumber=");
		}else{
			serviceIntent
					.putExtra("urlStr1",
							"http://203.0.113.20:8099/ashx/App2015BigDate.ashx?action=GetRegistered&telNumber=");
		}
		serviceIntent.putExtra("msgWhat", 54 * 256);
		try {
			String encryptedPhone = AesUtil.encrypt(phone, AesUtil.defaultKey)
					.replace("+", "%2B").trim();
			String encryptedPassword = AesUtil.encrypt(password, AesUtil.defaultKey)
					.replace("+", "%2B").trim();
			// Joined as phone, then "&PassWord=", then password, continuing the query that urlStr1
			// leaves open after "telNumber=".
			serviceIntent.putExtra("urlStr2", encryptedPhone + "&PassWord="
					+ encryptedPassword);
			context.startService(serviceIntent);
			progressDialog.setMessage("注册中，请稍候...");
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("下载中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));
		titleBar = (MyNavigationBackText) findViewById(R.id.registration_title_view);
		registerButton = (ImageView) findViewById(R.id.registration_btn);
		obtainButton = (Button) findViewById(R.id.registration_obtain);
		phoneEdit = (EditText) findViewById(R.id.registration_number);
		passwordEdit = (EditText) findViewById(R.id.registration_passwd);
		repeatPasswordEdit = (EditText) findViewById(R.id.registration_repeatpasswd);
		codeEdit = (EditText) findViewById(R.id.registration_verification);
		titleBar.setTitle("注册");
		titleBar.setBackListener(new RegistrationCloseListener(this));
		obtainButton.setOnClickListener(new RegistrationCodeListener(this));
		registerButton.setOnClickListener(new RegistrationSubmitListener(this));
		handler = new RegistrationResultHandler(this);
	}
}
