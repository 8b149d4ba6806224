/*
 * Action callback for the shop contribution screen. Each onAction call toggles the shared static
 * HomeActivity.slidingMenu open or closed.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class ShopDrawerListener implements ActionCallback {
    ShopDrawerListener(Shop_Contribution_Fragment fragment) {
        shopFragment = fragment;
    }

    @Override
    public final void onAction() {
        HomeActivity.slidingMenu.toggle();
    }

    final Shop_Contribution_Fragment shopFragment;
}
