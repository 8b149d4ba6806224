/*
 * Turns a tap on a shop list row into a new contribution download: the row's model name and, in
 * one case, the brand are written to static fields of Shop_Contribution_Fragment before
 * startContributionDownload runs with the fragment's activity. The listener keeps nothing but the
 * fragment, so all chosen state lives in those shared statics and is seen by every other user of
 * them.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.data.ShopContributionData;

final class ShopListClickListener implements AdapterView.OnItemClickListener {
    ShopListClickListener(Shop_Contribution_Fragment fragment) {
        shopFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes the model names of the first dataList entry. dataList must be non-empty
        // and that entry must hold more than position names.
        Shop_Contribution_Fragment.modelName = (String) ((ShopContributionData) Shop_Contribution_Fragment.dataList.get(0)).getNames().get(position);
        // brandName is replaced from summaryList only while the choice button reads "全部".
        // Otherwise the previous brandName is kept.
        if (shopFragment.choiceButton.getText().toString().equals("全部"))
            Shop_Contribution_Fragment.brandName = (String) Shop_Contribution_Fragment.summaryList.get(position);
        Shop_Contribution_Fragment.startContributionDownload(shopFragment.getActivity());
    }

    final Shop_Contribution_Fragment shopFragment;
}
