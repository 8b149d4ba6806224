/*
 * Item-click listener that keeps a reference to the shop-contribution handler and takes no action
 * when an item is clicked.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ShopContributionNoopListener implements AdapterView.OnItemClickListener {
	final ShopContributionHandler handler;
	
	ShopContributionNoopListener(ShopContributionHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
