/*
 * Handles a tap in the brand competition screen's category picker. It copies the tapped row's
 * title into the static category field and the label, swaps the header icon, dismisses morePopup,
 * and finally calls loadData with the fragment's activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class BrandCompetitionCategoryClickListener implements AdapterView.OnItemClickListener {
    BrandCompetitionCategoryClickListener(Brand_Competition_Fragment fragment) {
        brandCompetitionFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Brand_Competition_Fragment.category = MainActivity.attentionList.get(position).getTitle();
        Brand_Competition_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
        // Position 3, for example, reads attentionIds.get(3) and uses that number as the index
        // into categoryIcons.
        Brand_Competition_Fragment.headerImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
        Brand_Competition_Fragment.morePopup.dismiss();
        Brand_Competition_Fragment.loadData(brandCompetitionFragment.getActivity());
    }

    final Brand_Competition_Fragment brandCompetitionFragment;
}
