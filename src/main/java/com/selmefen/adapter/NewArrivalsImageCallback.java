/*
 * Shows a loaded image in the ImageView on the adapter's list whose tag equals its URL; when no
 * view carries that tag, as after the row is recycled for another URL, the image is dropped.
 */
package com.selmefen.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zenlator.ImageCallback;

final class NewArrivalsImageCallback implements ImageCallback {
    final NewArrivalsAdapter adapter;

    NewArrivalsImageCallback(NewArrivalsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(Drawable imageDrawable, String imageUrl) {
        ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
        if (imageView != null) {
            imageView.setImageDrawable(imageDrawable);
        }
    }
}
