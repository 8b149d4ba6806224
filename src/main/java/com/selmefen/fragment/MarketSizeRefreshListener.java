package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Refresh callback for the market size screen. It opens the share dialog instead of reloading.
 */
final class MarketSizeRefreshListener implements ResultCallback {
    MarketSizeRefreshListener(Market_Size_Fragment fragment) {
        marketSizeFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(marketSizeFragment.getActivity());
    }

    final Market_Size_Fragment marketSizeFragment;
}
