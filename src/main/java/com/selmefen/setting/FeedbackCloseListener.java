/*
 * Finishes FeedbackActivity when the back action fires, so typed feedback is never sent.
 */
package com.selmefen.setting;

import com.selmefen.main.BackListener;

final class FeedbackCloseListener implements BackListener
{
	final FeedbackActivity activity;
	FeedbackCloseListener(FeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	//返回侦听器
	@Override
	public final void onBack()
	{
		activity.finish();
	}
}
