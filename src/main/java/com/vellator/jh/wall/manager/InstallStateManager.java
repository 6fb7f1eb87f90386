/*
 * Checks whether a task's app is on the device by asking PackageManager for its package info; a
 * null or empty package name counts as not installed.
 */
package com.vellator.jh.wall.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vellator.jh.wall.bean.AppTask;

/**
 * Whether a task's app is on the device.
 */
public class InstallStateManager {

	public static boolean isInstalled(Context context, AppTask task) {
		String packageName = task.getAppPackageName();
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
