/*
 * Worker thread for Home_Service. For the codes 0x3500 and 0x3600 it fetches urlPart1 + urlPart2,
 * stores the text in service.result, and posts it to RegistrationActivity's static handler with
 * the same what. Any other code does nothing.
 */
package com.selmefen.service;

import android.os.Message;
import android.util.Log;

import com.selmefen.setting.RegistrationActivity;
import com.selmefen.storage.HttpFetcher;

final class HomeThread extends Thread{
	final Home_Service service;
	HomeThread(Home_Service service) {
		this.service = service;
	}
	@Override
	public final void run() {
		// Only 0x3500 also logs the full request URL. Both codes reach the same handler, which
		// separates them by m.what.
		if (Home_Service.msgWhat==0x3500){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Log.i("WHAT_SETTING_VERIFICATION",service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what=Home_Service.msgWhat;
			m.obj=service.result;
			RegistrationActivity.handler.sendMessage(m);
			}else if(Home_Service.msgWhat==0x3600){
				service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
				Message m = Message.obtain();
				m.what=Home_Service.msgWhat;
				m.obj=service.result;
				RegistrationActivity.handler.sendMessage(m);
		}
	}
}
