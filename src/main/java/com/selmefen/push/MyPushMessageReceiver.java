/*
 * Handles callbacks from the Frontia push library. A bind or unbind result changes the stored flag
 * in BindHelper only when errorCode is 0. Bind results, unbind results and notification clicks are
 * each written to logcat and appended to BindHelper.logText as a timestamped line. Tag and message
 * callbacks do nothing.
 */
package com.selmefen.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的处理类。
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * Copies the current shared text, adds a newline only when it is already non-empty, then
	 * appends "time: text". For example, an empty log becomes "09-15-02: onUnbind errorCode=0
	 * requestId = r1", and the next entry starts on a new line.
	 */
	private static void appendLog(String text) {
		Log.d(TAG, "updateContent");
		String logText = "" + BindHelper.logText;
		if (!logText.equals("")) {
			logText += "\n";
		}

		// The pattern uses hyphens, giving times such as 09-15-02 in the default time zone. A new
		// formatter is built on every call.
		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");

		logText += sdf.format(new Date()) + ": ";
		logText += text;
		BindHelper.logText = logText;
	}

	/*
	 * 当调用bind的接口时，无论bind成功与失败都将收到该消息。errorcode 非零则认为失败。
	 * 
	 * @see
	 * com.baidu.frontia.api.FrontiaPushMessageReceiver#onBind(android.content
	 * .Context, int, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public void onBind(Context context, int errorCode, String appId,

	String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appId + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		// A failed bind leaves the previous flag as it was; it is not reset to "not".
		if (errorCode == 0) {
			// 绑定成功
			BindHelper.setBindFlag(context, true);
		}

		// 追加到日志文本
		appendLog(responseString);
	}

	/*
	 * 当调用unbind的接口时，无论unbind成功与失败都将收到该消息。errorcode 非零则认为失败。
	 * 
	 * @see
	 * com.baidu.frontia.api.FrontiaPushMessageReceiver#onUnbind(android.content
	 * .Context, int, java.lang.String)
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		// A successful unbind stores "not", so isBound returns false from then on.
		if (errorCode == 0) {
			// 解绑定成功
			BindHelper.setBindFlag(context, false);
		}

		// 追加到日志文本
		appendLog(responseString);
	}

	/**
	 * Tag results are neither stored nor logged.
	 */
	@Override
	public void onSetTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> successTags, List<String> failTags, String requestId) {
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
	}

	@Override
	public void onMessage(Context context, String message, String customContent) {

	}

// 通知被点击时触发该接口
	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContent){

		String responseString = "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContent;
		Log.d(TAG, responseString);
		// Only a non-empty customContent is parsed. Malformed JSON is caught and printed, and the
		// click is still appended to the log below.
		if(!TextUtils.isEmpty(customContent)){
			try {
				JSONObject customJson = new JSONObject(customContent);
				if(!customJson.isNull("mykey")){
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		appendLog(responseString);
	}
}
