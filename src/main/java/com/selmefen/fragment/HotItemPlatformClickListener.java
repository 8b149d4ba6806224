/*
 * Applies a hot-item platform pick. The chosen name is saved and shown on choiceButton, then
 * choicePopup closes and refreshItems reloads with the new static model value.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.PlatformFilterPopup;

final class HotItemPlatformClickListener implements AdapterView.OnItemClickListener {
    HotItemPlatformClickListener(Hot_Item_Fragment fragment) {
        hotItemFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes platformNames. The result goes into the static model field
        // before refreshItems.
        Hot_Item_Fragment.model = PlatformFilterPopup.platformNames[position];
        hotItemFragment.choiceButton.setText(Hot_Item_Fragment.model);
        hotItemFragment.choicePopup.dismiss();
        Hot_Item_Fragment.refreshItems(hotItemFragment.getActivity());
    }

    /**
     * The fragment whose button and popup this listener updates.
     */
    final Hot_Item_Fragment hotItemFragment;
}
