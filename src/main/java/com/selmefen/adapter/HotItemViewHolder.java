/*
 * Keeps the brand, volume and sales text views HotItemAdapter finds once per inflated row.
 */
package com.selmefen.adapter;

import android.widget.TextView;

public final class HotItemViewHolder {
    TextView brandText;
    TextView volumeText;
    TextView saleText;
    final HotItemAdapter adapter;

    public HotItemViewHolder(HotItemAdapter adapter) {
        this.adapter = adapter;
    }
}
