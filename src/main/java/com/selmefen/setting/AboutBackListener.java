/*
 * Back-button callback for the about screen that finishes the AboutActivity it was constructed
 * with.
 */
package com.selmefen.setting;

import com.selmefen.main.BackListener;

final class AboutBackListener implements BackListener {
	final AboutActivity activity;

	AboutBackListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBack() {
		activity.finish();
	}
}
