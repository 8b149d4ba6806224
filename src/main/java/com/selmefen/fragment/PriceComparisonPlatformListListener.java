/*
 * Handles a row in the platform popup. position indexes getPlatformChoices of dataList's first
 * record, so that record must exist and its list must match the popup's rows.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies a pick from the first record's platform choices, then clears the shown results so they don't
 * outlive the selection. This click starts no reload.
 */
final class PriceComparisonPlatformListListener implements AdapterView.OnItemClickListener {
	final PriceComparisonHandler fragmentHandler;
	
	PriceComparisonPlatformListListener(PriceComparisonHandler fragmentHandler) {
		this.fragmentHandler = fragmentHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragmentHandler.fragment.onlineText.setText(fragmentHandler.fragment.dataList.get(0).getPlatformChoices().get(position));
		// The text goes to onlineText but the stored value goes to the static typeValue, the
		// reverse of the attribute listener's pairing.
		Price_Comparison_Fragment.typeValue = fragmentHandler.fragment.dataList.get(0).getPlatformChoices().get(position);
		fragmentHandler.fragment.listView.setAdapter(null);
		Price_Comparison_Fragment.onlinePopup.dismiss();
	}
}
