/*
 * Dismisses a ShopContributionPopup when a touch is released above or below
 * dialog_shop_contribution_rl in its content view.
 */
package com.selmefen.popup;

import android.view.MotionEvent;
import android.view.View;

import com.selmefen.main.R;

final class ShopContributionTouchListener implements View.OnTouchListener {
    ShopContributionTouchListener(ShopContributionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int a = this.popup.contentView.findViewById(R.id.dialog_shop_contribution_rl).getBottom();
        int b = this.popup.contentView.findViewById(R.id.dialog_shop_contribution_rl).getTop();
        int c = (int) motionEvent.getY();
        // Here a is the bottom and b the top. With top 100 and bottom 900, a release at 950 or 50
        // dismisses, and one at 900 stays; every event is consumed so ACTION_UP keeps arriving.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && (c > a || c < b)) {
            this.popup.dismiss();
        }
        return true;
    }

    final ShopContributionPopup popup;
}
