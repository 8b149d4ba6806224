/*
 * Account-management screen whose single quit button logs the user out and then closes. It blanks
 * the stored name, password and CID in the "main" preferences and clears MainActivity's static
 * customer ID and password.
 */
package com.selmefen.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationBackText;
import com.selmefen.main.R;

public class AccountmanagementActivity extends Activity implements View.OnClickListener {
	private MyNavigationBackText titleBar;
	private Button quitButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account__management);
		quitButton = (Button)findViewById(R.id.account_management_quit);
		//获取数据保存对象
		MainActivity.prefs = getSharedPreferences("main",Activity.MODE_PRIVATE);
		titleBar = (MyNavigationBackText)findViewById(R.id.account_management_text);
		titleBar.setTitle("帐户管理");
		titleBar.setBackListener(new AccountBackListener(this));
		quitButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.account_management_quit:
			// Keys are overwritten with empty strings rather than removed, so LoginActivity's
			// getString calls with "" defaults read the same empty values either way.
			SharedPreferences.Editor edit=MainActivity.prefs.edit();
			edit.putString("name", "");
			edit.putString("passwd", "");
			edit.putString("CID", "");
			// commit writes synchronously, so the cleared values are stored before the activity
			// finishes.
			edit.commit();
			
			MainActivity.customerId = "";
			MainActivity.password = "";
			
			finish();
			break;
		}
	}
}
