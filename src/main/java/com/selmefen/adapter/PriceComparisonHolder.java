/*
 * Caches the four text views of one price-comparison row, so a recycled view can be rebound
 * without repeated findViewById lookups.
 */
package com.selmefen.adapter;

import android.widget.TextView;

/**
 * 描述：单品比价信息
 */

public final class PriceComparisonHolder {
	TextView firstNameText;
	TextView firstPriceText;
	TextView secondNameText;
	TextView secondPriceText;
	final PriceComparisonAdapter adapter;

	public PriceComparisonHolder(PriceComparisonAdapter priceComparisonAdapter) {
		this.adapter = priceComparisonAdapter;
	}
}
