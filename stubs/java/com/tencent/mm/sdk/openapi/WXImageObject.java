// Stand-in for the WeChat SDK (a share service; no registry serves it). Only the members the app calls.
package com.tencent.mm.sdk.openapi;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	String imagePath;

	public void setImagePath(String path) {
		imagePath = path;
	}
}
