/*
 * Handles the password-recovery replies. What 17152 delivers a verification code, which is stored
 * in activity.code; what 17408 carries the result of the password change. Each branch shows a
 * toast and then dismisses the progress dialog.
 */
package com.selmefen.setting;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class RetrieveResultHandler extends Handler
{
	final RetrieveActivity activity;
	RetrieveResultHandler(RetrieveActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		//获取验证码
		if (msg.what == 17152)
		{
			String strCode = msg.obj.toString().trim();
			Log.i("net", String.valueOf(strCode.length()));
			
			activity.code = strCode;
			if (strCode.equals("您的手机号还没有注册！") || strCode.length() == 6)
			{
				Toast.makeText(activity, "此手机号尚未注册", Toast.LENGTH_SHORT).show();
			}
			activity.progressDialog.dismiss();
		}
		//找回密码
		else if (msg.what == 17408)
		{
			String strResult = msg.obj.toString().trim();
			Log.i("aaaaa", strResult + "=" + strResult.length());
			
			// Only the reply length decides: a 5-character reply closes the screen as changed,
			// while any other length keeps it open with a failure toast.
			if (strResult.length() == 5)
			{
				Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			else
			{
				Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
			}
			activity.progressDialog.dismiss();
		}
	}
}
