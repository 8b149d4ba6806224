/*
 * Finishes LoginActivity when the back action fires, abandoning the login attempt.
 */
package com.selmefen.setting;

import com.selmefen.main.BackListener;

final class LoginCloseListener implements BackListener
{
	final LoginActivity activity;
	LoginCloseListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	//返回侦听器
	@Override
	public final void onBack()
	{
		activity.finish();
	}
}
