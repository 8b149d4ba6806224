package com.selmefen.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selmefen.popup.PriceComparisonPopup2;

/**
 * appliancePlatformNames supplies the request value and platformNames the label, so the two arrays
 * must stay aligned by position.
 */
final class PromotionModelsSpinnerListener implements AdapterView.OnItemClickListener {
	final Promotion_Models_Fragment fragment;
	
	PromotionModelsSpinnerListener(Promotion_Models_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Promotion_Models_Fragment.modelName = PriceComparisonPopup2.appliancePlatformNames[position];
		fragment.choiceButton.setText(PriceComparisonPopup2.platformNames[position]);
		Promotion_Models_Fragment.modelPopup.dismiss();
		Promotion_Models_Fragment.startDownload(fragment.getActivity());
	}
}
