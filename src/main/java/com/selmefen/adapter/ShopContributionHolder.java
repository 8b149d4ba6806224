/*
 * Plain holder for a shop-contribution row: rank, name, share and change texts, the row layout,
 * and a final owner adapter set at construction.
 */
package com.selmefen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one row's views so they are looked up once per inflated row.
 */
public final class ShopContributionHolder {
    TextView rankText;
    TextView nameText;
    TextView shareText;
    TextView changeText;
    LinearLayout rowLayout;
    final ShopContributionAdapter owner;

    public ShopContributionHolder(ShopContributionAdapter owner) {
        this.owner = owner;
    }
}
