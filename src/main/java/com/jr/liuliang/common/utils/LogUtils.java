package com.jr.liuliang.common.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtils {

    public static final String TAG = "liuliang";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
