/*
 * Started service that copies the request extras into its fields and starts a DataShowThread to
 * perform the fetch. onBind returns null, so the service can be started but not bound.
 */
package com.selmefen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class Data_Show_Service extends Service{

	public static int msgWhat;
	String urlPart1 = null;
	String urlPart2 = null;
	public static boolean enabled = false;
	String result;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			urlPart1 = intent.getStringExtra("urlStr1");
			urlPart2 = intent.getStringExtra("urlStr2");
			msgWhat = intent.getIntExtra("msgWhat", -1);
			new DataShowThread(this).start();
		} catch (Exception e) {}
		return super.onStartCommand(intent, flags, startId);
	}

}
