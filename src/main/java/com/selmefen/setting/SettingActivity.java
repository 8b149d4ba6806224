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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 清空缓存
		case R.id.setting_clean_cache:
			FileUtils.delete(new File(StorageConfig.externalStoragePath
					+ "/AVC"));
			Toast.makeText(this, "清空缓存成功", Toast.LENGTH_SHORT).show();
			break;

		// 问题反馈
		case R.id.feedback_rl:
			Intent intent = new Intent(this, FeedbackActivity.class);
			startActivity(intent);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		cleanCacheLayout = (RelativeLayout) findViewById(R.id.setting_clean_cache);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_rl);
		titleBar = (MyNavigationBackText) findViewById(R.id.setting_text);
		titleBar.setTitle("通用设置");
		titleBar.setBackListener(new SettingCloseListener(this));
		cleanCacheLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
	}
}
