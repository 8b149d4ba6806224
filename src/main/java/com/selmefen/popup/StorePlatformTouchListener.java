/*
 * Attached by StorePlatformPopup to its content view, it reads the popup's contentView on every
 * event to find the inner layout's top edge afresh.
 */
package com.selmefen.popup;

import android.view.MotionEvent;
import android.view.View;

import com.selmefen.main.R;

/**
 * Dismisses the popup when a finger lifts above the top of R.id.popup_layout within the content
 * view.
 */
final class StorePlatformTouchListener implements View.OnTouchListener {

	final StorePlatformPopup popup;

	StorePlatformTouchListener(StorePlatformPopup popup) {
		this.popup = popup;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final boolean onTouch(View v, MotionEvent event) {

		// 如果抬起时触摸位置在弹出布局上方则关闭Popup
		int height = popup.contentView.findViewById(R.id.popup_layout).getTop();
		int y = (int) event.getY();
		// Only the lift decides: with that top at 120 and a lift at y 80 the popup closes, while a
		// lift at y 150 leaves it open.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {

				popup.dismiss();
			}
		}
		// Every event is consumed, not only ACTION_UP.
		return true;
	}
}
