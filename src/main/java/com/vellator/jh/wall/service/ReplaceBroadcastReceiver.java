package com.vellator.jh.wall.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellator.jh.wall.bean.TaskRecord;
import com.vellator.jh.wall.core.JhWallContext;
import com.vellator.jh.wall.util.Logger;
import com.vellator.jh.wall.util.StrUtil;

/**
 * Registered by a task page for PACKAGE_ADDED while it is open. When the app of a task the user
 * opened (a TaskRecord in the start state) is installed, it notes that app as the one started
 * for the task ("startPackageName"), restarts the app's use time ("appInstall<package>") and
 * opens the app, so the user can begin the task's trial.
 */
public class ReplaceBroadcastReceiver extends BroadcastReceiver {
	private final Activity activity;

	public ReplaceBroadcastReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || intent.getData() == null) {
			return;
		}
		String packageName = intent.getData().getSchemeSpecificPart();
		JhWallContext wallContext = JhWallContext.getInstance(activity);
		TaskRecord record = wallContext.getTaskDao().findTaskByPackage(packageName,
				TaskRecord.STATE_START);
		if (record == null) {
			return;
		}
		Logger.log("task app installed:" + packageName);
		wallContext.putString("startPackageName", packageName);
		wallContext.getPreferences().putLong(StrUtil.format("appInstall%s", packageName),
				System.currentTimeMillis());
		Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launchIntent != null) {
			activity.startActivity(launchIntent);
		}
	}
}
