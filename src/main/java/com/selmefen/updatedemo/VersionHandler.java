package com.selmefen.updatedemo;

import android.os.Handler;
import android.os.Message;

import com.selmefen.main.MainActivity;

final class VersionHandler extends Handler
{
  VersionHandler(VersionService paramVersionService)
  {
	  this.service=paramVersionService;
  }
  final VersionService service;
  public final void handleMessage(Message message)
  {
    if (MainActivity.retryCount > 99)
    {
      service.notificationManager.cancel(0);
      service.stopSelf();
      return;
    }
    if (MainActivity.retryCount > service.lastProgress)
    {
      service.updateNotification(MainActivity.retryCount);
      new ProgressThread(this).start();
      service.lastProgress = MainActivity.retryCount;
      return;
    }
    new ProgressThread(this).start();
    service.lastProgress = MainActivity.retryCount;
  }
}
