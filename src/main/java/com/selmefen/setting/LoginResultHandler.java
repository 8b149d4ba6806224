/*
 * Handles the login reply (message what 1536) on the main thread. An empty reply counts as a
 * network error, "0" as a wrong user name or password, and any other text as the customer id. The
 * id is then saved to preferences and to MainActivity's static fields, MainActivity is started and
 * the login screen finishes.
 */
package com.selmefen.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.selmefen.main.MainActivity;
import com.selmefen.main.R;
import com.selmefen.main.WelcomeActivity;

final class LoginResultHandler extends Handler
{
	final LoginActivity activity;
	LoginResultHandler(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		//登录结果消息
		if (1536 == msg.what)
		{
			activity.progressDialog.dismiss();
			
			String strResult = msg.obj.toString().trim();
			Log.i("login", strResult + "-----");
			
			if (!(strResult.equals("") || strResult == null))
			{
				if (strResult.equals("0"))
				{
					Toast.makeText(activity, "用户名或密码错误", Toast.LENGTH_SHORT).show();
					activity.customerId = null;
				}
				else
				{
					activity.customerId = strResult;
					Log.i("login", activity.customerId + "===");
					// The login2 flag in WelcomeActivity.loginPrefs records a successful login;
					// commit() writes it at once.
					SharedPreferences.Editor editor = WelcomeActivity.loginPrefs.edit();
					editor.putBoolean("login2", true);
					editor.commit();
					
					//将用户id存储到prefs里面
					SharedPreferences.Editor prefsEdit = MainActivity.prefs.edit();
					prefsEdit.putString("name", LoginActivity.account);
					prefsEdit.putString("passwd", LoginActivity.password);
					prefsEdit.putString("CID", activity.customerId);
					// The same values also go into MainActivity's static customerId, password and
					// userName, not only into prefs.
					MainActivity.customerId = activity.customerId;
					MainActivity.password = LoginActivity.password;
					prefsEdit.commit();
					
					if(activity.sdkVersion>5)
						activity.overridePendingTransition(R.anim.move_in_right, R.anim.move_out_right);
					
					MainActivity.userName = LoginActivity.account;
					Toast.makeText(activity, "登陆成功", Toast.LENGTH_SHORT).show();
					
					// A new MainActivity is started and this screen finished, so back does not
					// return to the login form.
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
			}
			else
			{
				Toast.makeText(activity, "网络连接错误", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
