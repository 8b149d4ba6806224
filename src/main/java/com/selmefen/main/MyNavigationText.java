/*
 * Title bar with a title, a left button and a share button, inflated into itself. Each setter
 * makes its button visible and stores its callback; onClick dispatches by view id, calling
 * onAction for the left button and onResult for share.
 */
package com.selmefen.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public class MyNavigationText extends FrameLayout implements View.OnClickListener {

	private TextView titleText;
	private ImageButton leftButton;
	private ImageButton shareButton;	
	private ActionCallback leftListener;
	private ResultCallback shareListener;
	
	
	public MyNavigationText(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's views to this view, so the lookups
		// below find them.
		inflater.inflate(R.layout.mynavigationtext, this);
		
		leftButton = (ImageButton) findViewById(R.id.left_button);
		shareButton = (ImageButton) findViewById(R.id.share);
		titleText = (TextView)findViewById(R.id.title_text);
		
		leftButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	/**
	 * Shows the share button and replaces any earlier callback; passing null keeps the button
	 * visible but makes taps do nothing.
	 */
	public final void setShareListener(ResultCallback l) {
		shareButton.setVisibility(View.VISIBLE);
		this.shareListener = l;
	}	
	public final void setLeftListener(ActionCallback l) {
		leftButton.setVisibility(View.VISIBLE);
		this.leftListener = l;
	}
	
	public final void setTitle(String title) {
		titleText.setText(title);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			// Taps before a callback is set are ignored.
			if (leftListener != null) {
				leftListener.onAction();}
			break;
		case R.id.share:
			//分享按钮的监听器
			if (shareListener != null) {
				shareListener.onResult();		}
			break;
		}		
		
	}
	
}
