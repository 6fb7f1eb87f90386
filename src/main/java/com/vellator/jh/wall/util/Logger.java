package com.vellator.jh.wall.util;

import android.util.Log;

/**
 * The wall's log. debug is the test mode of the walls (rows show their network's tag); DEBUG turns
 * on the log and the diagnostic toasts.
 */
public class Logger {
	private static final String TAG = "JhWall";

	public static boolean debug = false;

	public static boolean DEBUG = false;

	public static void log(String msg) {
		if (DEBUG) {
			Log.d(TAG, String.valueOf(msg));
		}
	}
}
