/*
 * Reacts to the system package-added broadcast by sending ACTION_INSTALL_TASK only when the wall
 * database has a current app; otherwise it logs and shows a short toast asking the user to
 * restart.
 */
package com.telvitix.ericwall.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvitix.ericwall.EricWallManager;
import com.telvitix.ericwall.constants.ReceiverConstants;
import com.telvitix.ericwall.utils.LogUtil;
import com.telvitix.ericwall.utils.ToastUtils;

/**
 * 安装广播接收器，收到系统广播则将广播信息广播给广告墙
 * <p/>
 */
public class ApplicationInstallReceiver extends BroadcastReceiver {
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is overwritten on every broadcast.
        this.context = context;
        //安装
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            // A null current app stops the re-broadcast, so ACTION_INSTALL_TASK listeners hear
            // nothing about this install.
            if (EricWallManager.installWallDb.getCurrentApp() == null) {
                LogUtil.e("currentAppInfo is null");
                ToastUtils.showToastAsShort(context, "请退出程序重新体验");
            } else {
               /*
               发送广播
                 */
                Intent intentApk = new Intent(
                        ReceiverConstants.ACTION_INSTALL_TASK);
                // Passing the permission limits delivery to receivers whose apps hold it.
                context.sendBroadcast(intentApk, ReceiverConstants.DOWNLOAD_APK_RECEIVER_PERMISSION);
                LogUtil.e("收到安装广播");
            }
        }
    }

}
