/*
 * Keeps one wall context per application: the "jh_wall" preferences, a TaskDao made on first use,
 * and the Notifier. getInstance hands out the shared instance.
 */
package com.vellator.jh.wall.core;

import android.content.Context;

import com.vellator.jh.wall.db.TaskDao;

/**
 * The wall's state on the device: its preferences, its task records and the notifier. One per
 * application.
 */
public class JhWallContext {
	private static final String PREFERENCES_NAME = "jh_wall";

	private static JhWallContext instance;

	private final Context context;
	private final WallPreferences preferences;
	private TaskDao taskDao;

	public final Notifier notifier;

	private JhWallContext(Context context) {
		this.context = context;
		this.preferences = new WallPreferences(context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE));
		this.notifier = new Notifier(context);
	}

	public static synchronized JhWallContext getInstance(Context context) {
		// Keyed on the application context, so passing an Activity does not keep it alive. A
		// different application context replaces the old instance.
		Context appContext = context.getApplicationContext();
		if (instance == null || instance.context != appContext) {
			instance = new JhWallContext(appContext);
		}
		return instance;
	}

	public void putString(String key, String value) {
		preferences.putString(key, value);
	}

	/** The stored text, or null. */
	public String getString(String key) {
		return preferences.getString(key);
	}

	public WallPreferences getPreferences() {
		return preferences;
	}

	public synchronized TaskDao getTaskDao() {
		// Made on first use under this object's lock, so callers on several threads share one
		// TaskDao.
		if (taskDao == null) {
			taskDao = new TaskDao(context);
		}
		return taskDao;
	}
}
