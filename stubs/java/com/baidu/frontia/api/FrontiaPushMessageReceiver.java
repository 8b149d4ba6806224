// Stand-in for Baidu push's receiver base (no registry serves the SDK): it hands each push
// broadcast to the app's callbacks with the values the intent carries.
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String requestId = intent.getStringExtra("request_id");
		int error = intent.getIntExtra("error_msg", 0);
		if ("com.baidu.android.pushservice.action.MESSAGE".equals(action)) {
			onMessage(context, intent.getStringExtra("message_string"), intent.getStringExtra("custom_content"));
		} else if ("com.baidu.android.pushservice.action.notification.CLICK".equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("custom_content"));
		} else if ("com.baidu.android.pushservice.action.RECEIVE".equals(action)) {
			String method = intent.getStringExtra("method");
			List<String> tags = intent.getStringArrayListExtra("success_tags");
			List<String> failed = intent.getStringArrayListExtra("fail_tags");
			if ("method_bind".equals(method)) {
				onBind(context, error, intent.getStringExtra("app_id"), intent.getStringExtra("user_id"),
						intent.getStringExtra("channel_id"), requestId);
			} else if ("method_unbind".equals(method)) {
				onUnbind(context, error, requestId);
			} else if ("method_set_tags".equals(method)) {
				onSetTags(context, error, tags, failed, requestId);
			} else if ("method_del_tags".equals(method)) {
				onDelTags(context, error, tags, failed, requestId);
			} else if ("method_list_tags".equals(method)) {
				onListTags(context, error, tags, requestId);
			}
		}
	}

	public abstract void onBind(Context context, int errorCode, String appId, String userId, String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContent);

	public abstract void onNotificationClicked(Context context, String title, String description, String customContent);
}
