/*
 * Handles a pick in the promotion-models category popup. It stores the chosen title in
 * categoryName, shows it with its icon, closes scalePopup and calls startDownload.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

final class PromotionModelsCategoryClickListener implements AdapterView.OnItemClickListener {
	final Promotion_Models_Fragment fragment;
	
	PromotionModelsCategoryClickListener(Promotion_Models_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Promotion_Models_Fragment.categoryName = MainActivity.attentionList.get(position).getTitle();
		Promotion_Models_Fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
		// The same position indexes attentionList and attentionIds. The id from attentionIds, not
		// the position, picks the icon in categoryIcons.
		Promotion_Models_Fragment.imageView.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(position)]);
		Promotion_Models_Fragment.scalePopup.dismiss();
		// categoryName is set above before startDownload runs.
		Promotion_Models_Fragment.startDownload(fragment.getActivity());
	}
}
