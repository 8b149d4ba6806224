/*
 * Handles a tap in the best-selling screen's category picker. The tapped row's title becomes the
 * static category and the label text, and the header icon is updated. The popup is then dismissed
 * and loadData runs for the fragment's activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class BestSellingCategoryClickListener implements AdapterView.OnItemClickListener {
    BestSellingCategoryClickListener(BestSellingModels_Fragment fragment) {
        bestSellingFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BestSellingModels_Fragment.category = MainActivity.attentionList.get(position).getTitle();
        BestSellingModels_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
        // The tapped position indexes attentionIds, and that value indexes categoryIcons, so
        // attentionIds must stay aligned with attentionList row by row.
        BestSellingModels_Fragment.headerImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
        BestSellingModels_Fragment.morePopup.dismiss();
        BestSellingModels_Fragment.loadData(bestSellingFragment.getActivity());
    }

    final BestSellingModels_Fragment bestSellingFragment;
}
