/*
 * Worker thread for UpdateDemo_Service that fetches urlPart1 alone and keeps the text in
 * service.result. Code 0x1500 posts it to MainActivity.mainHandler and code 0x1600 posts it to
 * FeedbackActivity.handler, each with the same what. Any other code does nothing.
 */
package com.selmefen.service;

import android.os.Message;

import com.selmefen.main.MainActivity;
import com.selmefen.setting.FeedbackActivity;
import com.selmefen.storage.HttpFetcher;

final class UpdateThread extends Thread{
	final UpdateDemo_Service service;
	UpdateThread(UpdateDemo_Service service) {
		this.service = service;
	}
	@Override
	public final void run() {
		if (UpdateDemo_Service.msgWhat==0x1500){
			service.result=HttpFetcher.fetchContent(service.urlPart1);
			Message m = Message.obtain();
			m.what = UpdateDemo_Service.msgWhat;
			m.obj = service.result;
			MainActivity.mainHandler.sendMessage(m);
		}else if(UpdateDemo_Service.msgWhat==0x1600){
			service.result=HttpFetcher.fetchContent(service.urlPart1);
			Message m = Message.obtain();
			m.what = UpdateDemo_Service.msgWhat;
			m.obj = service.result;
			FeedbackActivity.handler.sendMessage(m);
		}
	}
}
