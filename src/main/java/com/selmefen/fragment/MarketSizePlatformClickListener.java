/*
 * Applies a market-size platform pick. The name goes into the static band field and appears on
 * choiceButton, then choicePopup closes and refreshItems reloads using that band.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.PlatformFilterPopup;

final class MarketSizePlatformClickListener implements AdapterView.OnItemClickListener {
    MarketSizePlatformClickListener(Market_Size_Fragment fragment) {
        marketSizeFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes platformNames. The result is stored in the static band field
        // before refreshItems.
        Market_Size_Fragment.band = PlatformFilterPopup.platformNames[position];
        marketSizeFragment.choiceButton.setText(Market_Size_Fragment.band);
        marketSizeFragment.choicePopup.dismiss();
        Market_Size_Fragment.refreshItems(marketSizeFragment.getActivity());
    }

    /**
     * Kept from construction to reach the fragment's button, popup and activity.
     */
    final Market_Size_Fragment marketSizeFragment;
}
