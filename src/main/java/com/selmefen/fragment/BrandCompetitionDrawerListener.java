/*
 * Action callback for the brand competition screen. Each onAction call toggles the shared static
 * HomeActivity.slidingMenu, so repeated calls alternate its state.
 */
package com.selmefen.fragment;

import com.selmefen.main.ActionCallback;
import com.selmefen.main.HomeActivity;

final class BrandCompetitionDrawerListener implements ActionCallback {
    BrandCompetitionDrawerListener(Brand_Competition_Fragment fragment) {
        brandCompetitionFragment = fragment;
    }

    @Override
    public final void onAction() {
        HomeActivity.slidingMenu.toggle();
    }

    final Brand_Competition_Fragment brandCompetitionFragment;
}
