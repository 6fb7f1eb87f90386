/*
 * Holds the ad-wall task the user is trying now: task id, points, whether it is the current app,
 * app name, package, status, time left and type. Only the id, status and time left can be read
 * back; the other fields are set and not read here.
 */
package com.telvitix.ericwall.bean;

/**
 * 当前正在体验的广告墙任务
 */
public class CurrentAppBean {

    private String taskID;
    private int point;
    private int isCurrentApp;
    private String appName;
    private String packageName;
    private int taskStatus;
    /**
     * A boxed Long, so it can be null when never set, unlike the int fields, which start at 0.
     */
    private Long taskLeftTime;
    private int taskType;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setIsCurrentApp(int isCurrentApp) {
        this.isCurrentApp = isCurrentApp;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Long getTaskLeftTime() {
        return taskLeftTime;
    }

    public void setTaskLeftTime(Long taskLeftTime) {
        this.taskLeftTime = taskLeftTime;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
