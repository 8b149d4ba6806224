/*
 * Dismisses a PriceComparisonPopup when a touch is released above the top of popup_layout.
 */
package com.selmefen.popup;

import android.view.MotionEvent;
import android.view.View;

import com.selmefen.main.R;

final class PriceComparisonTouchListener implements View.OnTouchListener {
    PriceComparisonTouchListener(PriceComparisonPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int b = popup.contentView.findViewById(R.id.popup_layout).getTop();

        int a = (int) motionEvent.getY();
        // Only the top edge counts. With top 300, a release at 120 dismisses, while one at 500 or
        // below the list does not.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && a < b) {
            popup.dismiss();
        }
        return true;
    }

    final PriceComparisonPopup popup;
}
