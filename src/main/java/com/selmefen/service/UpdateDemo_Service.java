/*
 * Started service that stores one URL from "urlStr1" and the code from "msgWhat", then starts an
 * UpdateThread. onBind returns null.
 */
package com.selmefen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpdateDemo_Service extends Service{
	
public static int msgWhat;
	
	String urlPart1 = null;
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
			// A missing code becomes -1, which UpdateThread ignores.
			msgWhat=intent.getIntExtra("msgWhat", -1);
			new UpdateThread(this).start();
		} catch (Exception e) {}
		return super.onStartCommand(intent, flags, startId);
	}

}
