/*
 * Applies a store-platform pick on the new-arrivals screen. The label goes on the button, the
 * shared static popup closes, the static modelValue is set, and then requestData runs for the
 * activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.StorePlatformPopup;

/**
 * platformNames gives the button label and appliancePlatformNames gives the request value, so both
 * arrays must stay aligned by position.
 */
final class NewArrivalsPlatformListener implements AdapterView.OnItemClickListener {
	final New_Arrivals_Fragment fragment;
	
	NewArrivalsPlatformListener(New_Arrivals_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.choiceButton.setText(StorePlatformPopup.platformNames[position]);
		New_Arrivals_Fragment.choicePopup.dismiss();
		// Set before requestData so the fetch uses the newly chosen value.
		New_Arrivals_Fragment.modelValue = StorePlatformPopup.appliancePlatformNames[position];
		New_Arrivals_Fragment.requestData(fragment.getActivity());
	}
}
