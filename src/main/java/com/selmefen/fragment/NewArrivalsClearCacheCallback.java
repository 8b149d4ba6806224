package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * On result, shows DialogHelper's share dialog over the fragment's current activity.
 */
final class NewArrivalsClearCacheCallback implements ResultCallback {
	final New_Arrivals_Fragment fragment;
	
	NewArrivalsClearCacheCallback(New_Arrivals_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult() {
		DialogHelper helper = new DialogHelper();
		helper.showShareDialog(fragment.getActivity());
	}
}
