/*
 * A Gallery that moves exactly one item per fling. The fling direction is turned into a left or
 * right d-pad key press, and the stock key handling shifts by one position. Scrolling is passed
 * through unchanged.
 */
package com.zenlator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class Mygallery extends Gallery {
 	public Mygallery(Context context,AttributeSet attr){
 		super(context,attr);
 	}
 	public Mygallery(Context context, AttributeSet attrs, int defStyle) {    
 	    super(context, attrs, defStyle);    
 	}    

 	// Turns a fling into a single-item step instead of a free scroll.
 	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,    
 	        float velocityY) {    

 	    int keyCode;    
 	    // A finger moving right (e2 after e1) means going back to the previous item, so it maps to
 	    // DPAD_LEFT; any other direction maps to DPAD_RIGHT.
 	    if(e2.getX() > e1.getX()){
 	        keyCode = KeyEvent.KEYCODE_DPAD_LEFT;    
 	    }else{
 	        keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;    
 	    }    
 	    onKeyDown(keyCode, null);    

 	    return false;    
 	}    
 	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,    
 	        float distanceY) {    
 	    return super.onScroll(e1, e2, distanceX, distanceY);    
 	}    


}
