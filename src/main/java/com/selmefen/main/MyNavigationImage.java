/*
 * Title bar view holding a title text and a right image button, built by inflating its layout into
 * itself and registering itself as the button's click listener.
 */
package com.selmefen.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public class MyNavigationImage extends FrameLayout implements View.OnClickListener {
	
	private TextView titleText;	
	private ImageButton rightButton;
	private RightButtonListener rightListener;
	
	
	public MyNavigationImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root adds the layout's views under this FrameLayout, so the
		// findViewById calls below find them; they return null if the layout lacks those ids.
		inflater.inflate(R.layout.mynavigationimage, this);
		
		rightButton = (ImageButton) findViewById(R.id.right_button);
		titleText = (TextView)findViewById(R.id.texttv01);
		
		rightButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_button:
			if (rightListener != null) {
				RightButtonListener listener = rightListener;}
			break;
		}
	}

}
