/*
 * Password-retrieval screen driven by one click handler. The get button validates an 11-character
 * phone, encrypts it and starts the login service to request a code. The confirm button re-reads
 * the phone and checks that all fields are filled, that both passwords match and that the typed
 * code equals the code field. It then sends the encrypted phone and new password. Each request
 * shows a progress dialog and carries its own message code, and a RetrieveResultHandler is
 * published in the static handler.
 */
package com.selmefen.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.selmefen.main.AesUtil;
import com.selmefen.main.MainActivity;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;

public class RetrieveActivity extends Activity implements View.OnClickListener {

	ImageButton backButton;
	EditText userEdit;
	EditText codeEdit;
	EditText passwordEdit;
	EditText repeatPasswordEdit;
	Button getCodeButton;
	ImageView confirmButton;

	private Intent intent;
	private String phone = null;
	/**
	 * Holds the expected verification code; nothing in this class assigns it, so while it is null
	 * every confirm attempt fails the code check, because equals(null) returns false.
	 */
	String code = null;
	private String newPassword = null;
	ProgressDialog progressDialog;
	public static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve);
		progressDialog = new ProgressDialog(this);
		// No message is set here because each request sets its own before showing the dialog.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(
				R.drawable.progressbar_style));
		backButton = (ImageButton) findViewById(R.id.retrieve_back_button);
		userEdit = (EditText) findViewById(R.id.retrieve_user);
		codeEdit = (EditText) findViewById(R.id.retrieve_verification_code);
		passwordEdit = (EditText) findViewById(R.id.retrieve_passwed);
		repeatPasswordEdit = (EditText) findViewById(R.id.retrieve_passwedss);
		getCodeButton = (Button) findViewById(R.id.retrieve_get);
		confirmButton = (ImageView) findViewById(R.id.retrieve_confirm);
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		handler = new RetrieveResultHandler(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		// 返回按钮
		case R.id.retrieve_back_button:
			finish();
			break;

		// 获取验证码
		case R.id.retrieve_get:
			phone = userEdit.getText().toString().trim();
			// Length is counted after trimming, so an 11-digit number typed with a leading space
			// passes, while 10 or 12 characters are rejected.
			if (phone.equals("") || phone == null || phone.length() != 11) {
				Toast.makeText(this, "手机号输入错误", Toast.LENGTH_SHORT).show();
				return;
			} else {
				if (NetworkUtil.isNetworkAvailable(this)) {
					intent = new Intent();
					intent.setAction("com.selmefen.LoginService");
					if (MainActivity.useTestServer) {
						intent.putExtra(
								"urlStr1",
								"http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=ChangePassWordTechnicalSupport&telNumber=");
					} else {
						intent.putExtra(
								"urlStr1",
								"http://203.0.113.20:8099/ashx/App2015BigDate.ashx?action=ChangePassWordTechnicalSupport&telNumber=");
					}
					// If encryption throws, no service starts and no dialog shows; only a stack
					// trace is printed.
					try {
						String encryptedPhone = AesUtil
								.encrypt(phone, AesUtil.defaultKey)
								.replace("+", "%2B").trim();
						intent.putExtra("urlStr2", encryptedPhone);
						intent.putExtra("msgWhat", 67 * 256);

						startService(intent);
						progressDialog.setMessage("获取验证码，请稍候...");
						progressDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
				}
			}
			break;

		// 确认按钮
		case R.id.retrieve_confirm:
			phone = userEdit.getText().toString().trim();
			String newPassword1 = passwordEdit.getText().toString().trim();
			String newPassword2 = repeatPasswordEdit.getText().toString()
					.trim();
			String codeInput = codeEdit.getText().toString().trim();
			// The checks run in a fixed order: empty fields, then mismatched passwords, then the
			// code, so only the first failing rule produces a toast. For example, an empty code
			// with mismatched passwords reports missing content, not the mismatch.
			if (newPassword1.equals("") || newPassword1 == null
					|| newPassword2.equals("") || codeInput.equals("")
					|| phone == null || phone.equals("")) {
				Toast.makeText(this, "请把内容输入完全", Toast.LENGTH_SHORT).show();
				return;
			}

			else if (!newPassword1.equals(newPassword2)) {
				Toast.makeText(this, "两次输入的密码不同", Toast.LENGTH_SHORT).show();
				return;
			} else if (!codeInput.equals(code)) {
				Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
				return;
			} else {
				// Copied into the field only after all three checks pass, so it holds the last new
				// password that passed validation.
				newPassword = newPassword1;
				if (NetworkUtil.isNetworkAvailable(this)) {
					intent = new Intent();
					intent.setAction("com.selmefen.LoginService");
					if (MainActivity.useTestServer) {
						intent.putExtra(
								"urlStr1",
								"http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=ChangePassWord&telNumber=");
					} else {
						intent.putExtra(
								"urlStr1",
								"http://203.0.113.20:8099/ashx/App2015BigDate.ashx?action=ChangePassWord&telNumber=");
					}
					try {
						String encryptedPhone = AesUtil
								.encrypt(phone, AesUtil.defaultKey)
								.replace("+", "%2B").trim();
						// Both values get their '+' characters escaped as %2B, since a raw plus in
						// a query string is decoded as a space.
						String encryptedPassword = AesUtil
								.encrypt(newPassword, AesUtil.defaultKey)
								.replace("+", "%2B").trim();
						intent.putExtra("urlStr2", encryptedPhone + "&PassWord="
								+ encryptedPassword);
						intent.putExtra("msgWhat", 68 * 256);
						startService(intent);
						progressDialog.setMessage("修改中，请稍候...");
						progressDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

}
