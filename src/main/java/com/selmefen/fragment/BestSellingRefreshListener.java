package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Refresh callback for the best-selling screen. It shows the share dialog instead of reloading.
 */
final class BestSellingRefreshListener implements ResultCallback {
    BestSellingRefreshListener(BestSellingModels_Fragment fragment) {
        bestSellingFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(bestSellingFragment.getActivity());
    }

    final BestSellingModels_Fragment bestSellingFragment;
}
