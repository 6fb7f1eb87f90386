package com.vellator.jh.wall.util;

import android.content.Context;

/**
 * DensityUtil under another name (DensityUtils.dip2px is DensityUtil.dip2px), plus the screen
 * height.
 */
public class DensityUtils extends DensityUtil {

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
