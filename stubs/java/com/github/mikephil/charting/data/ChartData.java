// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
// The part both chart data share: the x labels and the data sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData {
	public final List<String> xVals;
	public final List<? extends DataSet> dataSets;

	ChartData(List<String> xVals, List<? extends DataSet> dataSets) {
		this.xVals = xVals == null ? new ArrayList<String>() : xVals;
		this.dataSets = dataSets;
	}
}
