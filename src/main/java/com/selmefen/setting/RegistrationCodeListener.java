/*
 * Requests a verification code for the typed phone number when clicked. Only numbers that are
 * exactly 11 characters long after trimming are accepted.
 */
package com.selmefen.setting;

import android.view.View;
import android.widget.Toast;

final class RegistrationCodeListener implements View.OnClickListener
{
	final RegistrationActivity activity;
	RegistrationCodeListener(RegistrationActivity activity)
	{
		this.activity = activity;
	}

	//获取验证码按钮单击事件侦听器
	@Override
	public final void onClick(View v)
	{
		String strPhone = activity.phoneEdit.getText().toString().trim();
		
		// Only the length is tested: any 11-character entry passes, and a 10-character one gets
		// the error toast.
		if (11 == strPhone.length())
		{
			RegistrationActivity.requestVerificationCode(activity, strPhone);
			Toast.makeText(activity, "验证码已发送，请稍候", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		}
	}
}
