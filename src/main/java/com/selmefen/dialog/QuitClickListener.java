/*
 * Dismisses the dialog, then ends the whole process with System.exit(0).
 */
package com.selmefen.dialog;

import android.content.DialogInterface;

final class QuitClickListener implements DialogInterface.OnClickListener{
	
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		System.exit(0);
	}
}
