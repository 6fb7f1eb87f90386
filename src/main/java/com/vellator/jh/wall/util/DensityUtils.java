/*
 * Converts dp to pixels and reads the screen size in pixels, all from the resources' display
 * metrics.
 */
package com.vellator.jh.wall.util;

import android.content.Context;

/**
 * Sizes on the device's screen.
 */
public class DensityUtils {

	/** dp to whole pixels, rounded. */
	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds the result, e.g. 3dp at density 1.5 gives 4.5 + 0.5 =
		// 5.0, which is 5.
		return (int) (dp * density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
