/*
 * Receives a loaded drawable, which may be null, together with its URL.
 */
package com.zenlator;

import android.graphics.drawable.Drawable;

public abstract interface ImageCallback
{
  public abstract void onImageLoaded(Drawable drawable, String url);
}
