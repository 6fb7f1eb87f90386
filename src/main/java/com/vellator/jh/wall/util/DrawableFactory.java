package com.vellator.jh.wall.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Another name for DrawableUtils.createRoundDrawable.
 */
public class DrawableFactory {

	public static GradientDrawable createDrawable(Context context, float radius, int color,
			float strokeWidth, int strokeColor) {
		return DrawableUtils.createRoundDrawable(context, radius, color, strokeWidth, strokeColor);
	}
}
