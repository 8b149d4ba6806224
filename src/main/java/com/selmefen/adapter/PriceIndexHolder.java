/*
 * Holds one price-index row's four text cells and its background layout, plus a final reference to
 * the adapter that built it; PriceIndexAdapter fills it when it inflates a row.
 */
package com.selmefen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 描述：品牌竞争Item组成
 */

public final class PriceIndexHolder {
	/**
	 * Cached row views, filled once on inflate and reused when a row is recycled.
	 */
	TextView nameText;
	TextView rateText;
	TextView priceText;
	TextView changeText;
	LinearLayout container;

	final PriceIndexAdapter adapter;

	public PriceIndexHolder(PriceIndexAdapter adapter) {
		this.adapter = adapter;
	}
}
