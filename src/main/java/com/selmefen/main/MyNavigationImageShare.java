/*
 * Title bar view with home text, a home button and a share button, inflated into itself. Both
 * buttons send clicks to the same onClick, which tells them apart by view id.
 */
package com.selmefen.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public class MyNavigationImageShare extends FrameLayout implements View.OnClickListener{

	
	private TextView homeText;
	private ImageButton shareButton;
	private ImageButton homeButton;
	private HomeShareListener shareListener;
	private HomeButtonListener homeListener;
	
	
	public MyNavigationImageShare(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must be inflated before the lookups below, which search the views it attaches
		// to this FrameLayout.
		inflater.inflate(R.layout.mynavigationimageshare, this);
		
		homeButton = (ImageButton) findViewById(R.id.home_button);
		shareButton = (ImageButton) findViewById(R.id.home_share);
		//分享按钮
		homeText = (TextView)findViewById(R.id.home_text);
		
		homeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}
	
	
	
	@Override
	public void onClick(View v) {
		// Ids other than the two buttons match no case and are ignored.
		switch (v.getId()) {
		case R.id.home_button:
			if (homeListener != null) {
				HomeButtonListener listener = homeListener;}
			break;
		case R.id.home_share:
			if (shareListener != null) {
				HomeShareListener listener = shareListener;		}
			break;
		}
	}
}
