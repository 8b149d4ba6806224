/*
 * Handles two registration replies on the main thread. What 13568 carries the requested
 * verification code, and what 13824 the result of registering. Both branches dismiss the progress
 * dialog after showing their toast.
 */
package com.selmefen.setting;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class RegistrationResultHandler extends Handler
{
	final RegistrationActivity activity;
	RegistrationResultHandler(RegistrationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		//获取验证码
		if (msg.what == 13568)
		{
			String strCode = msg.obj.toString().trim();
			Log.i("net", String.valueOf(strCode.length()));
			
			// Whatever comes back is kept as verificationCode, which RegistrationSubmitListener
			// later compares with the typed code.
			RegistrationActivity.verificationCode = strCode;
			if (strCode.equals("已经注册过了") || strCode.length() == 6)
			{
				Toast.makeText(activity, "此手机号已经注册", Toast.LENGTH_SHORT).show();
			}
			RegistrationActivity.progressDialog.dismiss();
		}
		//注册
		else if (msg.what == 13824)
		{
			String strResult = msg.obj.toString().trim();
			
			// The already-registered text or "0" means failure; any other reply counts as success
			// and closes the screen.
			if (strResult.equals("已经注册过了") || (strResult.equals("0")))
			{
				Toast.makeText(activity, "此手机号已经注册", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			RegistrationActivity.progressDialog.dismiss();
		}
	}
}
