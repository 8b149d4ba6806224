/*
 * Toggles the shared static HomeActivity.slidingMenu whenever the action fires; the stored
 * fragment is only kept, not read.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class BestSellingDrawerCallback implements ActionCallback {
	final BestSellingModels_Fragment fragment;
	
	BestSellingDrawerCallback(BestSellingModels_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAction() {
		HomeActivity.slidingMenu.toggle();
	}
}
