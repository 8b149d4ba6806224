/*
 * Handles taps in the share grid. Position 0 calls WeChatImageShare's moments method and position
 * 1 its friends method, and each case then closes the share dialog.
 */
package com.selmefen.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.selmefen.share.wxapi.WeChatImageShare;

final class ShareItemClickListener implements AdapterView.OnItemClickListener{
	private final Context context;
	private final AlertDialog dialog;
	final DialogHelper dialogHelper;

	ShareItemClickListener(DialogHelper dialogHelper,Context context,AlertDialog dialog) {
		this.dialogHelper = dialogHelper;
		this.context = context;
		this.dialog = dialog;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Log.i("Categord",position+"");
		switch (position) {
		case 0:
			new WeChatImageShare().shareImageToMoments(context);
			dialog.dismiss();
			break;
		case 1:
			new WeChatImageShare().shareImageToFriends(context);
			dialog.dismiss();
			break;
		// Any other position, such as an extra grid cell, does nothing and leaves the dialog open.
		default:
			break;
		}
		
	}

}
