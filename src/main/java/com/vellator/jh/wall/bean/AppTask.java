package com.vellator.jh.wall.bean;

import com.vellator.jh.wall.bean.constant.RunState;
import com.vellator.jh.wall.model.AppInfo;

import java.util.Map;

import mituo.plat.Ads;
import xla.zf.fc.c.a.f;

/**
 * One task of the wall: the app (AppInfo) plus its state, its download and the offer as its ad
 * network lists it. It travels to DownActivity as the Serializable extra "object", so the network
 * data it holds must be serializable too (the maps as HashMaps).
 */
public class AppTask extends AppInfo {
	private static final long serialVersionUID = 1L;

	private int taskId;
	private int adType;
	private String adTitle;
	private String appPackageName;
	/** One of RunState's values. */
	private int state = RunState.noRun;
	/** 0 none, 1 downloading, 3 downloaded, 4 download failed. */
	private int downStatus;
	/** Download progress in percent while downStatus is 1. */
	private int downProgress;
	/** What the user has to do for the install step. */
	private String installHowDo;
	/** What the user has to do for the sign-in that is open now. */
	private String signHowDo;
	/** The offer as Dianle (qudaoType 11) lists it. */
	private Map<String, Object> dianleMap;
	/** The offer as Duomeng (qudaoType 12) lists it. */
	private Map<String, Object> duomengMap;
	/** The offer as Youmi (qudaoType 13) lists it. */
	private f youmiMap;
	/** The offer as Mijifen (qudaoType 17) lists it. */
	private Ads mijifen;

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public String getAppPackageName() {
		return appPackageName;
	}

	public void setAppPackageName(String appPackageName) {
		this.appPackageName = appPackageName;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getDownStatus() {
		return downStatus;
	}

	public void setDownStatus(int downStatus) {
		this.downStatus = downStatus;
	}

	public int getDownProgress() {
		return downProgress;
	}

	public void setDownProgress(int downProgress) {
		this.downProgress = downProgress;
	}

	public String getInstallHowDo() {
		return installHowDo;
	}

	public void setInstallHowDo(String installHowDo) {
		this.installHowDo = installHowDo;
	}

	public String getSignHowDo() {
		return signHowDo;
	}

	public void setSignHowDo(String signHowDo) {
		this.signHowDo = signHowDo;
	}

	public Map<String, Object> getDianleMap() {
		return dianleMap;
	}

	public void setDianleMap(Map<String, Object> dianleMap) {
		this.dianleMap = dianleMap;
	}

	public Map<String, Object> getDuomengMap() {
		return duomengMap;
	}

	public void setDuomengMap(Map<String, Object> duomengMap) {
		this.duomengMap = duomengMap;
	}

	public f getYoumiMap() {
		return youmiMap;
	}

	public void setYoumiMap(f youmiMap) {
		this.youmiMap = youmiMap;
	}

	public Ads getMijifen() {
		return mijifen;
	}

	public void setMijifen(Ads mijifen) {
		this.mijifen = mijifen;
	}
}
