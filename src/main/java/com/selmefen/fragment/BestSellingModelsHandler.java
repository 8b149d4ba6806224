/*
 * Processes the download reply for the best-selling models screen on the main thread. Reply code
 * 1024 means success: the payload is decrypted and parsed into the fragment's shared static list,
 * and a new adapter is bound. Any other code is treated as a network failure. It clears the list,
 * unbinds the view and shows a toast. Every path dismisses the progress dialog and calls
 * refreshView.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selmefen.adapter.BestSellingModelAdapter;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.ChartJsonParser;

import java.util.ArrayList;

final class BestSellingModelsHandler extends Handler {
	final BestSellingModels_Fragment fragment;

	BestSellingModelsHandler(BestSellingModels_Fragment fragment2) {
		fragment = fragment2;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (1024 == msg.what) {
			BestSellingModels_Fragment.progressDialog.dismiss();
			// A sliding menu left open is closed before the result is shown, and the shared flag
			// is kept in step with it.
			if(HomeActivity.menuOpened){
				HomeActivity.slidingMenu.toggle();
				HomeActivity.menuOpened = false;
			}
			String dataJsonStr = (String) msg.obj;
			// The list is reset first, so a decrypt or parse failure leaves an empty list rather
			// than the previous result.
			BestSellingModels_Fragment.dataList = new ArrayList();
			try {
				String dataJsonStr2 = AesUtil.decrypt(dataJsonStr, AesUtil.defaultKey);
				BestSellingModels_Fragment.dataList = ChartJsonParser.parseBrandModel(dataJsonStr2);
				fragment.adapter = new BestSellingModelAdapter(
						BestSellingModels_Fragment.dataList, fragment.getActivity());
				fragment.listView.setAdapter(fragment.adapter);
				
				fragment.refreshView();
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the list is unbound and the fresh empty list stays in place for
				// refreshView.
				fragment.listView.setAdapter(null);
				fragment.refreshView();
			}
		} else {
			BestSellingModels_Fragment.progressDialog.dismiss();
			BestSellingModels_Fragment.dataList = new ArrayList();
			fragment.refreshView();
			fragment.listView.setAdapter(null);
			Toast.makeText(fragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
		}
	}
}
