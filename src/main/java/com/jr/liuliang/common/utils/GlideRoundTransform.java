/*
 * Rounds a bitmap's corners for Glide. The constructor turns the dp radius into pixels once, and
 * transform paints the source through a shader onto a new bitmap of the same size, so only the
 * rounded rectangle is drawn and the corners stay transparent.
 */
package com.jr.liuliang.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the corners of the loaded bitmap; the radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Pixels are density × dp; at density 2.0, a radius of 4 dp becomes 8 px.
        radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are not used: the result keeps the source's own size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            // A pooled bitmap may still hold old pixels, so it is cleared to keep the corners
            // transparent.
            result.eraseColor(Color.TRANSPARENT);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rectangle matches the bitmap exactly, so the shader paints each source pixel at its
        // own place.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    /**
     * The id uses the rounded pixel radius: 4 dp at density 2.0 gives the suffix 8.
     */
    @Override
    public String getId() {
        // Glide caches by this id, so each radius gets its own entry.
        return getClass().getName() + Math.round(radius);
    }
}
