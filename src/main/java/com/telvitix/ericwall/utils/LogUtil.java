/*
 * Writes error-level log lines under the fixed tag "ericwall".
 */
package com.telvitix.ericwall.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    private static final String TAG = "ericwall";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
