/*
 * Action callback for the negative-review screen. Each onAction call toggles the shared static
 * HomeActivity.slidingMenu, so repeated calls alternate it between open and closed.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class NegativeTrackDrawerListener implements ActionCallback {
    NegativeTrackDrawerListener(Negative_Track_Fragment fragment) {
        negativeTrackFragment = fragment;
    }

    @Override
    public final void onAction() {
        HomeActivity.slidingMenu.toggle();
    }

    final Negative_Track_Fragment negativeTrackFragment;
}
