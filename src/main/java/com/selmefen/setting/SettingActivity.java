/*
 * General-settings screen with three tappable rows handled by one click listener. One row deletes
 * the AVC folder under the external storage path and reports success, one opens the feedback
 * screen and one opens account management. The title bar's back action goes through a
 * SettingCloseListener.
 */
package com.selmefen.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selmefen.main.MyNavigationBackText;
import com.selmefen.main.R;
import com.selmefen.storage.StorageConfig;

import java.io.File;

public class SettingActivity extends Activity implements View.OnClickListener {
	private MyNavigationBackText titleBar;
	private RelativeLayout cleanCacheLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout accountLayout;

	@Override
	public void onClick(View v) {
		// The case labels reuse the IDs looked up in onCreate, so a change to a layout ID must be
		// made in both places.
		switch (v.getId()) {
		// 清空缓存
		case R.id.setting_clean_cache:
			// Deletion is handed to SettingUtils.deleteFile, with the folder path built by string
			// concatenation onto StorageConfig.externalStoragePath.
			SettingUtils.deleteFile(new File(StorageConfig.externalStoragePath
					+ "/AVC"));
			Toast.makeText(this, "清空缓存成功", Toast.LENGTH_SHORT).show();
			break;

		// 问题反馈
		case R.id.feedback_rl:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;

		// 帐户管理
		case R.id.account_management_rl:
			startActivity(new Intent(this, AccountmanagementActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		cleanCacheLayout = (RelativeLayout) findViewById(R.id.setting_clean_cache);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_rl);
		accountLayout = (RelativeLayout) findViewById(R.id.account_management_rl);
		titleBar = (MyNavigationBackText) findViewById(R.id.setting_text);
		titleBar.setTitle("通用设置");
		titleBar.setBackListener(new SettingCloseListener(this));
		cleanCacheLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
	}
}
