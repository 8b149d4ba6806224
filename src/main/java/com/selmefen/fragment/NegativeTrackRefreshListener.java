package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Refresh callback for the negative track screen. It opens the share dialog instead of reloading.
 */
final class NegativeTrackRefreshListener implements ResultCallback {
    NegativeTrackRefreshListener(Negative_Track_Fragment fragment) {
        negativeTrackFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(negativeTrackFragment.getActivity());
    }

    final Negative_Track_Fragment negativeTrackFragment;
}
