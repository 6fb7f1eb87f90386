package com.vellator.jh.wall.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Points as the walls show them: at most two decimals, no trailing zeros (100.0 shows "100", 1.50
 * shows "1.5").
 */
public class NumberUtils {

	public static String formatPoint(double point) {
		DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(point);
	}

	/**
	 * A network's points after the host's point rate, e.g. 1.5 at rate 100 shows "150".
	 */
	public static String formatRatedPoint(double point, double rate) {
		return formatPoint(point * rate);
	}
}
