// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class LineData extends ChartData {
	public LineData(ArrayList<String> xVals, LineDataSet set) {
		super(xVals, Collections.singletonList(set));
	}
}
