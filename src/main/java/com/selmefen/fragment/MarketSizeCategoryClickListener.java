/*
 * Handles a tap in the market-size screen's category picker. It sets categoryName and categoryText
 * from the tapped title, updates categoryImage, dismisses categoryPopup and finally calls
 * refreshItems with the fragment's activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class MarketSizeCategoryClickListener implements AdapterView.OnItemClickListener {
    MarketSizeCategoryClickListener(Market_Size_Fragment fragment) {
        marketSizeFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Market_Size_Fragment.categoryName = MainActivity.attentionList.get(position).getTitle();
        Market_Size_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
        // The row position goes through attentionIds to choose the categoryIcons entry, so both
        // lists must line up with attentionList.
        Market_Size_Fragment.categoryImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
        Market_Size_Fragment.categoryPopup.dismiss();
        Market_Size_Fragment.refreshItems(marketSizeFragment.getActivity());
    }

    final Market_Size_Fragment marketSizeFragment;
}
