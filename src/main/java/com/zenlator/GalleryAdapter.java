/*
 * Feeds an endless carousel of image views. getCount reports Integer.MAX_VALUE, and getView wraps
 * the position over the image list, looking up each bitmap in MainActivity.bitmapCache by the list
 * element. Each new view is a TouchImageView that writes downX and upX into this adapter. The
 * context is cast to View.OnTouchListener, so it must implement it.
 */
package com.zenlator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.selmefen.main.MainActivity;
import com.selmefen.main.StyleableIds;

import java.util.List;

public final class GalleryAdapter extends BaseAdapter
{
  
  private List images;
  private Context context;
  public static final BaseAdapter emptyAdapter = null;
  /**
   * Written by TouchImageView on touch-down and touch-up.
   */
  float downX = 0.0F;
  float upX = 0.0F;
  
  public GalleryAdapter(List images, Context context)
  {
    this.images = images;
    this.context = context;
    TypedArray typedArray = context.obtainStyledAttributes(StyleableIds.androidTextAttrs);
    typedArray.recycle();
  }

  public final int getCount()
   {
	  // The huge count lets the gallery scroll in either direction almost forever. getItem does
	  // not wrap, so it needs positions below images.size().
	  return Integer.MAX_VALUE;
    
    
  }

  public final Object getItem(int position)
  {
    return images.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }
  

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView imageView ;
    if (convertView==null){

      imageView = new TouchImageView(this,context);
    	// The position wraps with modulo; with 3 images, position 7 maps to index 1. An empty list
    	// makes the modulo throw ArithmeticException.
    	Bitmap localBitmap = (Bitmap)MainActivity.bitmapCache.get(images.get(position % images.size()));
    	if (localBitmap == null)
    		localBitmap = (Bitmap)MainActivity.bitmapCache.get("background_non_load");
        imageView.setImageBitmap(localBitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
    } else
      imageView = (ImageView)convertView;

    imageView.setOnClickListener(new ItemClickListener(this));
    // the image takes the touch, so it is the image that pauses the carousel while touched
    imageView.setOnTouchListener((View.OnTouchListener) context);
    return imageView ;
  }
 
}
