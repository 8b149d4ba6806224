/*
 * Bar view with a single share image button, inflated from its layout into itself, with the view
 * registered as the button's click listener.
 */
package com.selmefen.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class MyNavigationShareImage extends FrameLayout implements View.OnClickListener{
	
	
	private ImageButton rightButton;
	private ShareButtonListener rightListener;
	public MyNavigationShareImage(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating into this makes the button a child of this view, so the lookup below finds it.
		inflater.inflate(R.layout.mynavigationishareimage, this);
		
		rightButton = (ImageButton) findViewById(R.id.share_right_button);
		
		rightButton.setOnClickListener(this);
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_right_button:
			if (rightListener != null) {
				ShareButtonListener listener = rightListener;}
			break;
		}
	}
}
