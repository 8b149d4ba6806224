/*
 * Finishes RegistrationActivity on the back action, which discards whatever has been entered on
 * the registration form.
 */
package com.selmefen.setting;

import com.selmefen.main.BackListener;

final class RegistrationCloseListener implements BackListener
{
	final RegistrationActivity activity;
	RegistrationCloseListener(RegistrationActivity activity)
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
