// Stand-in for the WeChat SDK (a share service; no registry serves it). Only the members the app calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
