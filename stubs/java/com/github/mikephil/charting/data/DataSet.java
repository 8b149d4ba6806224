// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
// The part both data sets share: their values, label and colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {
	public final List<? extends Entry> entries;
	public final String label;
	public int color = Color.rgb(32, 146, 218);

	DataSet(List<? extends Entry> entries, String label) {
		this.entries = entries == null ? new ArrayList<Entry>() : entries;
		this.label = label;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
