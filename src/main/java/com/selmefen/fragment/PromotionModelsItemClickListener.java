/*
 * Opens the clicked promotion's link by parsing the row's "Url" entry into a URI and starting an
 * ACTION_VIEW intent from the fragment.
 */
package com.selmefen.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class PromotionModelsItemClickListener implements AdapterView.OnItemClickListener {
	final Promotion_Models_Fragment fragment;
	
	PromotionModelsItemClickListener(Promotion_Models_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes mapList directly, so it must line up with the rows the adapter shows.
		// If the "Url" entry is null, toString throws.
		intent.setData(Uri.parse(Promotion_Models_Fragment.mapList.get(position).get("Url").toString()));
		intent.setAction(Intent.ACTION_VIEW);
		fragment.startActivity(intent);
	}
}
