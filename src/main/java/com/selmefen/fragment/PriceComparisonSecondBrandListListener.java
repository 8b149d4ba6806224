/*
 * Handles a row in the second brand popup. It indexes the same getBrandChoices list as the first
 * brand listener, so both popups share one row order.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the second brand from the first record's brand choices and clears the shown results so they
 * don't outlive the pick. This click starts no reload.
 */
final class PriceComparisonSecondBrandListListener implements AdapterView.OnItemClickListener {
	final PriceComparisonHandler fragmentHandler;
	
	PriceComparisonSecondBrandListListener(PriceComparisonHandler fragmentHandler) {
		this.fragmentHandler = fragmentHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragmentHandler.fragment.brand02Text.setText(fragmentHandler.fragment.dataList.get(0).getBrandChoices().get(position));
		// The pick is kept in the static brandValue2, and brandPopup2, not brandPopup, is closed.
		Price_Comparison_Fragment.brandValue2 = fragmentHandler.fragment.dataList.get(0).getBrandChoices().get(position);
		Price_Comparison_Fragment.brandPopup2.dismiss();
		fragmentHandler.fragment.listView.setAdapter(null);
	}
}
