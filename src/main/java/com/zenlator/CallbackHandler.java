/*
 * Hands an image fetched on a worker thread back on this handler's thread, passing msg.obj as a
 * Drawable plus the stored URL to the ImageCallback.
 */
package com.zenlator;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler
{
	final ImageLoader loader;
	private final String url;
	private final ImageCallback callback;
	
	CallbackHandler(ImageLoader loader,ImageCallback callback,String url ){
		this.loader=loader;
		this.callback=callback;
		this.url=url;
	}
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    this.callback.onImageLoaded((Drawable)msg.obj,url);
  }
}
