/*
 * Each callback builds a new DialogHelper and shows the share dialog on the fragment's activity,
 * so it must fire while the fragment is attached.
 */
package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Share callback for the best-selling screen. It shows the share dialog.
 */
final class BestSellingShareListener implements ResultCallback {
    BestSellingShareListener(BestSellingModels_Fragment fragment) {
        bestSellingFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(bestSellingFragment.getActivity());
    }

    final BestSellingModels_Fragment bestSellingFragment;
}
