package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies a pick from the first record's c() list, then clears the shown results so they don't
 * outlive the selection. This click starts no reload.
 */
final class PriceComparisonFirstListListener implements AdapterView.OnItemClickListener {
	final PriceComparisonHandler fragmentHandler;
	
	PriceComparisonFirstListListener(PriceComparisonHandler fragmentHandler) {
		this.fragmentHandler = fragmentHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragmentHandler.fragment.typeText.setText(fragmentHandler.fragment.dataList.get(0).c().get(position));
		Price_Comparison_Fragment.onlineValue = fragmentHandler.fragment.dataList.get(0).c().get(position);
		fragmentHandler.fragment.listView.setAdapter(null);
		Price_Comparison_Fragment.typePopup.dismiss();
	}
}
