/*
 * Handles a pick in the price-index category popup. It stores the chosen title in categoryName,
 * updates the label and icon, closes scalePopup and calls startDownload.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class PriceIndexCategoryClickListener implements AdapterView.OnItemClickListener {
	final Price_Index_Fragment fragment;
	
	PriceIndexCategoryClickListener(Price_Index_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Price_Index_Fragment.categoryName = MainActivity.attentionList.get(position).getTitle();
		Price_Index_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
		// attentionIds is indexed by the same position as attentionList, and the id it holds picks
		// the entry in categoryIcons.
		Price_Index_Fragment.categoryImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
		Price_Index_Fragment.scalePopup.dismiss();
		// categoryName already holds the new title when the download starts.
		Price_Index_Fragment.startDownload(fragment.getActivity());
	}
}
