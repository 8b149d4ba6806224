/*
 * Feedback screen plus a static sender. onCreate builds the progress dialog and installs a
 * FeedbackResultHandler, both in static fields. sendFeedback URL-encodes the text, shows that
 * dialog and starts a service by action with the request URL and a message code. Because the
 * dialog is static and created in onCreate, sendFeedback depends on onCreate having run first;
 * without a network it only shows a toast.
 */
package com.selmefen.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationBackText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FeedbackActivity extends Activity {
	private Button submitButton;
	public static Intent serviceIntent;
	EditText contentEdit;
	static ProgressDialog progressDialog;
	public static Handler handler;
	private MyNavigationBackText titleBar;

	public static void sendFeedback(Context context, String content) {
		if (NetworkUtil.isNetworkAvailable(context)) {
			String encodedContent = null;
			try {
				// URL-encoding turns spaces into '+' and non-ASCII text such as Chinese into
				// percent escapes, so the content can be appended to the query string as is.
				encodedContent = URLEncoder.encode(content, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			progressDialog.show();
			serviceIntent = new Intent();
			serviceIntent.setAction("com.selmefen.UpdateDemo");
			// The flag only chooses between two hosts; the path and query are identical for both.
			if (MainActivity.useTestServer) {
				serviceIntent.putExtra("urlStr1", "http://203.0.113.10:8099/ashx/GetAPPData.ashx?action=AddAPPOpinion&apptype=android&content=" +encodedContent);
			} else {
				serviceIntent.putExtra("urlStr1","http://203.0.113.20:8099/ashx/GetAPPData.ashx?action=AddAPPOpinion&apptype=android&content=" +encodedContent);
			}
			serviceIntent.putExtra("msgWhat", 22 * 256);
			context.startService(serviceIntent);
		} else {
			Toast.makeText(context, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		titleBar = (MyNavigationBackText) findViewById(R.id.feedback_text);
		contentEdit = (EditText) findViewById(R.id.feedback_et01);
		submitButton = (Button) findViewById(R.id.feedback_btn);
		titleBar.setTitle("问题反馈");
		titleBar.setBackListener(new FeedbackCloseListener(this));
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
		// Created on every onCreate and stored statically, so sendFeedback always shows the dialog
		// of the most recently created screen.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("刷新中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));
		handler = new FeedbackResultHandler(this);
	}
}
