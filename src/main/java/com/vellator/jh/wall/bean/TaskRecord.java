package com.vellator.jh.wall.bean;

/**
 * A task the user has opened, kept on the device (TaskDao) so that a later answer of its network,
 * which knows only the ad id, can be matched to the wall position and package.
 */
public class TaskRecord {
	/** The task's page was opened; the network has not answered yet. */
	public static final int STATE_START = 0;

	private String adId;
	private int qudaoType;
	private int state;
	private String packageName;
	private int position;

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public int getQudaoType() {
		return qudaoType;
	}

	public void setQudaoType(int qudaoType) {
		this.qudaoType = qudaoType;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
