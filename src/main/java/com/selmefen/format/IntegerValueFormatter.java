/*
 * Formats chart values as grouped whole numbers; under DecimalFormat's default half-even rounding,
 * 1234.5f gives "1,234" and 1235.5f gives "1,236".
 */
package com.selmefen.format;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public final class IntegerValueFormatter implements ValueFormatter {
	DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
	@Override
	public String getFormattedValue(float value) {
		return decimalFormat.format(value);
	}
}
