/*
 * Applies the price-comparison attribute download to the fragment. On what 0x4700, obj is
 * decrypted and parsed into dataList. The first record's choices then set the default values and
 * labels, both brand picks are cleared, and four popups are rebuilt from that record, each given a
 * listener that holds this handler. A decrypt or parse failure nulls all four popups and shows the
 * retry toast. Any other what only dismisses the progress dialog and shows the toast.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selmefen.data.AttributesRecord;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.JsonParser;
import com.selmefen.popup.PriceComparisonPopup;

import java.util.ArrayList;

final class PriceComparisonHandler extends Handler {
	final Price_Comparison_Fragment fragment;
	
	PriceComparisonHandler(Price_Comparison_Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (0x4700 == msg.what) {
			Price_Comparison_Fragment.progressDialog.dismiss();
			// An open menu is closed once the response arrives, and menuOpened is reset so the
			// shared flag stays accurate.
			if (HomeActivity.menuOpened) {
				HomeActivity.slidingMenu.toggle();
				HomeActivity.menuOpened = false;
			}
			String response = (String) msg.obj;
			// dataList is replaced before parsing, so on failure it is empty rather than holding
			// the earlier record.
			fragment.dataList = new ArrayList<AttributesRecord>();
			try {
				response = AesUtil.decrypt(response, AesUtil.defaultKey);
				fragment.dataList = JsonParser.parseAttributes(response);
				// Only the first record is used. An empty result throws here and is caught, which
				// drops the earlier popups.
				Price_Comparison_Fragment.onlineValue = fragment.dataList.get(0).getAttributeChoices().get(0);
				Price_Comparison_Fragment.typeValue = fragment.dataList.get(0).getPlatformChoices().get(0);
				// The brand popups below are rebuilt from the new record, so any brand picked from
				// the old choices is dropped along with its label.
				Price_Comparison_Fragment.brandValue1 = null;
				Price_Comparison_Fragment.brandValue2 = null;
				fragment.brand01Text.setText("请选择品牌");
				fragment.brand02Text.setText("请选择品牌");
				fragment.typeText.setText(fragment.dataList.get(0).getAttributeChoices().get(0));
				fragment.onlineText.setText(fragment.dataList.get(0).getPlatformChoices().get(0));
				Price_Comparison_Fragment.typePopup = new PriceComparisonPopup(fragment.getActivity(), fragment.dataList.get(0).getAttributeChoices(), new PriceComparisonAttributeListListener(this));
				Price_Comparison_Fragment.onlinePopup = new PriceComparisonPopup(fragment.getActivity(), fragment.dataList.get(0).getPlatformChoices(), new PriceComparisonPlatformListListener(this));
				// Both brand popups are built from the same getBrandChoices list, and each gets
				// its own listener class, so the two brand slots can be picked separately.
				Price_Comparison_Fragment.brandPopup = new PriceComparisonPopup(fragment.getActivity(), fragment.dataList.get(0).getBrandChoices(), new PriceComparisonFirstBrandListListener(this));
				Price_Comparison_Fragment.brandPopup2 = new PriceComparisonPopup(fragment.getActivity(), fragment.dataList.get(0).getBrandChoices(), new PriceComparisonSecondBrandListListener(this));
			} catch (Exception e) {
				e.printStackTrace();
				// The earlier load's popups read the list that is empty now.
				Price_Comparison_Fragment.typePopup = Price_Comparison_Fragment.onlinePopup = null;
				Price_Comparison_Fragment.brandPopup = Price_Comparison_Fragment.brandPopup2 = null;
				Toast.makeText(fragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
			}
			
		} else {
			// Unlike the parse-failure path, this branch leaves dataList and the popups from an
			// earlier load as they were.
			Price_Comparison_Fragment.progressDialog.dismiss();
			Toast.makeText(fragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
		}
	}
}
