// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
// The settings only tune looks; the stand-in keeps them.
package com.github.mikephil.charting.utils;

public class XLabels {
	public enum XLabelPosition {
		BOTTOM
	}

	XLabelPosition position = XLabelPosition.BOTTOM;
	int spaceBetweenLabels;
	boolean avoidFirstLastClipping, centerXLabelText;

	public void setPosition(XLabelPosition position) {
		this.position = position;
	}

	public void setSpaceBetweenLabels(int spaces) {
		spaceBetweenLabels = spaces;
	}

	public void setAvoidFirstLastClipping(boolean enabled) {
		avoidFirstLastClipping = enabled;
	}

	public void setCenterXLabelText(boolean enabled) {
		centerXLabelText = enabled;
	}
}
