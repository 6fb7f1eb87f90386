/*
 * Collects the server host, app key, request paths and on/off flag values used to call the wall
 * backend. HOST, APP_KEY and the paths are non-final statics that any code can reassign, and
 * buildUrl reads HOST each time it is called.
 */
package com.telvitix.ericwall.constants;

/**
 * 接口相关常量
 * <p/>
 */
public class ApiConstants {

       public static String HOST="api.wall.example";
       public static String APP_KEY="YOUR_APP_KEY";


    //系统初始化接口
    public static String INIT_PATH = "/android/system/init";

    //安装任务的列表获取接口
     public static String INSTALL_LIST_PATH= "/android/task/installList";

    //签到任务的列表获取接口
     public static String SIGN_LIST_PATH="/android/task/signList";

    //任务的下载统计上传接口
     public static String DOWNLOAD_COUNT_PATH="/android/task/downloadCount";

    //任务的安装统计上传接口
     public static String INSTALL_COUNT_PATH="/android/task/installCount";

    //任务的安装接口
     public static String INSTALL_PATH="/android/task/install";

    //任务的签到接口
     public static String SIGN_PATH="/android/task/sign";

    public static String DATETIME_PATH="/datetime";

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    private static final String EMPTY_STRING = "";
    /**
       * 拼接完整的请求地址
       *
       */
      public  static String buildUrl(String url){
                return  "https://" + HOST + url;
      }

}
