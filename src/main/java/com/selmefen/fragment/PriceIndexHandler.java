/*
 * Applies a price-index download to the fragment. On what 0x100, obj is decrypted and parsed by
 * ChartJsonParser into priceList, wrapped in a new PriceIndexAdapter and shown, and then
 * refreshView runs. A decrypt or parse failure removes the adapter without a toast. Any other what
 * empties priceList, removes the adapter and shows the retry toast.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selmefen.adapter.PriceIndexAdapter;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.ChartJsonParser;

import java.util.ArrayList;

final class PriceIndexHandler extends Handler {
	final Price_Index_Fragment fragment;
	
	PriceIndexHandler(Price_Index_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (0x100 == msg.what) {
			Price_Index_Fragment.progressDialog.dismiss();
			// An open menu is closed and menuOpened cleared, so the shared flag matches the menu.
			if (HomeActivity.menuOpened) {
				HomeActivity.slidingMenu.toggle();
				HomeActivity.menuOpened = false;
			}
			String response = (String) msg.obj;
			// priceList is reset first, so a failure below leaves it empty instead of keeping the
			// previous data.
			Price_Index_Fragment.priceList = new ArrayList<>();
			try {
				response = AesUtil.decrypt(response, AesUtil.defaultKey);
				Price_Index_Fragment.priceList = ChartJsonParser.parsePriceIndex(response);
				fragment.adapter = new PriceIndexAdapter(Price_Index_Fragment.priceList, fragment.getActivity());
				fragment.listView.setAdapter(fragment.adapter);
				fragment.refreshView();
			} catch (Exception e) {
				e.printStackTrace();
				fragment.listView.setAdapter(null);
				fragment.refreshView();
			}
		} else {
			Price_Index_Fragment.progressDialog.dismiss();
			Price_Index_Fragment.priceList = new ArrayList<>();
			fragment.refreshView();
			fragment.listView.setAdapter(null);
			Toast.makeText(fragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
		}
	}
}
