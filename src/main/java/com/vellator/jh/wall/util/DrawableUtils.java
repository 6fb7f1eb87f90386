package com.vellator.jh.wall.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Shapes for backgrounds built in code. Radii and stroke widths are in dp, except the corner radii
 * array of createCornersDrawable, which is in pixels as GradientDrawable takes it.
 */
public class DrawableUtils {

	/** A rectangle with round corners, a fill and an outline (no outline when strokeWidth is 0). */
	public static GradientDrawable createRoundDrawable(Context context, float radius, int color,
			float strokeWidth, int strokeColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(DensityUtils.dip2px(context, radius));
		setStroke(context, drawable, strokeWidth, strokeColor);
		return drawable;
	}

	/** A filled circle with an outline. */
	public static GradientDrawable createStrokeDrawable(Context context, int color, int strokeWidth,
			int strokeColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(color);
		setStroke(context, drawable, strokeWidth, strokeColor);
		return drawable;
	}

	/**
	 * A rectangle with its own radius per corner: eight pixel values, x and y for top-left,
	 * top-right, bottom-right and bottom-left.
	 */
	public static GradientDrawable createCornersDrawable(Context context, float[] radii, int color,
			int strokeWidth, int strokeColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadii(radii);
		setStroke(context, drawable, strokeWidth, strokeColor);
		return drawable;
	}

	/** A rectangle with round corners filled from startColor on the left to endColor on the right. */
	public static GradientDrawable createGradientDrawable(Context context, int startColor, int endColor,
			int radius, int strokeWidth, int strokeColor) {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
				new int[] { startColor, endColor });
		drawable.setCornerRadius(DensityUtils.dip2px(context, radius));
		setStroke(context, drawable, strokeWidth, strokeColor);
		return drawable;
	}

	private static void setStroke(Context context, GradientDrawable drawable, float strokeWidth,
			int strokeColor) {
		if (strokeWidth > 0) {
			drawable.setStroke(DensityUtils.dip2px(context, strokeWidth), strokeColor);
		}
	}
}
