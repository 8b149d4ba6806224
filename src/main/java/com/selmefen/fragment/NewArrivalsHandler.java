/*
 * Applies the outcome of a new-arrivals download on the handler's thread. A message whose what is
 * 0x3700 carries the encrypted response in obj, which is decrypted, parsed into items, expanded by
 * buildProductList and shown through a new adapter. Any other what, or a failure while decrypting
 * or parsing, leaves the list with no adapter. Only the non-0x3700 path also shows the retry
 * toast.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selmefen.adapter.NewArrivalsAdapter;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.JsonParser;

import java.util.ArrayList;

final class NewArrivalsHandler extends Handler {
	final New_Arrivals_Fragment fragment;
	
	NewArrivalsHandler(New_Arrivals_Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (0x3700 == msg.what) {
			New_Arrivals_Fragment.progressDialog.dismiss();
			// Once data arrives, an open menu is closed, and menuOpened is cleared so the flag
			// keeps matching the menu.
			if (HomeActivity.menuOpened) {
				HomeActivity.slidingMenu.toggle();
				HomeActivity.menuOpened = false;
			}
			String response = (String) msg.obj;
			// items is replaced before decrypting, so a failed parse leaves an empty list instead
			// of the previous load's items.
			New_Arrivals_Fragment.items = new ArrayList<>();
			try {
				response = com.selmefen.main.AesUtil.decrypt(response, AesUtil.defaultKey);
				New_Arrivals_Fragment.items = JsonParser.parseModelBundle(response);
				New_Arrivals_Fragment.buildProductList();
				fragment.adapter = new NewArrivalsAdapter(fragment.getActivity(), New_Arrivals_Fragment.productList, fragment.listView);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.updateDate();
			} catch (Exception e) {
				e.printStackTrace();
				fragment.listView.setAdapter(null);
				fragment.updateDate();
			}
		} else {
			New_Arrivals_Fragment.progressDialog.dismiss();
			New_Arrivals_Fragment.items = new ArrayList<>();
			fragment.updateDate();
			fragment.listView.setAdapter(null);
			Toast.makeText(fragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
		}
	}
}
