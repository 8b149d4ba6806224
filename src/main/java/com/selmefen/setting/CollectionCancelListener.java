/*
 * Closes the owning CollectionActivity when its cancel button is clicked, so no stored category is
 * changed.
 */
package com.selmefen.setting;

import android.view.View;

final class CollectionCancelListener implements View.OnClickListener
{
	final CollectionActivity activity;
	CollectionCancelListener(CollectionActivity activity)
	{
		this.activity = activity;
	}

	//取消按钮单击事件侦听器
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
