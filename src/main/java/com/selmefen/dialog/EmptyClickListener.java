/*
 * Button handler that does nothing itself; AlertDialog closes after a button click on its own.
 */
package com.selmefen.dialog;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
	final DialogHelper dialogHelper;

	EmptyClickListener(DialogHelper dialogHelper) {
		this.dialogHelper = dialogHelper;
	}

	public final void onClick(DialogInterface dialog, int id) {
		
	}
}
