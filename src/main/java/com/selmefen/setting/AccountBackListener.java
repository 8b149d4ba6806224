/*
 * Back-button callback for account management; onBack simply finishes the
 * AccountmanagementActivity passed in at construction.
 */
package com.selmefen.setting;

import com.selmefen.main.BackListener;

final class AccountBackListener implements BackListener {
	final AccountmanagementActivity activity;

	AccountBackListener(AccountmanagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBack() {
		activity.finish();
	}
}
