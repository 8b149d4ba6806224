// Stand-in for the chart library (a renderer; no registry serves it). Only the members the app calls.
// The part both charts share: the settings the app makes, the data, and plain drawing of the
// frame, the labels, the values (through the ValueFormatter) and the no-data text. Settings that
// only tune looks are kept and not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;

public abstract class Chart extends View {
	ChartData data;
	String description = "", noDataText = "No chart data available.";
	ValueFormatter valueFormatter;
	boolean drawYValues = true, drawXLabels = true, drawYLabels = true, drawLegend = true, drawBorder = true;
	boolean highlightEnabled, touchEnabled, verticalGrid, horizontalGrid, gridBackground, pinchZoom, startAtZero = true;
	int animationMillis;
	final XLabels xLabels = new XLabels();
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setColor(Color.DKGRAY);
		textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
	}

	void setChartData(ChartData data) {
		this.data = data;
		invalidate();
	}

	public void setDescription(String description) {
		// The description is only stored; this stub never draws it, while MPAndroidChart prints it
		// in the chart's lower right corner.
		this.description = description;
	}

	public void setNoDataText(String text) {
		noDataText = text;
	}

	public void setHighlightEnabled(boolean enabled) {
		highlightEnabled = enabled;
	}

	public void setValueFormatter(ValueFormatter formatter) {
		valueFormatter = formatter;
	}

	public void setTouchEnabled(boolean enabled) {
		// Only stored: this stub reacts to no touch, while MPAndroidChart turns all touch gestures
		// off when this is false.
		touchEnabled = enabled;
	}

	public void setDrawYValues(boolean enabled) {
		drawYValues = enabled;
	}

	public void setDrawVerticalGrid(boolean enabled) {
		verticalGrid = enabled;
	}

	public void setDrawHorizontalGrid(boolean enabled) {
		horizontalGrid = enabled;
	}

	public void setDrawGridBackground(boolean enabled) {
		gridBackground = enabled;
	}

	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	public XLabels getXLabels() {
		return xLabels;
	}

	public void setDrawYLabels(boolean enabled) {
		// No y-axis labels are drawn here whatever this is set to; MPAndroidChart draws them
		// beside the chart when enabled.
		drawYLabels = enabled;
	}

	public void setDrawXLabels(boolean enabled) {
		drawXLabels = enabled;
	}

	public void setDrawLegend(boolean enabled) {
		drawLegend = enabled;
	}

	public void setDrawBorder(boolean enabled) {
		drawBorder = enabled;
	}

	/** No animation: the chart is drawn at once. */
	public void animateX(int durationMillis) {
		animationMillis = durationMillis;
		invalidate();
	}

	public void animateY(int durationMillis) {
		animationMillis = durationMillis;
		invalidate();
	}

	public void setValueTextColor(int color) {
		textPaint.setColor(color);
	}

	public void setValueTextSize(float size) {
		textPaint.setTextSize(size * getResources().getDisplayMetrics().density);
	}

	String format(float value) {
		return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = data == null ? 0 : data.xVals.size();
		for (DataSet set : data == null ? java.util.Collections.<DataSet>emptyList() : data.dataSets) {
			count = Math.max(count, set.entries.size());
		}
		float textHeight = textPaint.getTextSize();
		if (count == 0) {
			canvas.drawText(noDataText, (getWidth() - textPaint.measureText(noDataText)) / 2, getHeight() / 2f, textPaint);
			return;
		}
		float max = 0, min = 0;
		boolean first = true;
		for (DataSet set : data.dataSets) {
			for (Entry e : set.entries) {
				max = first ? e.val : Math.max(max, e.val);
				min = first ? e.val : Math.min(min, e.val);
				first = false;
			}
		}
		if (startAtZero) {
			min = Math.min(min, 0);
			max = Math.max(max, 0);
		}
		float left = getPaddingLeft() + textHeight, right = getWidth() - getPaddingRight() - textHeight;
		float top = getPaddingTop() + textHeight * (drawLegend ? 2.5f : 1.5f);
		float bottom = getHeight() - getPaddingBottom() - textHeight * (drawXLabels ? 1.5f : 0.5f);
		float slot = (right - left) / count;
		float scale = max == min ? 0 : (bottom - top) / (max - min);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(Color.LTGRAY);
		if (drawBorder) {
			canvas.drawRect(left, top, right, bottom, paint);
		}
		drawData(canvas, left, slot, bottom, min, scale);
		if (drawYValues) {
			for (DataSet set : data.dataSets) {
				for (Entry e : set.entries) {
					String value = format(e.val);
					canvas.drawText(value, left + slot * (e.xIndex + 0.5f) - textPaint.measureText(value) / 2,
							bottom - (e.val - min) * scale - textHeight / 2, textPaint);
				}
			}
		}
		if (drawXLabels) {
			for (int i = 0; i < data.xVals.size(); i++) {
				String label = data.xVals.get(i);
				canvas.drawText(label, left + slot * (i + 0.5f) - textPaint.measureText(label) / 2, bottom + textHeight * 1.2f, textPaint);
			}
		}
		if (drawLegend) {
			float x = left;
			for (DataSet set : data.dataSets) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(set.color);
				canvas.drawRect(x, top - textHeight * 1.8f, x + textHeight, top - textHeight * 0.8f, paint);
				String label = set.label == null ? "" : set.label;
				canvas.drawText(label, x + textHeight * 1.3f, top - textHeight * 0.9f, textPaint);
				x += textHeight * 2 + textPaint.measureText(label);
			}
		}
	}

	/** Draws the data sets; x slot i is centred at left + slot * (i + 0.5), value v at bottom - (v - min) * scale. */
	abstract void drawData(Canvas canvas, float left, float slot, float bottom, float min, float scale);
}
