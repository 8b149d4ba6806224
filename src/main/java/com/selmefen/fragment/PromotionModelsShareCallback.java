/*
 * Adapts the promotion models fragment to ResultCallback; it keeps only the fragment and looks the
 * activity up each time onResult runs, not when the callback is built.
 */
package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * On result, shows DialogHelper's share dialog over the fragment's current activity.
 */
final class PromotionModelsShareCallback implements ResultCallback {
	final Promotion_Models_Fragment fragment;
	
	PromotionModelsShareCallback(Promotion_Models_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult() {
		new DialogHelper().showShareDialog(fragment.getActivity());
	}
}
