// Stand-in for the Umeng push SDK (not the real library). Nothing leaves the machine: it keeps the last alias, its
// type and the callback that the app hands it, so that a run can check them and answer through the callback.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public String lastAlias;
    public String lastAliasType;
    public UTrack.ICallBack lastCallback;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        lastAlias = alias;
        lastAliasType = aliasType;
        lastCallback = callBack;
    }
}
