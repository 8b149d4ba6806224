// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData extends ChartData {
	public BarData(ArrayList<String> xVals, ArrayList<BarDataSet> dataSets) {
		super(xVals, dataSets);
	}
}
