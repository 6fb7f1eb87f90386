// Stand-in for the Dianle offer SDK (not the real library). It downloads nothing and calls no server: it keeps the
// download that the app asks for, so that a run can answer through the kept listener as the network would.
package com.xiuxiuzhu;

import android.content.Context;

public class DevInit {

    public static String lastName;
    public static AdType lastAdType;
    public static OnAddPointsListener lastListener;

    public static void download(Context context, String name, AdType adType, OnAddPointsListener listener) {
        lastName = name;
        lastAdType = adType;
        lastListener = listener;
    }
}
