/*
 * Closes a HotItemPopup when a touch is released vertically outside its hot_item_brill_ll area.
 */
package com.selmefen.popup;

import android.view.MotionEvent;
import android.view.View;

import com.selmefen.main.R;

final class HotItemTouchListener implements View.OnTouchListener {
    HotItemTouchListener(HotItemPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int bottom=this.popup.contentView.findViewById(R.id.hot_item_brill_ll).getBottom();
        int top=this.popup.contentView.findViewById(R.id.hot_item_brill_ll).getTop();
        int a=(int) motionEvent.getY();
        // Y is measured in contentView, but top and bottom are relative to the area's parent, so
        // the area must sit directly in contentView. With top 200 and bottom 800, a release at 850
        // dismisses and one at 800 stays.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP&&(a>bottom||a<top)) {
            this.popup.dismiss();
        }
        return true;
    }

    final HotItemPopup popup;
}
