/*
 * When a negative-track row is tapped, that row's brand name is stored in the shared bandValue and
 * a brand-level request starts for it.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.data.BadReviewRecord;

final class NegativeTrackListClickListener implements AdapterView.OnItemClickListener {
	final Negative_Track_Fragment fragment;

	NegativeTrackListClickListener(Negative_Track_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the static items list directly, so that list must be the one
		// backing the view.
		Negative_Track_Fragment.bandValue = ((BadReviewRecord) Negative_Track_Fragment.items.get(position)).getBrandName();
		Negative_Track_Fragment.requestBrandData(fragment.getActivity());
	}
}
