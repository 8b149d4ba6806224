/*
 * Shows the about screen: it writes the version string from the application object into a text
 * view, and the title bar's back action closes the screen through an AboutBackListener.
 */
package com.selmefen.setting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.selmefen.applications.MyApplications;
import com.selmefen.main.MyNavigationBackText;
import com.selmefen.main.R;

public class AboutActivity extends Activity{
	Bitmap bitmap = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// The cast only succeeds when the running Application object is a MyApplications.
		MyApplications app = (MyApplications) getApplication();
		TextView versionText = (TextView)findViewById(R.id.about_version);
		versionText.setText("当前版本:" + app.version);
		MyNavigationBackText titleBar = (MyNavigationBackText)findViewById(R.id.about_text);
		titleBar.setTitle("关于我们");
		titleBar.setBackListener(new AboutBackListener(this));
	}
}
