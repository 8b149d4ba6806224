/*
 * Runs the APK download off the UI thread, choosing the test or production endpoint from
 * MainActivity.useTestServer and handing it to ApkUpdater.downloadApk.
 */
package com.selmefen.updatedemo;

import com.selmefen.main.MainActivity;

final class UpdateThread extends Thread
{
  UpdateThread(ApkUpdater updater)
  {
    this.updater = updater;
  }

  final ApkUpdater updater;
  public final void run()
  {
	   if(MainActivity.useTestServer)
	    	updater.downloadApk("http://203.0.113.20:8099/ashx/GetAPPData.ashx?action=GetAPK");
	   else
	    	updater.downloadApk("http://203.0.113.10:8099/ashx/GetAPPData.ashx?action=GetAPK");
  }
}
