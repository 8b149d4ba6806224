/*
 * Handles a tap in the shop contribution screen's category picker. It stores the tapped title in
 * categoryName and categoryText, sets imageView's icon, dismisses scalePopup, and then calls
 * startAllBrandsDownload with the fragment's activity.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class ShopCategoryClickListener implements AdapterView.OnItemClickListener {
    ShopCategoryClickListener(Shop_Contribution_Fragment fragment) {
        shopFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Shop_Contribution_Fragment.categoryName = MainActivity.attentionList.get(position).getTitle();
        Shop_Contribution_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
        // The position picks an attentionIds entry, which in turn indexes categoryIcons; both
        // lists must follow attentionList's order.
        Shop_Contribution_Fragment.imageView.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
        Shop_Contribution_Fragment.scalePopup.dismiss();
        Shop_Contribution_Fragment.startAllBrandsDownload(shopFragment.getActivity());
    }

    final Shop_Contribution_Fragment shopFragment;
}
