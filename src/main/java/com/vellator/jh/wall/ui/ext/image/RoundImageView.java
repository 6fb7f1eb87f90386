/*
 * Clips the drawn picture to a rounded rectangle the size of the view. The 8dp radius is turned
 * into pixels once, in the constructor.
 */
package com.vellator.jh.wall.ui.ext.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn with round corners (8dp by default).
 */
public class RoundImageView extends ImageView {
	private final Path clipPath = new Path();
	private final RectF rect = new RectF();
	private final float radius;

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 8 * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is rebuilt on every draw, so the corners follow size changes.
		clipPath.reset();
		rect.set(0, 0, getWidth(), getHeight());
		clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// Saving and restoring the canvas limits the clip to super.onDraw and leaves later drawing
		// unclipped.
		int count = canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(count);
	}
}
