package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.PriceComparisonPopup2;

/**
 * position indexes two arrays: platformNames supplies the button label and appliancePlatformNames
 * the request value.
 */
final class NegativeTrackModelClickListener implements AdapterView.OnItemClickListener {
	final Negative_Track_Fragment fragment;

	NegativeTrackModelClickListener(Negative_Track_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.choiceButton.setText(PriceComparisonPopup2.platformNames[position]);
		Negative_Track_Fragment.choicePopup.dismiss();
		// The two arrays must stay aligned by index.
		Negative_Track_Fragment.modelValue = PriceComparisonPopup2.appliancePlatformNames[position];
		Negative_Track_Fragment.requestData(fragment.getActivity());
	}
}
