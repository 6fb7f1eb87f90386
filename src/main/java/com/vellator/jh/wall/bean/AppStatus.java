package com.vellator.jh.wall.bean;

/**
 * Status names of the wall.
 */
public class AppStatus {

	/**
	 * The task states, the same values as com.vellator.jh.wall.bean.constant.RunState.
	 */
	public static class RunState extends com.vellator.jh.wall.bean.constant.RunState {
	}
}
