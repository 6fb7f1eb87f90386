/*
 * Wraps the wall's SharedPreferences with typed put, get and remove calls by key. Each write uses
 * its own editor and apply, so it returns at once and is saved in the background.
 */
package com.vellator.jh.wall.core;

import android.content.SharedPreferences;

/**
 * The wall's preferences on the device.
 */
public class WallPreferences {
	private final SharedPreferences preferences;

	WallPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	/** The stored text, or null. */
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}

	/** The stored number, or 0. */
	public long getLong(String key) {
		// A missing key reads as 0, so a stored 0 cannot be told apart from no value.
		return preferences.getLong(key, 0);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public void remove(String key) {
		preferences.edit().remove(key).apply();
	}
}
