/*
 * Turns a tap on a band row into the static band value and then calls refreshItemsWithBand for the
 * fragment's activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.data.FloatCompetitionData;

final class HotItemSubcategoryClickListener implements AdapterView.OnItemClickListener {
    HotItemSubcategoryClickListener(Hot_Item_Fragment fragment) {
        hotItemFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // This requires items to be non-empty, with a FloatCompetitionData first element. The
        // position indexes that element's bands; for example, position 2 picks its third band.
        Hot_Item_Fragment.band = (String) ((FloatCompetitionData) Hot_Item_Fragment.items.get(0)).getBands().get(position);
        Hot_Item_Fragment.refreshItemsWithBand(hotItemFragment.getActivity());
    }

    final Hot_Item_Fragment hotItemFragment;
}
