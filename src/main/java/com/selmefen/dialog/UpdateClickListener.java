/*
 * Handles the update button: it starts ApkUpdater's progress dialog with the stored context, then
 * dismisses the prompt.
 */
package com.selmefen.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.selmefen.updatedemo.ApkUpdater;

final class UpdateClickListener implements DialogInterface.OnClickListener{
	private final Context context;
	 UpdateClickListener(Context context) {
		this.context = context;
	}
	public final void onClick(DialogInterface dialog, int id) {
		new ApkUpdater().showProgressDialog(context);
		dialog.dismiss();
	}
}
