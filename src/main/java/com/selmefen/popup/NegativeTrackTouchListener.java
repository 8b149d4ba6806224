/*
 * Dismisses a NegativeTrackPopup when a touch is released above or below dialog_rl in its content
 * view.
 */
package com.selmefen.popup;

import android.view.MotionEvent;
import android.view.View;

import com.selmefen.main.R;

final class NegativeTrackTouchListener implements View.OnTouchListener {
    NegativeTrackTouchListener(NegativeTrackPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int a = this.popup.contentView.findViewById(R.id.dialog_rl).getBottom();
        int b = this.popup.contentView.findViewById(R.id.dialog_rl).getTop();
        int c = (int) motionEvent.getY();
        // Here a is the bottom and b the top. With top 100 and bottom 900, a release at 950 or 50
        // dismisses, and one at 900 stays.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && (c > a || c < b)) {
            this.popup.dismiss();
        }
        // Consuming every event, ACTION_DOWN included, keeps the gesture's ACTION_UP coming to
        // this listener.
        return true;
    }

    final NegativeTrackPopup popup;
}
