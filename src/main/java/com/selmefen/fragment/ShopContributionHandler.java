/*
 * Handles the shop-contribution screen's downloads, choosing a branch by what. On 0x1700, obj
 * holds the brand list: the first brand becomes brandName, a brand popup is built and
 * startDownload is called. On 0x3900, shop data is parsed into dataList and shown through a new
 * adapter. On 0x1800, sums are parsed into sourceList before a ShopContributionPopup is shown
 * centred over the list. Any other what clears dataList, removes the adapter and shows the retry
 * toast.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.selmefen.adapter.ShopContributionAdapter;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.JsonParser;
import com.selmefen.popup.PriceComparisonPopup;
import com.selmefen.popup.ShopContributionPopup;

import java.util.ArrayList;

final class ShopContributionHandler extends Handler {
	final Shop_Contribution_Fragment fragment;
	
	ShopContributionHandler(Shop_Contribution_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (0x3900 == msg.what) {
			Shop_Contribution_Fragment.progressDialog.dismiss();
			// An open menu is closed and menuOpened cleared once the data arrives.
			if (HomeActivity.menuOpened) {
				HomeActivity.slidingMenu.toggle();
				HomeActivity.menuOpened = false;
			}
			String response = (String) msg.obj;
			// dataList is reset first, so a failed parse leaves it empty.
			Shop_Contribution_Fragment.dataList = new ArrayList<>();
			try {
				response = AesUtil.decrypt(response, AesUtil.defaultKey);
				Shop_Contribution_Fragment.dataList = JsonParser.parseShopChanges(response);
				// summaryList is refreshed from the same response only when brandName equals "全部".
				// For any other brand it keeps its earlier value.
				if (Shop_Contribution_Fragment.brandName.equals("全部")) {
					Shop_Contribution_Fragment.summaryList = JsonParser.parseBrands(response);
				}
				fragment.adapter = new ShopContributionAdapter(Shop_Contribution_Fragment.dataList, fragment.getActivity());
				fragment.listView.setAdapter(fragment.adapter);
				fragment.refreshView();
			} catch (Exception e) {
				// This failure path shows no toast and only leaves the list without an adapter.
				fragment.listView.setAdapter(null);
				fragment.refreshView();
				e.printStackTrace();
			}
		} else if (0x1700 == msg.what) {
			Shop_Contribution_Fragment.progressDialog.dismiss();
			String response = (String) msg.obj;
			try {
				response = AesUtil.decrypt(response, AesUtil.defaultKey);
				Shop_Contribution_Fragment.detailList = JsonParser.parseBrandList(response);
				// The first brand becomes the default. An empty list throws here, so no popup is
				// built, nothing loads and the failure toast shows.
				fragment.choiceButton.setText(Shop_Contribution_Fragment.detailList.get(0));
				// brandName is set before startDownload, so the later 0x3900 branch compares
				// against this brand.
				Shop_Contribution_Fragment.brandName = Shop_Contribution_Fragment.detailList.get(0);
				// The popup reads from detailList, and ShopContributionItemListener indexes that
				// same list by the clicked position.
				PriceComparisonPopup popup1 = new PriceComparisonPopup(fragment.getActivity(), Shop_Contribution_Fragment.detailList, new ShopContributionItemListener(this));
				Shop_Contribution_Fragment.brandPopup = popup1;
				Shop_Contribution_Fragment.startDownload(fragment.getActivity());
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(fragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
			}
		} else if (0x1800 == msg.what) {
			Shop_Contribution_Fragment.progressDialog.dismiss();
			String response = (String) msg.obj;
			// sourceList is emptied before parsing, so a failure does not keep the earlier sums.
			Shop_Contribution_Fragment.sourceList = new ArrayList<>();
			try {
				response = AesUtil.decrypt(response, AesUtil.defaultKey);
				Log.i("钻取", response+"ss");
				Shop_Contribution_Fragment.sourceList = JsonParser.parseBrandSums(response);
				// the listener is created but never attached to the popup
				new ShopContributionNoopListener(this);
				ShopContributionPopup popup4 = new ShopContributionPopup(fragment.getActivity());
				Shop_Contribution_Fragment.modelPopup = popup4;
				// listView only supplies the window. With Gravity.CENTER and zero offsets, the
				// popup is centred in that window.
				Shop_Contribution_Fragment.modelPopup.showAtLocation(fragment.listView, Gravity.CENTER, 0, 0);
			} catch (Exception e) {
				// A failure here shows neither the popup nor a toast.
				e.printStackTrace();
			}
		} else {
			Shop_Contribution_Fragment.progressDialog.dismiss();
			Shop_Contribution_Fragment.dataList = new ArrayList<>();
			fragment.refreshView();
			fragment.listView.setAdapter(null);
			Toast.makeText(fragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
		}
	}
}
