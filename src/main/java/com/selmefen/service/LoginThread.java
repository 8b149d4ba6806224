/*
 * Worker thread for Login_Service that chooses its request from the static Login_Service.msgWhat.
 * It fetches a URL, stores the text in service.result, and posts a Message with the same what to
 * LoginActivity, MainActivity.mainHandler or RetrieveActivity. Any code without a branch does
 * nothing.
 */
package com.selmefen.service;

import android.os.Message;
import android.util.Log;

import com.selmefen.main.MainActivity;
import com.selmefen.setting.LoginActivity;
import com.selmefen.setting.RetrieveActivity;
import com.selmefen.storage.HttpFetcher;

final class LoginThread extends Thread{
	final Login_Service service;
	LoginThread(Login_Service service) {
		this.service = service;
	}
	@Override
	public final void run() {
		if (Login_Service.msgWhat==0x0600){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Log.i("login",service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Login_Service.msgWhat;
			m.obj = service.result;
			LoginActivity.handler.sendMessage(m);
		}else if(Login_Service.msgWhat==0x0700){
			// 0x0700 fetches urlPart1 alone, so urlStr2 is ignored for this code.
			service.result=HttpFetcher.fetchContent(service.urlPart1);
			Message m = Message.obtain();
			m.what = Login_Service.msgWhat;
			m.obj = service.result;
			MainActivity.mainHandler.sendMessage(m);
		}else if(Login_Service.msgWhat==0x4300){
			service.result=HttpFetcher.fetchContent(service.urlPart1+service.urlPart2);
			Message m = Message.obtain();
			m.what = Login_Service.msgWhat;
			m.obj = service.result;
			RetrieveActivity.handler.sendMessage(m);
		}else if(Login_Service.msgWhat==0x4400){
			Log.i("WHAT_SERIVE_ENSURE",service.urlPart1+service.urlPart2);
			service.result=HttpFetcher.fetchContent(service.urlPart1+service.urlPart2);
			Message m = Message.obtain();
			m.what = Login_Service.msgWhat;
			m.obj = service.result;
			RetrieveActivity.handler.sendMessage(m);
		}else if(Login_Service.msgWhat==0x4500){
			// 0x4500 posts no message. The response and URL only go to logcat.
			service.result=HttpFetcher.fetchContent(service.urlPart1+service.urlPart2);
			Log.i("WHAT_SERIVE_FEEDBACK",service.result+"======="+service.urlPart1+service.urlPart2);
		}
	}
}
