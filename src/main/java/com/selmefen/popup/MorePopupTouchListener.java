package com.selmefen.popup;

import android.view.MotionEvent;
import android.view.View;

import com.selmefen.main.R;

/**
 * Same rule as StorePlatformTouchListener, measured against R.id.pop_layout: lifting above its
 * top dismisses, and every event is consumed.
 */
final class MorePopupTouchListener implements View.OnTouchListener {
	
	final MorePopup popup;
	
	MorePopupTouchListener(MorePopup popup) {
		this.popup = popup;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public final boolean onTouch(View v, MotionEvent event) {

		// 如果抬起时触摸位置在弹出布局上方则关闭Popup
		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
