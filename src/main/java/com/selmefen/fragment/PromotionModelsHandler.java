/*
 * Applies a promotion-models download to the fragment. On what 0x4000, obj is decrypted and parsed
 * into dataList, and buildMapList is called before a new adapter is given mapList. A decrypt or
 * parse failure removes the adapter without a toast. Any other what empties dataList, removes the
 * adapter and shows the retry toast. refreshView runs on every path.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selmefen.adapter.PromotionModelsAdapter;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.JsonParser;

import java.util.ArrayList;

final class PromotionModelsHandler extends Handler {
	final Promotion_Models_Fragment fragment;
	
	PromotionModelsHandler(Promotion_Models_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (0x4000 == msg.what) {
			Promotion_Models_Fragment.progressDialog.dismiss();
			// An open menu is closed and menuOpened cleared when data comes back.
			if (HomeActivity.menuOpened) {
				HomeActivity.slidingMenu.toggle();
				HomeActivity.menuOpened = false;
			}
			String response = (String) msg.obj;
			// dataList is replaced before parsing, so a failure leaves it empty rather than
			// holding the earlier load.
			Promotion_Models_Fragment.dataList = new ArrayList<>();
			try {
				response = AesUtil.decrypt(response, AesUtil.defaultKey);
				Promotion_Models_Fragment.dataList = JsonParser.parseLastDayPrices(response);
				Promotion_Models_Fragment.buildMapList();
				// The adapter is built from mapList, so buildMapList must run first, or it would
				// see the previous rows.
				fragment.adapter = new PromotionModelsAdapter(fragment.getActivity(), Promotion_Models_Fragment.mapList, fragment.listView);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.refreshView();
			} catch (Exception e) {
				e.printStackTrace();
				fragment.listView.setAdapter(null);
				fragment.refreshView();
			}
		} else {
			Promotion_Models_Fragment.progressDialog.dismiss();
			Promotion_Models_Fragment.dataList = new ArrayList<>();
			fragment.refreshView();
			fragment.listView.setAdapter(null);
			Toast.makeText(fragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
		}
	}
}
