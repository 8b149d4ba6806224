/*
 * Caches the six row views BestSellingModelAdapter finds once per inflated row, so a recycled row
 * is rebound without repeating findViewById.
 */
package com.selmefen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class BestSellingViewHolder {
    TextView indexText;
    TextView nameText;
    TextView modelText;
    TextView volumeText;
    TextView changeText;
    LinearLayout rowLayout;
    final BestSellingModelAdapter adapter;

    public BestSellingViewHolder(BestSellingModelAdapter adapter) {
        this.adapter = adapter;
    }
}
