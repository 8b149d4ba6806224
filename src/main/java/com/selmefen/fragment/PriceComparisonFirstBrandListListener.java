/*
 * Handles a row in the first brand popup. position indexes getBrandChoices of dataList's first
 * record, so that record must exist and its list sets the popup's row order.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the first brand from the first record's brand choices and clears the shown results so they don't
 * outlive the pick. This click starts no reload.
 */
final class PriceComparisonFirstBrandListListener implements AdapterView.OnItemClickListener {
	final PriceComparisonHandler fragmentHandler;
	
	PriceComparisonFirstBrandListListener(PriceComparisonHandler fragmentHandler) {
		this.fragmentHandler = fragmentHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragmentHandler.fragment.brand01Text.setText(fragmentHandler.fragment.dataList.get(0).getBrandChoices().get(position));
		// The pick is kept in the static brandValue1; brandValue2 is set by the second brand
		// listener.
		Price_Comparison_Fragment.brandValue1 = fragmentHandler.fragment.dataList.get(0).getBrandChoices().get(position);
		Price_Comparison_Fragment.brandPopup.dismiss();
		fragmentHandler.fragment.listView.setAdapter(null);
	}
}
