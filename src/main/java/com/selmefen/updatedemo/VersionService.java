/*
 * Each start command resets the last shown percent, creates a new VersionHandler bound to this
 * service, posts a 0% notification and only then starts a ProgressThread with that handler, so the
 * thread never runs before the manager and handler exist.
 */
package com.selmefen.updatedemo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Shows the APK download's percent in the status bar (notification 0) while ApkUpdater downloads;
 * VersionHandler and ProgressThread poll the percent until it passes 99.
 */
public class VersionService extends Service
{
  NotificationManager notificationManager;
  int lastProgress;
  Handler progressHandler;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    progressHandler = new VersionHandler(this);
    lastProgress = 0;
    updateNotification(0);
    new ProgressThread((VersionHandler) progressHandler).start();
    // START_NOT_STICKY: if the system kills the process, the service is not recreated to resume
    // the count.
    return START_NOT_STICKY;
  }

  final void updateNotification(int percent)
  {
    @SuppressWarnings("deprecation")
    Notification notification = new Notification.Builder(this)
        .setSmallIcon(getApplicationInfo().icon)
        .setContentTitle("版本更新")
        .setContentText("已为您加载了：" + percent + "%")
        .setProgress(100, percent, false)
        .setOngoing(true)
        .build();
    // Id 0 every time, so each call replaces the one progress notification instead of adding
    // another.
    notificationManager.notify(0, notification);
  }

  final void waitForUpdate()
  {
    try
    {
      Thread.sleep(500);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
