package com.selmefen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one row's views so they are looked up once per inflated row.
 */
public final class ShopContributionHolder {
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView fourthText;
    LinearLayout rowLayout;
    final ShopContributionAdapter owner;

    public ShopContributionHolder(ShopContributionAdapter owner) {
        this.owner = owner;
    }
}
