/*
 * Holds the views of one promotion row, looked up once when the row is inflated and kept as its
 * tag for reuse.
 */
package com.selmefen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PromotionModelsHolder {
	public ImageView image;
	public TextView brand;
	public TextView model;
	public TextView lastDayPrice;
	public TextView todayPrice;
	public TextView priceDifference;
	TextView platform;
	LinearLayout container;
	final PromotionModelsAdapter adapter;

	PromotionModelsHolder(PromotionModelsAdapter adapter) {
		this.adapter = adapter;
	}
}
