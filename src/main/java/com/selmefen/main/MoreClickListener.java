/*
 * Keeps the main activity and, on each click, starts an explicit intent for SettingActivity from
 * it; home is not finished, so Back returns there.
 */
package com.selmefen.main;

import android.content.Intent;
import android.view.View;

import com.selmefen.setting.SettingActivity;

/**
 * The home "more" tile: opens the settings screen.
 */
final class MoreClickListener implements View.OnClickListener
{
	final MainActivity activity;
	MoreClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}
}
