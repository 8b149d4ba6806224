// Stand-in for the WeChat SDK and the WeChat app (a share service; no registry serves them).
// sendReq answers as the app would, by starting <package>.wxapi.WXEntryActivity: ERR_OK when the
// shared image can be read, ERR_AUTH_DENIED when the app id was never registered, else the
// unknown code -5. handleIntent turns that intent back into a BaseResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.io.File;

public class WXAPIFactory {
	static String registeredAppId;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				registeredAppId = id;
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				int code = -5;
				if (!appId.equals(registeredAppId)) {
					code = BaseResp.ErrCode.ERR_AUTH_DENIED;
				} else if (req instanceof SendMessageToWX.Req) {
					WXMediaMessage message = ((SendMessageToWX.Req) req).message;
					if (message != null && message.mediaObject instanceof WXImageObject
							&& new File(((WXImageObject) message.mediaObject).imagePath).canRead()) {
						code = BaseResp.ErrCode.ERR_OK;
					}
				}
				Intent intent = new Intent();
				intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("errCode", code);
				intent.putExtra("transaction", req.transaction);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("errCode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("errCode", -5);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
