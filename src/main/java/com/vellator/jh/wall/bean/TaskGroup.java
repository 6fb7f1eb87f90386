package com.vellator.jh.wall.bean;

import java.util.List;

/**
 * One day of the sign wall: its date (yyyy-MM-dd), the tasks of that day and their points
 * together.
 */
public class TaskGroup {
	private String date;
	private List<AppTask> tasks;
	/** Hides the grey strip above the day's header (e.g. for the first day). */
	private boolean spacerHidden;

	public TaskGroup(String date, List<AppTask> tasks) {
		this.date = date;
		this.tasks = tasks;
	}

	public String getDate() {
		return date;
	}

	public List<AppTask> getTasks() {
		return tasks;
	}

	public double getTotalPoint() {
		double totalPoint = 0;
		for (AppTask task : tasks) {
			totalPoint += task.getCurrrentSignPoint();
		}
		return totalPoint;
	}

	public boolean isSpacerHidden() {
		return spacerHidden;
	}

	public void setSpacerHidden(boolean spacerHidden) {
		this.spacerHidden = spacerHidden;
	}
}
