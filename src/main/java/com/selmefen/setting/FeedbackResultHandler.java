/*
 * Takes the feedback reply (message what 5632) on the main thread, dismisses the shared progress
 * dialog and reports the outcome in a toast.
 */
package com.selmefen.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class FeedbackResultHandler extends Handler
{
	final FeedbackActivity activity;
	FeedbackResultHandler(FeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		//反馈结果消息
		if (5632 == msg.what)
		{
			FeedbackActivity.progressDialog.dismiss();
			String strResult = msg.obj.toString().trim();
			
			// An empty reply keeps the screen open for a retry; otherwise "0" means failure, any
			// other text success, and the screen closes either way.
			if (strResult.equals(""))
			{
				Toast.makeText(activity, "网速不给力，请重新反馈", Toast.LENGTH_SHORT).show();
			}
			else
			{
				if(strResult.equals("0"))
					Toast.makeText(activity, "反馈失败", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(activity, "反馈成功", Toast.LENGTH_SHORT).show();
				
				activity.finish();
			}
		}
	}
}
