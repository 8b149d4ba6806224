/*
 * Handles a pick in the new-arrivals category popup. It records the chosen category's title,
 * updates the label and icon, closes the popup and asks for the list again.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class NewArrivalsCategoryClickListener implements AdapterView.OnItemClickListener {
	final New_Arrivals_Fragment fragment;
	
	NewArrivalsCategoryClickListener(New_Arrivals_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		New_Arrivals_Fragment.categoryValue = MainActivity.attentionList.get(position).getTitle();
		New_Arrivals_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
		// position indexes attentionList and attentionIds in step. The id found at that position,
		// not the position itself, selects the icon in categoryIcons.
		New_Arrivals_Fragment.categoryImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
		New_Arrivals_Fragment.categoryPopup.dismiss();
		// The static categoryValue has already been replaced by this point, so a request made here
		// no longer sees the old category.
		New_Arrivals_Fragment.requestData(fragment.getActivity());
	}
}
