/*
 * Button handler that starts CollectionActivity from the stored activity. It does not dismiss the
 * dialog here, and it only stores the DialogHelper reference.
 */
package com.selmefen.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.selmefen.setting.CollectionActivity;

final class OpenCollectionClickListener implements DialogInterface.OnClickListener
{
	final DialogHelper dialogHelper;
	private final Activity activity;
	OpenCollectionClickListener(DialogHelper dialogHelper,Activity activity)
	{
		this.dialogHelper = dialogHelper;
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id)
	{
		Intent intent = new Intent(activity,CollectionActivity.class);
		activity.startActivity(intent);
	}
}
