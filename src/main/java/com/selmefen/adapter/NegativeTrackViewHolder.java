/*
 * Caches the four text views and row layout NegativeTrackAdapter finds once per inflated row, so
 * recycled rows avoid findViewById.
 */
package com.selmefen.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class NegativeTrackViewHolder {
    TextView nameText;
    TextView volumeText;
    TextView changeText;
    TextView rateText;
    LinearLayout rowLayout;
    final NegativeTrackAdapter adapter;

    public NegativeTrackViewHolder(NegativeTrackAdapter adapter) {
        this.adapter = adapter;
    }
}
