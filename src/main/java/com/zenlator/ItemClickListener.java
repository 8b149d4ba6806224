/*
 * Click listener set on each gallery image; its onClick is empty, so taps do nothing.
 */
package com.zenlator;

import android.view.View;

final class ItemClickListener implements android.view.View.OnClickListener
{
  final GalleryAdapter adapter;

  ItemClickListener(GalleryAdapter galleryAdapter){
	  adapter=galleryAdapter;
  }
  


  public final void onClick(View view)
  {
	 }
}
