/*
 * Handles a pick in the best-selling platform popup. It stores the chosen name in the fragment's
 * static platform field, shows it on the choice button, closes the popup and reloads data for the
 * host activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.PlatformFilterPopup;

final class BestSellingPlatformClickListener implements AdapterView.OnItemClickListener {
    BestSellingPlatformClickListener(BestSellingModels_Fragment fragment) {
        bestSellingFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes platformNames directly, so the popup rows must follow that
        // array's order. The static platform field is set before loadData runs.
        BestSellingModels_Fragment.platform = PlatformFilterPopup.platformNames[position];
        bestSellingFragment.choiceButton.setText(BestSellingModels_Fragment.platform);
        bestSellingFragment.platformPopup.dismiss();
        BestSellingModels_Fragment.loadData(bestSellingFragment.getActivity());
    }

    /**
     * Fixed at construction; used to reach the button, the popup and the host activity.
     */
    final BestSellingModels_Fragment bestSellingFragment;
}
