package com.vellator.jh.wall.common;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up of the wall's pages, before their content is set: no title bar, and the page
 * drawn under a see-through status bar (the pages colour that strip themselves).
 */
public class ActivityInitializer {

	public static void init(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= 19) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
}
