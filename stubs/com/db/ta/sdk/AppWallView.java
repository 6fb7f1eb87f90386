// Stand-in for the com.db.ta.sdk ad-wall view (not the real library). It shows nothing and calls no server: it is an
// empty View that keeps the ad slot it was asked to load and whether it was destroyed, so that a run can check them.
package com.db.ta.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AppWallView extends View {

    public int lastAdId;
    public boolean destroyed;

    public AppWallView(Context context) {
        super(context);
    }

    public AppWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(int adId) {
        lastAdId = adId;
    }

    public void destroy() {
        destroyed = true;
    }
}
