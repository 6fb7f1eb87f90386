// Stand-in for the Weijia offer SDK (not the real library): the SDK's own preferences on the device.
package com.lb.lbsdkwall.core;

import android.content.Context;
import android.content.SharedPreferences;

public class LbContext {

    private static LbContext instance;

    private final Preferences preferences;

    private LbContext(Context context) {
        preferences = new Preferences(context.getApplicationContext().getSharedPreferences("lbsdkwall", Context.MODE_PRIVATE));
    }

    public static synchronized LbContext getInstance(Context context) {
        if (instance == null) {
            instance = new LbContext(context);
        }
        return instance;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public static class Preferences {

        private final SharedPreferences sharedPreferences;

        Preferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        public void putBoolean(String key, boolean value) {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }

        public boolean getBoolean(String key) {
            return sharedPreferences.getBoolean(key, false);
        }
    }
}
