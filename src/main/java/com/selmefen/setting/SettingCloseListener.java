/*
 * Finishes SettingActivity when its back action fires, so the screen that opened the settings
 * shows again.
 */
package com.selmefen.setting;

import com.selmefen.main.BackListener;

final class SettingCloseListener implements BackListener
{
	final SettingActivity activity;
	SettingCloseListener(SettingActivity activity)
	{
		this.activity = activity;
	}
	
	//返回按钮单击事件侦听器
	@Override
	public final void onBack()
	{
		activity.finish();
	}
}
