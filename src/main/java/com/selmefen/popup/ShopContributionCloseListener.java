/*
 * Dismisses the ShopContributionPopup it holds whenever its view, the popup's close image, is
 * clicked.
 */
package com.selmefen.popup;

import android.view.View;

final class ShopContributionCloseListener implements View.OnClickListener {
    ShopContributionCloseListener(ShopContributionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }

    final ShopContributionPopup popup;
}
