// Stand-in for the Weijia offer SDK (not the real library): how long the user has used a task's app, in seconds. The
// real SDK measures it on the device; here a run records it in tasteTimes, keyed by task id.
package com.lb.lbsdkwall.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TasteTimeManager {

    public static final Map<String, Integer> tasteTimes = new HashMap<String, Integer>();

    public static int getTasteTime(Context context, String packageName, String taskId) {
        Integer time = tasteTimes.get(taskId);
        return time == null ? 0 : time;
    }
}
