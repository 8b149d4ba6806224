/*
 * Reacts to a pick in the negative-track category popup. The chosen row of
 * MainActivity.attentionList becomes the stored category value, the label and the icon. The popup
 * then closes and a new request starts for that category.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class NegativeTrackCategoryClickListener implements AdapterView.OnItemClickListener {
	final Negative_Track_Fragment fragment;

	NegativeTrackCategoryClickListener(Negative_Track_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Negative_Track_Fragment.categoryValue = MainActivity.attentionList.get(position).getTitle();
		Negative_Track_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
		// attentionIds maps the popup position to an index into categoryIcons, so it must share
		// the order of attentionList.
		Negative_Track_Fragment.categoryImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
		Negative_Track_Fragment.categoryPopup.dismiss();
		Negative_Track_Fragment.requestData(fragment.getActivity());
	}
}
