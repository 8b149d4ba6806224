/*
 * Handles a row in the attribute popup. position indexes getAttributeChoices of dataList's first
 * record, so dataList must be non-empty and the popup rows must follow that list's order.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies a pick from the first record's attribute choices, then clears the shown results so they don't
 * outlive the selection. This click starts no reload.
 */
final class PriceComparisonAttributeListListener implements AdapterView.OnItemClickListener {
	final PriceComparisonHandler fragmentHandler;
	
	PriceComparisonAttributeListListener(PriceComparisonHandler fragmentHandler) {
		this.fragmentHandler = fragmentHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragmentHandler.fragment.typeText.setText(fragmentHandler.fragment.dataList.get(0).getAttributeChoices().get(position));
		// The chosen text goes to typeText, but the stored value goes to the static onlineValue.
		Price_Comparison_Fragment.onlineValue = fragmentHandler.fragment.dataList.get(0).getAttributeChoices().get(position);
		fragmentHandler.fragment.listView.setAdapter(null);
		Price_Comparison_Fragment.typePopup.dismiss();
	}
}
