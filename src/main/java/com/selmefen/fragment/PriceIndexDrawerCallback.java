/*
 * Toggles the shared static HomeActivity.slidingMenu when the price-index drawer action fires.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class PriceIndexDrawerCallback implements ActionCallback {
	final Price_Index_Fragment fragment;
	
	PriceIndexDrawerCallback(Price_Index_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAction() {
		HomeActivity.slidingMenu.toggle();
	}
}
