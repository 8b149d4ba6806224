/*
 * Reads the trimmed feedback text on submit. Blank input shows a prompt and returns; otherwise the
 * text goes to FeedbackActivity.sendFeedback.
 */
package com.selmefen.setting;

import android.view.View;
import android.widget.Toast;

final class FeedbackSubmitListener implements View.OnClickListener
{
	final FeedbackActivity activity;
	FeedbackSubmitListener(FeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	//提交按钮单击侦听器
	@Override
	public final void onClick(View v)
	{
		String strFeedback = activity.contentEdit.getText().toString().trim();
		
		// Input of only spaces trims to length 0 and is rejected here.
		if (strFeedback == null || strFeedback.length() == 0)
		{
			Toast.makeText(activity, "请输入反馈的建议", Toast.LENGTH_SHORT).show();
			return;
		}
		
		FeedbackActivity.sendFeedback(activity, strFeedback);
	}
}
