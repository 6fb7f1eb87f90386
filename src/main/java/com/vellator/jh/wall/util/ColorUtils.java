package com.vellator.jh.wall.util;

import android.graphics.Color;

/**
 * Reads the walls' colour strings: "#RRGGBB", "#AARRGGBB" or a colour name that Color.parseColor
 * knows. Anything else throws IllegalArgumentException.
 */
public class ColorUtils {

	public static int parseColor(String color) {
		return Color.parseColor(color);
	}
}
