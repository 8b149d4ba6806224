/*
 * Login screen that pre-fills the user and password fields from the "main" preferences. On a login
 * tap it validates the input and encrypts account and password with AesUtil. It then starts a
 * login service by action with two URL parts and a message code, showing a progress dialog while
 * it waits. The other buttons open registration and password retrieval, and a LoginResultHandler
 * is published in the static handler.
 */
package com.selmefen.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.selmefen.main.AesUtil;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationBackText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;

public class LoginActivity extends Activity implements View.OnClickListener {
	private ImageView loginButton;
	private Button registrationButton;
	private EditText userEdit;
	private EditText passwordEdit;
	private Button retrieveButton;
	private MyNavigationBackText titleBar;

	/**
	 * Written on every login tap from the trimmed field text, before the network check, so they
	 * hold the last entered values even when no request is sent.
	 */
	public static String account;
	public static String password;

	public static Handler handler;

	int sdkVersion;
	ProgressDialog progressDialog;
	private Intent intent;
	String customerId;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			account = userEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();

			// Trimming happens first, so input made only of spaces counts as empty here.
			if (account.equals("") || password.equals("")) {
				Toast.makeText(this, "请输入用户名或密码", Toast.LENGTH_SHORT).show();
				return;
			} else {
				if (NetworkUtil.isNetworkAvailable(this)) {
					intent = new Intent();
					intent.setAction("com.selmefen.LoginService");
					// urlStr1 ends at "telNumber=" and urlStr2 starts with the encrypted account
					// followed by "&PassWord=", so the two parts form one query when joined in
					// that order.
					if (MainActivity.useTestServer) {
						intent.putExtra(
								"urlStr1",
								"http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=GetAppLogion&telNumber=");
					} else {
						intent.putExtra(
								"urlStr1",
								"http://203.0.113.20:8099/ashx/App2015BigDate.ashx?action=GetAppLogion&telNumber=");
					}
					try {
						// A '+' in a query string is decoded as a space, so each plus in the
						// encrypted text is replaced by %2B to survive the request.
						String encryptedAccount = AesUtil
								.encrypt(account, AesUtil.defaultKey)
								.replace("+", "%2B").trim();
						String encryptedPassword = AesUtil
								.encrypt(password, AesUtil.defaultKey)
								.replace("+", "%2B").trim();
						intent.putExtra("urlStr2", encryptedAccount + "&PassWord="
								+ encryptedPassword);
						intent.putExtra("msgWhat", 6 * 256);
						startService(intent);
						// Shown only after startService returns; if encryption throws, neither the
						// service nor the dialog starts and only a stack trace is printed.
						progressDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.login_registration:
			startActivity(new Intent(this, RegistrationActivity.class));
			break;
		case R.id.login_retrieve:
			startActivity(new Intent(this, RetrieveActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		titleBar = (MyNavigationBackText) findViewById(R.id.login_text);
		loginButton = (ImageView) findViewById(R.id.login);
		passwordEdit = (EditText) findViewById(R.id.login_passwd);
		userEdit = (EditText) findViewById(R.id.login_user);
		registrationButton = (Button) findViewById(R.id.login_registration);
		retrieveButton = (Button) findViewById(R.id.login_retrieve);
		sdkVersion = Build.VERSION.SDK_INT;
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("登陆中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(
				R.drawable.progressbar_style));
		// Stored in the shared static so other screens use the same preferences; after
		// AccountmanagementActivity blanks name and passwd on logout, both fields here start
		// empty.
		MainActivity.prefs = getSharedPreferences("main", Activity.MODE_PRIVATE);
		String name = MainActivity.prefs.getString("name", "");
		String passwd = MainActivity.prefs.getString("passwd", "");

		userEdit.setText(name);
		passwordEdit.setText(passwd);
		loginButton.setOnClickListener(this);
		registrationButton.setOnClickListener(this);
		retrieveButton.setOnClickListener(this);

		titleBar.setTitle("欢迎登陆");
		titleBar.setBackListener(new LoginCloseListener(this));

		handler = new LoginResultHandler(this);
	}

}
