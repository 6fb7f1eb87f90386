// Stand-in for the Weijia offer SDK (not the real library): the service that tells the user a task's points were
// credited. It keeps the points it was started with and stops.
package com.lb.lbsdkwall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ShowDialogServer extends Service {

    public static String lastPoint;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastPoint = intent.getStringExtra("point");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
