/*
 * Button handler that ends the whole process with System.exit(0) and does not dismiss the dialog
 * first.
 */
package com.selmefen.dialog;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
{
	final DialogHelper dialogHelper;

	ExitClickListener(DialogHelper dialogHelper)
	{
		this.dialogHelper = dialogHelper;
	}

	public final void onClick(DialogInterface dialog, int id)
	{
		System.exit(0);
	}
}
