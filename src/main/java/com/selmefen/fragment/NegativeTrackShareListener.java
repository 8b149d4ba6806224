/*
 * Builds a new DialogHelper on each callback and shows the share dialog over the fragment's
 * activity, so the fragment must be attached when it fires.
 */
package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Share callback for the negative track screen. It opens the share dialog.
 */
final class NegativeTrackShareListener implements ResultCallback {
    NegativeTrackShareListener(Negative_Track_Fragment fragment) {
        negativeTrackFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(negativeTrackFragment.getActivity());
    }

    final Negative_Track_Fragment negativeTrackFragment;
}
