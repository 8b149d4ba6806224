/*
 * Click listener for the shop-contribution brand popup. It reaches the fragment through the
 * handler that created it, shows the picked brand on choiceButton, closes the popup, stores the
 * brand in brandName and calls startDownload.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ShopContributionItemListener implements AdapterView.OnItemClickListener {
	final ShopContributionHandler handler;
	
	ShopContributionItemListener(ShopContributionHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes detailList, the same list the popup was built from in the 0x1700 branch
		// of ShopContributionHandler.
		handler.fragment.choiceButton.setText(Shop_Contribution_Fragment.detailList.get(position));
		Shop_Contribution_Fragment.brandPopup.dismiss();
		// brandName is updated before startDownload, and the handler compares it with "全部" when
		// the response arrives.
		Shop_Contribution_Fragment.brandName = Shop_Contribution_Fragment.detailList.get(position);
		Shop_Contribution_Fragment.startDownload(handler.fragment.getActivity());
	}
}
