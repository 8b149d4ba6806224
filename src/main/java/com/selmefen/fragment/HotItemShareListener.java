/*
 * Creates a new DialogHelper on each callback and shows the share dialog over the fragment's
 * activity, which must be attached at that time.
 */
package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Share callback for the hot item screen. It shows the share dialog.
 */
final class HotItemShareListener implements ResultCallback {
    HotItemShareListener(Hot_Item_Fragment fragment) {
        hotItemFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(hotItemFragment.getActivity());
    }

    final Hot_Item_Fragment hotItemFragment;
}
