/*
 * Item-click listener that keeps a NegativeTrackHandler reference. Its onItemClick body is empty,
 * so tapping any row has no effect at all.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

final class NegativeTrackEmptyClickListener implements AdapterView.OnItemClickListener {
    NegativeTrackEmptyClickListener(NegativeTrackHandler adapter) {
        negativeTrackHandler = adapter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    }

    final NegativeTrackHandler negativeTrackHandler;
}
