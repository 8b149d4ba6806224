/*
 * Each callback creates a new DialogHelper and shows the share dialog on the fragment's activity,
 * so the fragment must be attached at that time.
 */
package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Share callback for the market size screen. It opens the share dialog.
 */
final class MarketSizeShareListener implements ResultCallback {
    MarketSizeShareListener(Market_Size_Fragment fragment) {
        marketSizeFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(marketSizeFragment.getActivity());
    }

    final Market_Size_Fragment marketSizeFragment;
}
