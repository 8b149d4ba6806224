/*
 * Action callback for the hot-item screen. Each onAction call toggles the shared static
 * HomeActivity.slidingMenu open or closed.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class HotItemDrawerListener implements ActionCallback {
    HotItemDrawerListener(Hot_Item_Fragment fragment) {
        hotItemFragment = fragment;
    }

    @Override
    public final void onAction() {
        HomeActivity.slidingMenu.toggle();
    }

    final Hot_Item_Fragment hotItemFragment;
}
