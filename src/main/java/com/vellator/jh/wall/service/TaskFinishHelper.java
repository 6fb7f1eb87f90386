package com.vellator.jh.wall.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lb.lbsdkwall.manager.LbWallManager;
import com.vellator.jh.wall.core.JhWallContext;
import com.vellator.jh.wall.util.StrUtil;

/**
 * Hands a finished Weijia (qudaoType 14) task to the network and tells the page the answer on its
 * handler: what=200 done (obj the network's message), what=400 or 500 with the message to show,
 * what=-1002 with the task id when the task is no longer offered. Any other code goes to the
 * handler as it is.
 */
public class TaskFinishHelper {

	/**
	 * @param notifyFinish on success also mark the app done ("install<package>") and send the
	 *                     install-finish broadcast with the positions, so the walls show the task
	 *                     done
	 */
	public static void finishTask(Context context, final int taskId, String type, final Handler handler,
			final String packageName, final int position, final int groupPosition,
			final int childPosition, final boolean notifyFinish) {
		final Context appContext = context.getApplicationContext();
		LbWallManager.submitTask(context, taskId, type, new LbWallManager.SubmitListener() {
			@Override
			public void onResult(int code, String msg) {
				if (code == 200 && notifyFinish) {
					JhWallContext.getInstance(appContext).putString(
							StrUtil.format("install%s", packageName), "true");
					Intent intent = new Intent("jhsdk.broadcastreceiverregister.install.finish");
					Bundle bundle = new Bundle();
					bundle.putInt("position", position);
					bundle.putInt("groupPosition", groupPosition);
					bundle.putInt("childPosition", childPosition);
					bundle.putString("packageName", packageName);
					intent.putExtras(bundle);
					appContext.sendBroadcast(intent);
				}
				if (handler != null) {
					Message message = handler.obtainMessage(code);
					if (code == -1002) {
						message.obj = taskId;
					} else {
						message.obj = msg == null ? "" : msg;
					}
					handler.sendMessage(message);
				}
			}
		});
	}
}
