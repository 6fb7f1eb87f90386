package com.vellator.jh.wall.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.vellator.jh.wall.bean.AppTask;
import com.vellator.jh.wall.core.JhWallContext;

/**
 * The usage access ("有权查看使用情况的应用") that a task needs when its reward depends on how long
 * its app is used: a Weijia task with a taste time. Without it that time cannot be measured.
 */
public class PermissionUtil {
	/** Request code of the usage access settings screen. */
	public static final int REQUEST_CODE_SETTINGS = 2;

	/**
	 * True when the task can start. Otherwise opens the usage access settings (answered in the
	 * activity's onActivityResult with REQUEST_CODE_SETTINGS) and returns false.
	 */
	public static boolean checkTaskPermission(Activity activity, AppTask task) {
		if (task.getQudaoType() != 14 || task.getWeiJiaMap() == null
				|| StrUtil.toInt(task.getWeiJiaMap().getInstallTaste()) <= 0
				|| isPermissionGranted(activity)) {
			return true;
		}
		try {
			activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
					REQUEST_CODE_SETTINGS);
		} catch (ActivityNotFoundException e) {
			// 没有该设置页面的设备上无法开启，直接开始任务
			return true;
		}
		JhWallContext.getInstance(activity).notifier.showToast("请开启使用情况访问权限，以便统计试玩时间");
		return false;
	}

	/** Whether the app has usage access (always, before Android 5.0, which has none). */
	@TargetApi(21)
	public static boolean isPermissionGranted(Context context) {
		if (Build.VERSION.SDK_INT < 21) {
			return true;
		}
		AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
				context.getPackageName());
		return mode == AppOpsManager.MODE_ALLOWED;
	}
}
