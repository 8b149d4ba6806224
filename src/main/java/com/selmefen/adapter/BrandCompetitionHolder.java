package com.selmefen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 描述：品牌竞争Item组成
 */

public final class BrandCompetitionHolder {
	/**
	 * Cached row views, filled once on inflate and reused when a row is recycled.
	 */
	TextView nameText;
	TextView rateText;
	TextView priceText;
	TextView changeText;
	LinearLayout container;

	final BrandCompetitionAdapter2 adapter;

	public BrandCompetitionHolder(BrandCompetitionAdapter2 brandCompetitionAdapter2) {
		this.adapter = brandCompetitionAdapter2;
	}
}
