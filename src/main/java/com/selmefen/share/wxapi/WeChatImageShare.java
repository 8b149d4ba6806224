/*
 * Shares a screenshot to WeChat, either to Moments or to a single chat. Each share method builds
 * an IWXAPI, registers the app id and has ScreenshotHelper capture the screen. It then expects the
 * image at gh.png in the external storage root, wraps that path in an image message with a PNG
 * thumbnail, and sends it. The two methods differ only in the target scene and one log line.
 */
package com.selmefen.share.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.selmefen.main.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class WeChatImageShare
{
	private IWXAPI wxApi;
	
	/**
	 * Resolved once when the class loads, so the path stays fixed for the process.
	 */
	private static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	public WeChatImageShare() {}
	
	public void shareImageToMoments(Context context)
	{
		String appId = "WECHAT_APP_ID_PLACEHOLDER";
		wxApi = WXAPIFactory.createWXAPI(context, appId, false); //WXAPIFactory工厂，返回IWXAPI类型的实例
		wxApi.registerApp(appId);
		
		// wxApi is reassigned to a new instance from the two-argument factory, and the request
		// below is sent through this one.
		wxApi = WXAPIFactory.createWXAPI(context, appId);
		
		// The boolean from captureScreenshot gates the share; on false only a short toast appears
		// and nothing is sent.
		if (ScreenshotHelper.captureScreenshot(context))
		{
			String path = storageDir + "/gh.png";
			File file = new File(path);
			
			if (!file.exists())
			{
				String tip = context.getString(R.string.send_img_file_not_exist);
				Toast.makeText(context, tip + " path = " + path, Toast.LENGTH_LONG).show();
				return;
			}
			
			WXImageObject imageObj = new WXImageObject();
			imageObj.setImagePath(path);
			WXMediaMessage msg = new WXMediaMessage(); //用于传递数据到微信终端
			msg.mediaObject = imageObj;
			
			Bitmap bmp = BitmapFactory.decodeFile(path);
			// The image is scaled to exactly 150x150, which does not keep its aspect ratio, and
			// the original is recycled right away; the full image travels by path.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
			bmp.recycle();
			msg.thumbData = toPngBytes(thumbBmp);
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction id is "img" followed by the millisecond clock, so requests sent at
			// different milliseconds get distinct tags.
			req.transaction = "img" + System.currentTimeMillis();
			req.message = msg;
			// WXSceneTimeline posts to Moments, while shareImageToFriends uses WXSceneSession
			// instead.
			req.scene = SendMessageToWX.Req.WXSceneTimeline; //朋友圈
			wxApi.sendReq(req);
		}
		else
		{
			Toast.makeText(context, "截图失败.", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void shareImageToFriends(Context context)
	{
		String appId = "WECHAT_APP_ID_PLACEHOLDER";
		wxApi = WXAPIFactory.createWXAPI(context, appId, false); //WXAPIFactory工厂，返回IWXAPI类型的实例
		wxApi.registerApp(appId);
		
		wxApi = WXAPIFactory.createWXAPI(context, appId);
		
		if (ScreenshotHelper.captureScreenshot(context))
		{
			String path = storageDir + "/gh.png";
			File file = new File(path);
			
			if (!file.exists())
			{
				String tip = context.getString(R.string.send_img_file_not_exist);
				Toast.makeText(context, tip + " path = " + path, Toast.LENGTH_LONG).show();
				return;
			}
			
			WXImageObject imageObj = new WXImageObject();
			imageObj.setImagePath(path);
			WXMediaMessage msg = new WXMediaMessage(); //用于传递数据到微信终端
			msg.mediaObject = imageObj;
			
			Bitmap bmp = BitmapFactory.decodeFile(path);
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
			bmp.recycle();
			msg.thumbData = toPngBytes(thumbBmp);
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = "img" + System.currentTimeMillis();
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession; //朋友
			Log.i("分享图片到好友", "分享图片到好友");
			wxApi.sendReq(req);
		}
		else
		{
			Toast.makeText(context, "截图失败.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Encodes a bitmap as PNG at quality 100 and then recycles it, so callers must not use the
	 * bitmap afterwards. The bytes are taken out before the stream is closed.
	 */
	private static byte[] toPngBytes(Bitmap bmp)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		bmp.recycle();
		byte[] result = baos.toByteArray();
		
		try
		{
			baos.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
}
