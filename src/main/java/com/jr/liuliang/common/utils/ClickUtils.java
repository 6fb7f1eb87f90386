package com.jr.liuliang.common.utils;

import android.os.SystemClock;

/**
 * Drops fast repeated taps.
 */
public class ClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static boolean clicked;

    /**
     * True when this tap comes within MIN_CLICK_DELAY_TIME of the last tap that got through. A
     * dropped tap does not move the window.
     */
    public static synchronized boolean isFastClick() {
        long time = SystemClock.uptimeMillis();
        long delta = time - lastClickTime;
        // delta below 0 means the clock started again since the last tap: not a fast tap.
        if (clicked && delta >= 0 && delta < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        clicked = true;
        lastClickTime = time;
        return false;
    }
}
