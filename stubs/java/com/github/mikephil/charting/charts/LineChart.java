// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart {
	boolean dragEnabled, scaleEnabled, highlightIndicatorEnabled;

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(LineData data) {
		setChartData(data);
	}

	public void setStartAtZero(boolean enabled) {
		startAtZero = enabled;
	}

	public void setDragEnabled(boolean enabled) {
		// Only stored: the stub handles no touch, while MPAndroidChart lets the user drag the
		// chart when this is on.
		dragEnabled = enabled;
	}

	public void setScaleEnabled(boolean enabled) {
		scaleEnabled = enabled;
	}

	public void setHighlightIndicatorEnabled(boolean enabled) {
		highlightIndicatorEnabled = enabled;
	}

	@Override
	void drawData(Canvas canvas, float left, float slot, float bottom, float min, float scale) {
		float density = getResources().getDisplayMetrics().density;
		for (DataSet dataSet : data.dataSets) {
			LineDataSet set = (LineDataSet) dataSet;
			float lastX = 0, lastY = 0;
			for (int i = 0; i < set.entries.size(); i++) {
				Entry e = set.entries.get(i);
				float x = left + slot * (e.xIndex + 0.5f), y = bottom - (e.val - min) * scale;
				if (i > 0) {
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(set.lineWidth * density);
					paint.setColor(set.color);
					canvas.drawLine(lastX, lastY, x, y, paint);
				}
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(set.circleColor);
				canvas.drawCircle(x, y, set.circleSize * density, paint);
				lastX = x;
				lastY = y;
			}
		}
	}
}
