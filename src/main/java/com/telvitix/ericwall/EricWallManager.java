/*
 * Sets up the ad wall's storage at app start: init first opens the shared database helper, then
 * builds the task DAO that other code reads through installWallDb.
 */
package com.telvitix.ericwall;

import android.content.Context;

import com.telvitix.ericwall.database.EricwallDatabaseHelper;
import com.telvitix.ericwall.database.WallTaskDao;

/**
 * 广告墙的入口，应用启动时初始化
 */
public class EricWallManager {

    /**
     * 广告墙任务的数据库，安装广播接收器从这里读取当前任务
     */
    public static WallTaskDao installWallDb;

    public static void init(Context context) {
        EricwallDatabaseHelper.initInstance(context);
        installWallDb = new WallTaskDao(context);
    }
}
