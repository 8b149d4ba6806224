/*
 * Dialog button handler that cancels the dialog whose button was pressed; showExitDialog uses it
 * for its return button.
 */
package com.selmefen.dialog;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	final DialogHelper dialogHelper;

	CancelClickListener(DialogHelper dialogHelper)
	{
		this.dialogHelper = dialogHelper;
	}

	public final void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}
}
