/*
 * Dismisses the NegativeTrackPopup it holds whenever its view, the popup's close image, is
 * clicked.
 */
package com.selmefen.popup;

import android.view.View;

final class NegativeTrackCloseListener implements View.OnClickListener {
    NegativeTrackCloseListener(NegativeTrackPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }

    final NegativeTrackPopup popup;
}
