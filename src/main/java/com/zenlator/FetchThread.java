package com.zenlator;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class FetchThread extends Thread
{
	final ImageLoader loader;
	private final String url;
	private final Handler handler;

	FetchThread(ImageLoader loader,String paramS,Handler handler) {
		this.loader=loader;
		this.url=paramS;
		this.handler=handler;
	}

	public final void run()
	{
		super.run();
		Drawable localDrawable = ImageLoader.fetchDrawable(this.url);
		this.loader.cache.put(this.url, localDrawable);
		Message localMessage = this.handler.obtainMessage(0, localDrawable);
		this.handler.sendMessage(localMessage);
	}
}
