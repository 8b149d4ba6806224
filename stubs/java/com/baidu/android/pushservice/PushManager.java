// Stand-in for Baidu push's PushManager (a push service; no registry serves the SDK). startWork
// answers the bind at once, as a broadcast to the app's own receiver: error 0 with ids made from
// the api key, or error 1 when the key is missing. Only the members the app calls.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

public class PushManager {
	static CustomPushNotificationBuilder builder;

	public static void startWork(Context context, int loginType, String apiKey) {
		Intent intent = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		intent.putExtra("error_msg", apiKey == null || apiKey.length() == 0 ? 1 : 0);
		if (apiKey != null) {
			String id = Integer.toHexString(apiKey.hashCode());
			intent.putExtra("app_id", id);
			intent.putExtra("user_id", Integer.toHexString(context.getPackageName().hashCode()));
			intent.putExtra("channel_id", id + "0");
		}
		intent.putExtra("request_id", Long.toString(System.currentTimeMillis()));
		context.sendBroadcast(intent);
	}

	public static void setNotificationBuilder(Context context, int builderId, CustomPushNotificationBuilder notificationBuilder) {
		// Ignores context and id and keeps only the latest builder; Baidu's SDK registers one
		// builder per id.
		builder = notificationBuilder;
	}
}
