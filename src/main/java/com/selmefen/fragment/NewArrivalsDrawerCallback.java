/*
 * Toggles the shared static HomeActivity.slidingMenu when the new-arrivals drawer action fires;
 * the stored fragment is not read.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class NewArrivalsDrawerCallback implements ActionCallback {
	final New_Arrivals_Fragment fragment;
	
	NewArrivalsDrawerCallback(New_Arrivals_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAction() {
		HomeActivity.slidingMenu.toggle();
	}
}
