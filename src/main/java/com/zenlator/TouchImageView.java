/*
 * Image view for gallery items that stores the touch-down and touch-up x positions in the shared
 * GalleryAdapter and logs when they are equal. Every event is also passed to MainActivity.gallery,
 * so dragging an image still scrolls the carousel.
 */
package com.zenlator;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.selmefen.main.MainActivity;

final class TouchImageView extends ImageView
{
	final GalleryAdapter adapter;
	TouchImageView(GalleryAdapter adapter,Context context){
		super(context);
		this.adapter=adapter;
		
	}
	 public final boolean onTouchEvent(MotionEvent motionEvent)
	   {
	     switch (motionEvent.getAction())
	     {
	     case MotionEvent.ACTION_DOWN:
	       adapter.downX = motionEvent.getX();
	       Log.i("touch", adapter.downX + "+++++");
	       break;
	     case MotionEvent.ACTION_UP:
	       Log.i("touch", motionEvent.getX() + "-------");
	       adapter.upX = motionEvent.getX();
	       Log.i("touch", adapter.downX + "-------" + adapter.upX);
	       if (adapter.downX == adapter.upX)
	         Log.i("touch", motionEvent.getX() + "========");
	       break;
	     }
	     // The view's own handling decides the return value; the gallery's result is ignored.
	     boolean result= super.onTouchEvent(motionEvent);
	     MainActivity.gallery.onTouchEvent(motionEvent);
	     return result; 
	   }
}
