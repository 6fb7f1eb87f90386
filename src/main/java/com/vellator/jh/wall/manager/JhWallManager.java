package com.vellator.jh.wall.manager;

import android.content.Context;

import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.core.JhWallContext;

/**
 * The wall's settings. Colours and sizes are fixed; the host's point settings (PointConfig) are
 * kept in JhWallContext once the host stores them, and until then there are none.
 */
public class JhWallManager {
	private static final String SKIN = "#2196F3";
	private static final String SKIN2 = "#26C6DA";
	private static final String FONT_SKIN = "#FFFFFF";
	private static final String FONT_GRAY_SKIN = "#D7D7D7";
	private static final int FONT_SIZE = 15;
	/** Mijifen's points are taken as they are. */
	private static final double MJF_POINT_RATE = 1;
	/** 0: a Mijifen install is worth what the offer says. */
	private static final double MIJIFEN_INSTALL_POINT = 0;

	private static final String KEY_POINT_RATE = "pointRate";
	private static final String KEY_UNIT = "pointUnit";

	/** The point settings last stored or read. */
	private static PointConfig devApp;

	/** Set when the user starts a task's download from the wall. */
	private static boolean downLoad;

	public static String getSkin(Context context) {
		return SKIN;
	}

	public static String getSkin2(Context context) {
		return SKIN2;
	}

	public static String getFontSkin(Context context) {
		return FONT_SKIN;
	}

	public static String getFontGraySkin(Context context) {
		return FONT_GRAY_SKIN;
	}

	/** Text size of the wall rows, in sp. */
	public static int getFontSize() {
		return FONT_SIZE;
	}

	/** The unit of the point settings in use, or "" while there are none. */
	public static String getUnit() {
		PointConfig config = devApp;
		return config == null ? "" : config.getUnit();
	}

	/**
	 * Stores the host's point settings on the device.
	 */
	public static synchronized void setDevApp(Context context, PointConfig config) {
		JhWallContext wallContext = JhWallContext.getInstance(context);
		wallContext.putString(KEY_POINT_RATE, String.valueOf(config.getPointRate()));
		wallContext.putString(KEY_UNIT, config.getUnit());
		devApp = config;
	}

	/**
	 * The host's point settings, or null when the host has stored none.
	 */
	public static synchronized PointConfig getDevApp(Context context) {
		JhWallContext wallContext = JhWallContext.getInstance(context);
		String rate = wallContext.getString(KEY_POINT_RATE);
		if (rate == null) {
			devApp = null;
			return null;
		}
		PointConfig config = new PointConfig();
		config.setPointRate(Double.parseDouble(rate));
		config.setUnit(wallContext.getString(KEY_UNIT));
		devApp = config;
		return config;
	}

	/** A network's points, rounded to two decimals. */
	public static double getPoint(double point) {
		return Math.round(point * 100) / 100.0;
	}

	public static double getMJFPointRate(Context context) {
		return MJF_POINT_RATE;
	}

	public static double getMijifen_installPoint() {
		return MIJIFEN_INSTALL_POINT;
	}

	public static void setDownLoad(boolean downLoad) {
		JhWallManager.downLoad = downLoad;
	}
}
