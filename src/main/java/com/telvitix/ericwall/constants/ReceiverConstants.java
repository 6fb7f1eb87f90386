package com.telvitix.ericwall.constants;

/**
 * 广播接收器内所使用的的字段
 * <p/>
 */
public interface ReceiverConstants {
    /**
     * 安装任务的广播
     */
    String ACTION_INSTALL_TASK = "com.eric.install_task";
    /**
     * 完成任务的广播
     */
    String ACTION_COMPLETE_TASK = "com.eric.complete_task";

    /**
     * 下载进度更新广播
     */
    String DOWNLOAD_APK_ACTION_INPROGRESS = "com.eric.download_apk_action_inprogress";
    //下载进度更新广播需要的权限
    String DOWNLOAD_APK_RECEIVER_PERMISSION = "com.eric.download_apk_receiver_permission";
}
