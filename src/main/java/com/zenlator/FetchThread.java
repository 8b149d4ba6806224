/*
 * Fetches one drawable on its own thread and stores it in the loader's cache under its URL, even
 * when it is null. It then sends the drawable as obj of message 0 to the handler.
 */
package com.zenlator;

import android.graphics.drawable.Drawable;
import android.os.Handler;

final class FetchThread extends Thread
{
	final ImageLoader loader;
	private final String url;
	private final Handler handler;

	FetchThread(ImageLoader loader,String url,Handler handler) {
		this.loader=loader;
		this.url=url;
		this.handler=handler;
	}

	public final void run()
	{
		super.run();
		Drawable drawable = ImageLoader.fetchDrawable(this.url);
		this.loader.cache.put(this.url, drawable);
		this.handler.sendMessage(this.handler.obtainMessage(0, drawable));
	}
}
