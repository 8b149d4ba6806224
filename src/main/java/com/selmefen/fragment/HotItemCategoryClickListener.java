/*
 * Handles a tap in the hot-item screen's category picker. It stores the tapped title in
 * categoryName, shows it in categoryText, sets the matching icon, dismisses categoryPopup and
 * calls refreshItems for the fragment's activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class HotItemCategoryClickListener implements AdapterView.OnItemClickListener {
    HotItemCategoryClickListener(Hot_Item_Fragment fragment) {
        hotItemFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Hot_Item_Fragment.categoryName = MainActivity.attentionList.get(position).getTitle();
        Hot_Item_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
        // The position is mapped through attentionIds to an index into categoryIcons.
        Hot_Item_Fragment.categoryImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
        Hot_Item_Fragment.categoryPopup.dismiss();
        Hot_Item_Fragment.refreshItems(hotItemFragment.getActivity());
    }

    final Hot_Item_Fragment hotItemFragment;
}
