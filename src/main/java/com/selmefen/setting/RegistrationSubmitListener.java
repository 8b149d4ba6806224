/*
 * Checks the registration form on submit. It calls RegistrationActivity.register only when every
 * field is filled, both passwords match and the typed code equals the stored verificationCode.
 * Each failed check shows one toast and stops.
 */
package com.selmefen.setting;

import android.view.View;
import android.widget.Toast;

final class RegistrationSubmitListener implements View.OnClickListener
{
	final RegistrationActivity activity;
	RegistrationSubmitListener(RegistrationActivity activity)
	{
		this.activity = activity;
	}
	
	//提交按钮单击事件侦听器
	@Override
	public final void onClick(View v)
	{
		String strPhone = activity.phoneEdit.getText().toString().trim();
		String strCode = activity.codeEdit.getText().toString().trim();
		// Passwords are not trimmed, unlike phone and code, so surrounding spaces count toward the
		// match and are passed to register as typed.
		String strPassword = activity.passwordEdit.getText().toString();
		String repeatPassword = activity.repeatPasswordEdit.getText().toString();
		 
		if (!strPassword.equals("") && null != strPassword && //未填写 
				!repeatPassword.equals("") && null != repeatPassword && 
				!strPhone.equals("") && null != strPhone && 
				!strCode.equals("") && null != strCode)
		{
			if (strPassword.equals(repeatPassword))
			{
				// RegistrationResultHandler fills verificationCode. While it is null or empty no
				// code has arrived yet, so any typed code is rejected.
				if (null != RegistrationActivity.verificationCode && //未获取验证码，或获取的验证码返回错误
						!RegistrationActivity.verificationCode.equals(""))
				{
					if (RegistrationActivity.verificationCode.equals(strCode)) //注册
						RegistrationActivity.register(activity, strPhone, strPassword);
					else
						Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
				}
			}
			else
				Toast.makeText(activity, "密码不一致", Toast.LENGTH_SHORT).show(); //密码不一致
		}
		else
			Toast.makeText(activity, "请把信息输入完全", Toast.LENGTH_SHORT).show();
	}
}
