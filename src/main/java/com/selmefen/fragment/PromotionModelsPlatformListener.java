/*
 * Reacts to a row tap in the platform popup: stores the row's request value, relabels the choice
 * button, closes the popup, then starts the fragment's download.
 */
package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.StorePlatformPopup;

/**
 * appliancePlatformNames supplies the request value and platformNames the label, so the two arrays
 * must stay aligned by position.
 */
final class PromotionModelsPlatformListener implements AdapterView.OnItemClickListener {
	final Promotion_Models_Fragment fragment;
	
	PromotionModelsPlatformListener(Promotion_Models_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// For row 4 this stores "国美电器" while the button shows "国美在线"; the two arrays differ only
		// there.
		Promotion_Models_Fragment.modelName = StorePlatformPopup.appliancePlatformNames[position];
		fragment.choiceButton.setText(StorePlatformPopup.platformNames[position]);
		Promotion_Models_Fragment.modelPopup.dismiss();
		Promotion_Models_Fragment.startDownload(fragment.getActivity());
	}
}
