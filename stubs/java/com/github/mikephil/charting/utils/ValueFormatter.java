// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
	String getFormattedValue(float value);
}
