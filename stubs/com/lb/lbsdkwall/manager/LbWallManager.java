// Stand-in for the Weijia offer SDK (not the real library). It downloads, installs and submits nothing: it keeps the
// download handler, the install request and the pending task submission that the app hands it, so that a run can answer
// through them as the network would (DownloadEvent messages with what=0 on the handler; 200, 400, 500 or -1002 to the
// submission). finishStates holds what the network says of a finished install: "true" done, "old" no longer offered.
package com.lb.lbsdkwall.manager;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class LbWallManager {

    public interface SubmitListener {
        void onResult(int code, String msg);
    }

    public static final Map<Integer, String> finishStates = new HashMap<Integer, String>();

    public static int downloadId;
    public static String downloadUrl;
    public static String downloadPackage;
    public static int downloadPosition;
    public static Handler downloadHandler;
    public static int installTaskId;
    public static int submitTaskId;
    public static String submitType;
    public static SubmitListener pendingSubmit;

    public static void downAppStart(int id, String url, String packageName, int type, Context context, Handler handler,
                                    int position) {
        downloadId = id;
        downloadUrl = url;
        downloadPackage = packageName;
        downloadPosition = position;
        downloadHandler = handler;
    }

    public static void downAppCanel(int id, Context context) {
        if (downloadId == id) {
            downloadHandler = null;
        }
    }

    public static void startInstall(int taskId, Context context, int position) {
        installTaskId = taskId;
    }

    public static void removeCache(Context context) {
        downloadUrl = null;
        downloadHandler = null;
    }

    public static String getInstallFinishState(Context context, int id) {
        return finishStates.get(id);
    }

    public static void submitTask(Context context, int taskId, String type, SubmitListener listener) {
        submitTaskId = taskId;
        submitType = type;
        pendingSubmit = listener;
    }
}
