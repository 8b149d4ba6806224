package com.selmefen.fragment;

import com.selmefen.dialog.DialogHelper;
import com.selmefen.main.ResultCallback;

/**
 * Refresh callback for brand competition. It opens the share dialog on the host activity instead
 * of reloading.
 */
final class BrandCompetitionRefreshListener implements ResultCallback {
    BrandCompetitionRefreshListener(Brand_Competition_Fragment fragment) {
        brandCompetitionFragment = fragment;
    }

    @Override
    public final void onResult() {
        new DialogHelper().showShareDialog(brandCompetitionFragment.getActivity());
    }

    final Brand_Competition_Fragment brandCompetitionFragment;
}
