package com.selmefen.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 描述：单个Item的信息
 */

final class ItemHolder {
	/**
	 * Row view references, tied to one NewArrivalsAdapter instance for their whole life.
	 */
	TextView title;
	TextView subtitle;
	ImageView image;
	LinearLayout container;
	Button firstButton;
	Button secondButton;
	Button thirdButton;
	Button fourthButton;
	final NewArrivalsAdapter host;

	ItemHolder(NewArrivalsAdapter host) {
		this.host = host;
	}
}
