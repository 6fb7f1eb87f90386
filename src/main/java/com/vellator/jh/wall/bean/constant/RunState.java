package com.vellator.jh.wall.bean.constant;

/**
 * The states of a wall task.
 */
public class RunState {
	/** Not open yet: an earlier step must be done first. */
	public static final int noRun = 0;
	/** Open: the task can be done now. */
	public static final int run = 1;
	/** Done and rewarded. */
	public static final int finish = 2;
	/** No longer offered by the network. */
	public static final int out = 3;

	private RunState() {
	}
}
