/*
 * Holds only the shop fragment and makes a new DialogHelper on each result, so no dialog state
 * carries over between shares; the activity is taken at the moment of the call.
 */
package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Share callback for the shop screen. It opens the share dialog on the host activity.
 */
final class ShopShareListener implements ResultCallback {
    ShopShareListener(Shop_Contribution_Fragment fragment) {
        shopFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(shopFragment.getActivity());
    }

    final Shop_Contribution_Fragment shopFragment;
}
