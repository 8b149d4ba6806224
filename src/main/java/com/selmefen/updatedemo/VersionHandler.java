/*
 * Drives the download notification for VersionService by checking MainActivity.downloadProgress on
 * each message. Above 99 it cancels notification 0 and stops the service. Otherwise it refreshes
 * the notification only when progress rose, then starts a ProgressThread for the next check.
 */
package com.selmefen.updatedemo;

import android.os.Handler;
import android.os.Message;

import com.selmefen.main.MainActivity;

final class VersionHandler extends Handler
{
  VersionHandler(VersionService service)
  {
	  this.service=service;
  }
  final VersionService service;
  public final void handleMessage(Message message)
  {
    if (MainActivity.downloadProgress > 99)
    {
      service.notificationManager.cancel(0);
      service.stopSelf();
      return;
    }
    if (MainActivity.downloadProgress > service.lastProgress)
    {
      service.updateNotification(MainActivity.downloadProgress);
      new ProgressThread(this).start();
      service.lastProgress = MainActivity.downloadProgress;
      return;
    }
    // Both branches restart polling and record lastProgress; only the notification update differs.
    new ProgressThread(this).start();
    service.lastProgress = MainActivity.downloadProgress;
  }
}
