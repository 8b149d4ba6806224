// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends Chart {
	boolean threeD, barShadow;
	int maxVisibleValueCount = 100;

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(BarData data) {
		setChartData(data);
	}

	public void set3DEnabled(boolean enabled) {
		threeD = enabled;
	}

	public void setDrawBarShadow(boolean enabled) {
		// Only stored: no shadow is drawn here, while MPAndroidChart draws a shaded full-height
		// bar behind each bar when this is on.
		barShadow = enabled;
	}

	public void setMaxVisibleValueCount(int count) {
		maxVisibleValueCount = count;
	}

	@Override
	void drawData(Canvas canvas, float left, float slot, float bottom, float min, float scale) {
		int sets = data.dataSets.size();
		float width = slot * 0.7f / sets;
		paint.setStyle(Paint.Style.FILL);
		for (int s = 0; s < sets; s++) {
			DataSet set = data.dataSets.get(s);
			paint.setColor(set.color);
			for (Entry e : set.entries) {
				float x = left + slot * (e.xIndex + 0.15f) + width * s;
				canvas.drawRect(x, bottom - (e.val - min) * scale, x + width, bottom - (0 - min) * scale, paint);
			}
		}
	}
}
