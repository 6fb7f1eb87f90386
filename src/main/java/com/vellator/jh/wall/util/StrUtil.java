package com.vellator.jh.wall.util;

import android.text.TextUtils;

/**
 * String helpers of the wall.
 */
public class StrUtil {

	public static String format(String format, Object... args) {
		return String.format(format, args);
	}

	/**
	 * A number or numeric text as an int (a fraction is cut off); 0 for null or anything else.
	 */
	public static int toInt(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value == null) {
			return 0;
		}
		try {
			return (int) Double.parseDouble(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static boolean isEmpty(String value) {
		return TextUtils.isEmpty(value);
	}
}
