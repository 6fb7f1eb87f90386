package com.jr.liuliang.application;

import android.app.Application;
import android.content.Context;

import com.jr.liuliang.common.constants.AppConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telvitix.ericwall.EricWallManager;

/**
 * The app's Application. Keeps the instance for code without a Context at hand and reads the
 * signed-in user's token from the app's preferences (sign-in writes it there).
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * The signed-in user's token, or "" when no one has signed in.
     */
    public static String getToken() {
        return instance.getSharedPreferences(AppConstants.SP_NAME, Context.MODE_PRIVATE)
                .getString(AppConstants.SP_TOKEN, "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EricWallManager.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
