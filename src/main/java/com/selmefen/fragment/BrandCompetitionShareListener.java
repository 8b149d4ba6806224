/*
 * Each call builds a new DialogHelper, and getActivity must return the fragment's attached
 * activity at that moment so the dialog has a host.
 */
package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Share callback for brand competition. It opens the share dialog on the host activity.
 */
final class BrandCompetitionShareListener implements ResultCallback {
    BrandCompetitionShareListener(Brand_Competition_Fragment fragment) {
        brandCompetitionFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(brandCompetitionFragment.getActivity());
    }

    final Brand_Competition_Fragment brandCompetitionFragment;
}
