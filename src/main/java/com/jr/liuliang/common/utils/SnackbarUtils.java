package com.jr.liuliang.common.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short message bar over the bottom of a view's screen, like the design library's Snackbar
 * (which this app does not have). It goes away by itself.
 */
public class SnackbarUtils {

    // The type picks the bar's colour.
    private static final int TYPE_INFO = 1;
    private static final int TYPE_CONFIRM = 2;
    private static final int TYPE_WARNING = 3;
    private static final int TYPE_ALERT = 4;

    private static final long DURATION = 1500;

    public static void show(View view, String message, int type) {
        final FrameLayout parent = findParent(view);
        if (parent == null) {
            return;
        }
        final TextView bar = new TextView(view.getContext());
        bar.setText(message);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(colorOf(type));
        int padding = (int) (14 * view.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, DURATION);
    }

    private static int colorOf(int type) {
        switch (type) {
            case TYPE_INFO:
                return 0xff2195f3;
            case TYPE_CONFIRM:
                return 0xff4caf50;
            case TYPE_WARNING:
                return 0xffffc107;
            case TYPE_ALERT:
                return 0xfff44336;
            default:
                return 0xff323232;
        }
    }

    /**
     * The view itself or its nearest FrameLayout parent (up to the window's content frame).
     */
    private static FrameLayout findParent(View view) {
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                return (FrameLayout) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
