/*
 * On a worker thread, waits in the service's waitForUpdate, then posts an empty message to
 * progressHandler to trigger the next notification check.
 */
package com.selmefen.updatedemo;

final class ProgressThread extends Thread
{
  final VersionHandler handler;
  ProgressThread(VersionHandler handler){
	  this.handler=handler;
  }
public final void run()
  {
    handler.service.waitForUpdate();
    handler.service.progressHandler.sendMessage(handler.service.progressHandler.obtainMessage());
  }
}
