/*
 * Caches the name, two figure, change and row-layout views that BrandCompetitionFloatAdapter finds
 * once per inflated row, so recycled rows skip findViewById.
 */
package com.selmefen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class BrandCompetitionFloatViewHolder {
    TextView nameText;
    TextView firstValueText;
    TextView secondValueText;
    TextView changeText;
    LinearLayout rowLayout;
    final BrandCompetitionFloatAdapter adapter;

    public BrandCompetitionFloatViewHolder(BrandCompetitionFloatAdapter adapter) {
        this.adapter = adapter;
    }
}
