package com.vellator.jh.wall.model;

import com.lb.lbsdkwall.bean.AdInfo;

import java.io.Serializable;

/**
 * An app offered on a wall as the detail builders show it: name, icon, size and its points. The
 * points are the network's, before any point rate is applied.
 */
public class AppInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String appName;
	private String appIcon;
	private String appSize;
	/** Points for the whole task, install and every later step. */
	private double allPoint;
	/** Points for the install step. */
	private double installPoint;
	/** Points for the first sign-in after the install. */
	private double firstSignPoint;
	/** Points for all sign-ins together. */
	private double signSumPoint;
	/** Points for the sign-in that is open now. */
	private double currrentSignPoint;
	/** The ad network: 11 Dianle, 12 Duomeng, 13 Youmi, 14 Weijia, 17 Mijifen. */
	private short qudaoType;
	/** The offer as Weijia (qudaoType 14) lists it; null for other networks. */
	private AdInfo weiJiaMap;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}

	public String getAppSize() {
		return appSize;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public double getAllPoint() {
		return allPoint;
	}

	public void setAllPoint(double allPoint) {
		this.allPoint = allPoint;
	}

	public double getInstallPoint() {
		return installPoint;
	}

	public void setInstallPoint(double installPoint) {
		this.installPoint = installPoint;
	}

	public double getFirstSignPoint() {
		return firstSignPoint;
	}

	public void setFirstSignPoint(double firstSignPoint) {
		this.firstSignPoint = firstSignPoint;
	}

	public double getSignSumPoint() {
		return signSumPoint;
	}

	public void setSignSumPoint(double signSumPoint) {
		this.signSumPoint = signSumPoint;
	}

	public double getCurrrentSignPoint() {
		return currrentSignPoint;
	}

	public void setCurrrentSignPoint(double currrentSignPoint) {
		this.currrentSignPoint = currrentSignPoint;
	}

	public short getQudaoType() {
		return qudaoType;
	}

	public void setQudaoType(short qudaoType) {
		this.qudaoType = qudaoType;
	}

	public AdInfo getWeiJiaMap() {
		return weiJiaMap;
	}

	public void setWeiJiaMap(AdInfo weiJiaMap) {
		this.weiJiaMap = weiJiaMap;
	}
}
