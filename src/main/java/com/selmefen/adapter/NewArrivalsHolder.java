/*
 * Holds the view references of one new-arrivals row, including four buttons, plus a final link to
 * the adapter that created it.
 */
package com.selmefen.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 描述：单个Item的信息
 */

final class NewArrivalsHolder {
	/**
	 * Row view references, tied to one NewArrivalsAdapter instance for their whole life.
	 */
	TextView title;
	TextView subtitle;
	ImageView image;
	LinearLayout container;
	Button jdButton;
	Button tmButton;
	Button snButton;
	Button gmButton;
	/**
	 * Set once in the constructor and never reassigned.
	 */
	final NewArrivalsAdapter host;

	NewArrivalsHolder(NewArrivalsAdapter host) {
		this.host = host;
	}
}
