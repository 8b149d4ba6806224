// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.data;

public class Entry {
	public final float val;
	public final int xIndex;

	public Entry(float val, int xIndex) {
		this.val = val;
		this.xIndex = xIndex;
	}
}
