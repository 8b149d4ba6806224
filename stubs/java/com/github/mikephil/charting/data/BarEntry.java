// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
	public BarEntry(float val, int xIndex) {
		super(val, xIndex);
	}
}
