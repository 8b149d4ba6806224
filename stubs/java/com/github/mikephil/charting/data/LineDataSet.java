// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineDataSet extends DataSet {
	public float lineWidth = 1f, circleSize = 3f;
	public int circleColor = color;

	public LineDataSet(ArrayList<Entry> yVals, String label) {
		super(yVals, label);
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public void setCircleSize(float size) {
		circleSize = size;
	}

	public void setCircleColor(int color) {
		circleColor = color;
	}
}
