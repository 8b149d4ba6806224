/*
 * Runs one network request off the main thread for Data_Show_Service and delivers the response to
 * a fragment. run reads the static Data_Show_Service.msgWhat to choose a branch. It fetches
 * service.urlPart1 + service.urlPart2 through HttpFetcher, stores the text in service.result, and
 * posts a Message whose what is the same code and whose obj is the response to that fragment's
 * static handler. Because the code and URL parts are read when run executes, a later start of the
 * service can change them before an earlier thread reads them.
 */
package com.selmefen.service;

import android.os.Message;

import com.selmefen.fragment.BestSellingModels_Fragment;
import com.selmefen.fragment.Brand_Competition_Fragment;
import com.selmefen.fragment.Hot_Item_Fragment;
import com.selmefen.fragment.Market_Size_Fragment;
import com.selmefen.fragment.Negative_Track_Fragment;
import com.selmefen.fragment.New_Arrivals_Fragment;
import com.selmefen.fragment.Price_Comparison_Fragment;
import com.selmefen.fragment.Price_Index_Fragment;
import com.selmefen.fragment.Promotion_Models_Fragment;
import com.selmefen.fragment.Shop_Contribution_Fragment;
import com.selmefen.storage.HttpFetcher;

final class DataShowThread extends Thread{
	/**
	 * Supplies the URL parts and receives the fetched text in its result field.
	 */
	final Data_Show_Service service;
	DataShowThread(Data_Show_Service service) {
		this.service = service;
	}
	@Override
	public final void run() {
		// Each branch sends the request to exactly one fragment. Any code without a branch, such
		// as the -1 default for a missing extra, does nothing.
		if (Data_Show_Service.msgWhat==0x0200){
			// The fetch runs on this worker thread because Android forbids network access on the
			// main thread.
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			// Message.obtain takes a message from the shared pool. sendMessage queues it to run on
			// the handler's own looper thread, so the fragment handles the result on that thread.
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Market_Size_Fragment.handler.sendMessage(m);
		} else if (Data_Show_Service.msgWhat==0x0100){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Price_Index_Fragment.handler.sendMessage(m);
		} else if (Data_Show_Service.msgWhat==0x0300){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Brand_Competition_Fragment.handler.sendMessage(m);
		} else if (Data_Show_Service.msgWhat==0x0500){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Hot_Item_Fragment.handler.sendMessage(m);
		} else if (Data_Show_Service.msgWhat==0x0400){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			BestSellingModels_Fragment.handler.sendMessage(m);
		} else if (Data_Show_Service.msgWhat==0x3700){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			New_Arrivals_Fragment.handler.sendMessage(m);
		} else if(Data_Show_Service.msgWhat==0x3800){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Negative_Track_Fragment.handler.sendMessage(m);
		} else if(Data_Show_Service.msgWhat==0x3900){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Shop_Contribution_Fragment.handler.sendMessage(m);
		} else if (Data_Show_Service.msgWhat==0x1700){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Shop_Contribution_Fragment.handler.sendMessage(m);
		} else if (Data_Show_Service.msgWhat==0x1800){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Shop_Contribution_Fragment.handler.sendMessage(m);
		} else if(Data_Show_Service.msgWhat==0x4000){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Promotion_Models_Fragment.handler.sendMessage(m);
		} else if(Data_Show_Service.msgWhat==0x4700){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Price_Comparison_Fragment.handler.sendMessage(m);
		} else if(Data_Show_Service.msgWhat==0x4200){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Negative_Track_Fragment.handler.sendMessage(m);
		} else if(Data_Show_Service.msgWhat==0x1900){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
			Message m = Message.obtain();
			m.what = Data_Show_Service.msgWhat;
			m.obj = service.result;
			Hot_Item_Fragment.handler.sendMessage(m);
		} else if(Data_Show_Service.msgWhat==0x4600){
			service.result = HttpFetcher.fetchContent(service.urlPart1 + service.urlPart2);
		}

	}
}
