/*
 * Delivers a loaded image to whichever view in the adapter's list is tagged with its URL. If no
 * view carries that tag now, the image is dropped.
 */
package com.selmefen.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zenlator.ImageCallback;

final class PromotionImageCallback implements ImageCallback {
	final PromotionModelsAdapter adapter;

	PromotionImageCallback(PromotionModelsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onImageLoaded(Drawable drawable, String imageUrl) {
		ImageView iv = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if (iv != null)
			iv.setImageDrawable(drawable);
	}
}
