package com.jr.liuliang.common.constants;

import android.os.Environment;

/**
 * App-wide settings. HOST is a mutable static like ApiConstants.HOST: buildUrl reads it at call
 * time, so pointing it at another server affects every request made afterwards.
 */
public class AppConstants {

    /**
     * The app's server as host:port.
     */
    public static String HOST = "127.0.0.1:8080";

    //用户基本信息接口
    public static final String USER_BASE_INFO_PATH = "/user/baseInfo";

    //填写邀请码接口
    public static final String INVITE_PATH = "/user/invite";

    //保存登录信息的配置文件和token的键
    public static final String SP_NAME = "liuliang";
    public static final String SP_TOKEN = "token";

    /**
     * Where UpdateService downloads apks. The path holds the package name, which
     * UpDateProgress.DownloadReceiver checks for.
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.jr.liuliang/cache";

    public static String buildUrl(String path) {
        return "http://" + HOST + path;
    }
}
