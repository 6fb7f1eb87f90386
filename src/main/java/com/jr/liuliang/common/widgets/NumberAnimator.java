package com.jr.liuliang.common.widgets;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up (or down) on a TextView, shown with two decimals.
 */
public class NumberAnimator {

    private static final long DURATION = 1000;

    /**
     * Counts from 0 to the given value.
     */
    public static void animate(TextView view, float to) {
        animate(view, to, 0f);
    }

    public static void animate(final TextView view, float to, float from) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setText(String.format(Locale.US, "%.2f", (Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
