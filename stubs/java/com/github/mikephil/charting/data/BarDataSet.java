// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarDataSet extends DataSet {
	public BarDataSet(ArrayList<BarEntry> yVals, String label) {
		super(yVals, label);
	}
}
