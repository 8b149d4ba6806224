/*
 * Item-click listener built with a HotItemHandler reference. Its onItemClick body is empty, so a
 * tap on any row changes nothing.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

final class HotItemEmptyClickListener implements AdapterView.OnItemClickListener {
    HotItemEmptyClickListener(HotItemHandler adapter) {
        hotItemHandler = adapter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    }

    final HotItemHandler hotItemHandler;
}
