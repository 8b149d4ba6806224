package com.selmefen.service;

import android.os.Message;
import android.util.Log;

import com.selmefen.setting.RegistrationActivity;
import com.selmefen.storage.HttpFetcher;

/**
 * Both 0x3500 and 0x3600 fetch urlPart1 + urlPart2 and post to RegistrationActivity.handler, which
 * must be set first. Any other code does nothing.
 */
final class HomeThread extends Thread{
	final Home_Service siv;
	HomeThread(Home_Service siv) {
		this.siv = siv;
	}
	@Override
	public final void run() {
		if (Home_Service.msgWhat==0x3500){
			siv.result = HttpFetcher.fetchContent(siv.urlPart1 + siv.urlPart2);
			Log.i("WHAT_SETTING_VERIFICATION",siv.urlPart1 + siv.urlPart2);
			Message m = Message.obtain();
			m.what=Home_Service.msgWhat;
			m.obj=siv.result;
			RegistrationActivity.handler.sendMessage(m);
			}else if(Home_Service.msgWhat==0x3600){
				siv.result = HttpFetcher.fetchContent(siv.urlPart1 + siv.urlPart2);
				Message m = Message.obtain();
				m.what=Home_Service.msgWhat;
				m.obj=siv.result;
				RegistrationActivity.handler.sendMessage(m);
		}
	}
}
