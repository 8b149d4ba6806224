/*
 * Receives callbacks from WeChat after a share. Each incoming intent, whether at creation or on
 * reuse, is handed to the IWXAPI, which calls back onReq or onResp. onResp maps the response error
 * code to a string resource and shows it as a long toast.
 */
package com.selmefen.share.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.selmefen.main.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
	//IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent keeps getIntent() pointing at the newest intent when the activity is reused
		// instead of recreated.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/*
	 * 微信发来的请求
	 */
	@Override
	public void onReq(BaseReq req)
	{
		req.getType();
	}

	/*
	 * 从微信分享返回后调用：提示发送结果
	 */
	@Override
	public void onResp(BaseResp resp)
	{
		int result = 0;

		switch (resp.errCode)
		{
			case BaseResp.ErrCode.ERR_OK:
				result = R.string.errcode_success;
				Log.i("result", "发送成功");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = R.string.errcode_cancel;
				Log.i("result", "发送取消");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = R.string.errcode_deny;
				Log.i("result", "发送被拒绝");
				break;
			// Any code other than the three above lands here and shows the unknown-result message.
			default:
				result = R.string.errcode_unknown;
				Log.i("result", "发送返回");
				break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	}
}
