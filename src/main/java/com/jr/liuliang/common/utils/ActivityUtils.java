package com.jr.liuliang.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens screens.
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // A context that is not an activity has no task to start the screen in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
