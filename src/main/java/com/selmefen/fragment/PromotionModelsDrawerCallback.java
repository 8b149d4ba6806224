/*
 * Toggles the shared static HomeActivity.slidingMenu when the promotion-models drawer action
 * fires.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class PromotionModelsDrawerCallback implements ActionCallback {
	final Promotion_Models_Fragment fragment;
	
	PromotionModelsDrawerCallback(Promotion_Models_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAction() {
		HomeActivity.slidingMenu.toggle();
	}
}
