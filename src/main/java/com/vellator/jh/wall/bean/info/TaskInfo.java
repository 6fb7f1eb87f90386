package com.vellator.jh.wall.bean.info;

/**
 * The state of a task as a network reports it (one of RunState's values).
 */
public class TaskInfo {
	private int state;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
