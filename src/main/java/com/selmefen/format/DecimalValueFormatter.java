/*
 * Formats chart values with digit grouping and at most one decimal; with English symbols, 1234.5f
 * gives "1,234.5" and 2f gives "2".
 */
package com.selmefen.format;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public final class DecimalValueFormatter implements ValueFormatter {
	DecimalFormat decimalFormat = new DecimalFormat("###,###,###.#");
	@Override
	public String getFormattedValue(float value) {
		return decimalFormat.format(value);
	}
}
