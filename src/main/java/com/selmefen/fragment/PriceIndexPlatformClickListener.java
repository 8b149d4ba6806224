/*
 * Handles a pick in the price-index platform popup: the name taken from
 * PlatformFilterPopup.platformNames by position is stored in the static modelName field and shown
 * on the choice button.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.PlatformFilterPopup;

/**
 * One platformNames entry serves as both the button label and the request value. The download
 * starts after the popup closes.
 */
final class PriceIndexPlatformClickListener implements AdapterView.OnItemClickListener {
	final Price_Index_Fragment fragment;
	
	PriceIndexPlatformClickListener(Price_Index_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Price_Index_Fragment.modelName = PlatformFilterPopup.platformNames[position];
		fragment.choiceButton.setText(Price_Index_Fragment.modelName);
		Price_Index_Fragment.choicePopup.dismiss();
		// Called last so the download runs with modelName already set.
		Price_Index_Fragment.startDownload(fragment.getActivity());
	}
}
