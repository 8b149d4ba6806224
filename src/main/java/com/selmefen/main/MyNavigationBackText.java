/*
 * Title bar with a title and a back button, inflated into itself; a tap on the back button calls
 * the BackListener given to setBackListener.
 */
package com.selmefen.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public class MyNavigationBackText extends FrameLayout implements View.OnClickListener {

	private TextView titleText;
	private ImageButton backButton;
	private BackListener backListener;
	
	public MyNavigationBackText(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is attached to this view, so findViewById below searches it.
		inflater.inflate(R.layout.mynavigationbacktext, this);
		
		backButton = (ImageButton) findViewById(R.id.back_left_button);
		titleText = (TextView)findViewById(R.id.back_title_text);
		
		backButton.setOnClickListener(this);
	}
	
	/**
	 * Makes the back button visible as the listener is stored; a later call replaces the listener.
	 */
	public final void setBackListener(BackListener l) {
		backButton.setVisibility(View.VISIBLE);
		this.backListener = l;
	}
	
	public final void setTitle(String title) {
		titleText.setText(title);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_left_button:
			// Without a listener a tap does nothing.
			if (backListener != null) {
				backListener.onBack();
			}
			break;

		default:
			break;
		}
	}
	
}
