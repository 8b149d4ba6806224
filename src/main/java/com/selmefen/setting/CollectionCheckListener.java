/*
 * Check-change callback for the collection check boxes; it keeps a reference to its
 * CollectionActivity, and its onCheckedChanged body is empty.
 */
package com.selmefen.setting;

import android.widget.CompoundButton;

final class CollectionCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final CollectionActivity activity;

	CollectionCheckListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
	}

}
