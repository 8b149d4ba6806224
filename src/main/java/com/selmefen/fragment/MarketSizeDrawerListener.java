/*
 * Action callback for the market-size screen. Every onAction call toggles the shared static
 * HomeActivity.slidingMenu, alternating it between open and closed.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class MarketSizeDrawerListener implements ActionCallback {
    MarketSizeDrawerListener(Market_Size_Fragment fragment) {
        marketSizeFragment = fragment;
    }

    @Override
    public final void onAction() {
        HomeActivity.slidingMenu.toggle();
    }

    final Market_Size_Fragment marketSizeFragment;
}
