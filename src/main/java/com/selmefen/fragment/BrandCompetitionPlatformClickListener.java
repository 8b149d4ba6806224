/*
 * Handles a pick in the brand-competition platform popup. The name is saved to the static model
 * field and shown on the choice button, then the popup closes and loadData runs for the host
 * activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.PlatformFilterPopup;

final class BrandCompetitionPlatformClickListener implements AdapterView.OnItemClickListener {
    BrandCompetitionPlatformClickListener(Brand_Competition_Fragment fragment) {
        brandCompetitionFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The platform name picked by row position is stored in the static model field before
        // loadData. Rows must follow the platformNames order.
        Brand_Competition_Fragment.model = PlatformFilterPopup.platformNames[position];
        brandCompetitionFragment.choiceButton.setText(Brand_Competition_Fragment.model);
        brandCompetitionFragment.platformPopup.dismiss();
        Brand_Competition_Fragment.loadData(brandCompetitionFragment.getActivity());
    }

    /**
     * The fragment passed in; its button, popup and activity are read on every click.
     */
    final Brand_Competition_Fragment brandCompetitionFragment;
}
