package com.selmefen.updatedemo;

import android.os.Message;

final class ProgressThread extends Thread
{
  final VersionHandler handler;
  ProgressThread(VersionHandler handler){
	  this.handler=handler;
  }
public final void run()
  {
    handler.service.waitForUpdate();
    Message localMessage = handler.service.progressHandler.obtainMessage();
    handler.service.progressHandler.sendMessage(localMessage);
  }
}
