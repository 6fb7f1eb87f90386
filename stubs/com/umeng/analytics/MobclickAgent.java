// Stand-in for the Umeng analytics SDK (not the real library). Nothing leaves the machine: it keeps the event ids
// that the app logs, in order, so that a run can check them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
