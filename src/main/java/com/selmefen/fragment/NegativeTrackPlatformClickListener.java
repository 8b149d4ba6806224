/*
 * Applies a store-platform pick on the negative-track screen: the label is shown, the popup
 * closes, the request value is stored, and then requestData fetches again.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.StorePlatformPopup;

/**
 * position indexes two arrays: platformNames supplies the button label and appliancePlatformNames
 * the request value.
 */
final class NegativeTrackPlatformClickListener implements AdapterView.OnItemClickListener {
	final Negative_Track_Fragment fragment;

	NegativeTrackPlatformClickListener(Negative_Track_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.choiceButton.setText(StorePlatformPopup.platformNames[position]);
		// choicePopup is static on the fragment class, so this closes the one shared popup.
		Negative_Track_Fragment.choicePopup.dismiss();
		// The two arrays must stay aligned by index.
		Negative_Track_Fragment.modelValue = StorePlatformPopup.appliancePlatformNames[position];
		// requestData runs after modelValue is set, so the request uses the new value.
		Negative_Track_Fragment.requestData(fragment.getActivity());
	}
}
