/*
 * Holds one ad-wall task entry for the task list: download and package details, description text,
 * sign-in progress, point amounts, channel, type, status and sort order. Every field is reached
 * only through a plain getter and setter pair with no validation, so values come out exactly as
 * the code that filled the bean put them in. Because no field is transient, Java serialization
 * writes all of them, the TaskChannel enum included, when the bean is passed as Serializable.
 */
package com.telvitix.ericwall.bean;

import com.telvitix.ericwall.enums.TaskChannel;

import java.io.Serializable;

/**
 * 广告墙任务列表展示用的数据。
 *
 */

public class WallDataBean implements Serializable{

    /**
     * 广告墙任务的id
     */
    private int taskID;
    /**
     * 广告墙的任务的名称
     */

    private String taskName;

    /**
     * 广告墙的任务图标
     */

    private String taskIcon;

    /**
     * 广告墙任务的下载url
     */
    private String taskDownloadUrl;

    /**
     * 广告墙任务的文件大小
     */
    private String taskSize;

    /**
     * 广告墙任务的版本号
     */
    private String taskVersion;

    /**
     * 广告墙任务的包名
     */
    private String taskPackageName;

    /**
     * 广告墙任务的说明图片
     */
    private String taskHumbnail;

    /**
     * 广告墙任务的操作流程的说明
     */
    private String taskStepTip;
    /**
     * 广告墙任务的说明，描述
     */
    private String taskDescription;

    /**
     * 任务签到的内容
     */
    private String taskSignData;

    /**
     * 签到的天数
     */
    private int signDay;

    /**
     * 签到任务的剩余时间
     */
    private int taskSignLeftTime;

    /**
     * 任务的总积分
     */
    private double taskTotalPoint;

    /**
     * 第一次安装积分
     */
    private double firstInstallPoint;

    /**
     * 第一次签到积分
     */
    private double firstSignPoint;

    /**
     * 其他积分
     */
    private double otherPoint;
    /**
     * 签到积分
     */
    private int signPoint;

    /**
     * 签到说明
     */
    private String signDes;

    /**
     * 签到次数
     */
    private int signCount;
    /**
     * 任务的渠道，也就是返回的是哪个渠道的广告墙
     */
    private TaskChannel taskChannel;
    /**
     * 广告墙任务的类型
     */
    private int taskType;


    /**
     * 广告墙任务的的状态
     */
    private int taskStatus;

    /**
     * 任务剩余的时间
     */
    private int taskLeftTime;
    /**
     * 广告墙任务的排序序号
     */
    private int taskSortNum;

    /**
     * 标识是否为当前应用
     */

    private int isCurrentApp;


    /**
     * Returns the stored sign count as the setter left it; nothing here derives it from signDay or
     * taskSignData.
     */
    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    /**
     * Returns null until setSignDes is called, since no default text is supplied.
     */
    public String getSignDes() {
        return signDes;
    }

    public void setSignDes(String signDes) {
        this.signDes = signDes;
    }

    /**
     * Unlike firstSignPoint and otherPoint, the sign point is an int, so a fractional value must
     * be converted by the caller before setSignPoint; for example (int) 2.5 stores 2.
     */
    public int getSignPoint() {
        return signPoint;
    }

    public void setSignPoint(int signPoint) {
        this.signPoint = signPoint;
    }

    /**
     * Kept apart from taskLeftTime, so setting one leaves the other unchanged; neither has a unit
     * or range enforced here.
     */
    public int getTaskSignLeftTime() {
        return taskSignLeftTime;
    }

    public void setTaskSignLeftTime(int taskSignLeftTime) {
        this.taskSignLeftTime = taskSignLeftTime;
    }

    /**
     * The sign data is held as one raw string; no parsing or splitting happens in this class.
     */
    public String getTaskSignData() {
        return taskSignData;
    }

    public void setTaskSignData(String taskSignData) {
        this.taskSignData = taskSignData;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getIsCurrentApp() {
        return isCurrentApp;
    }

    /**
     * Any int is accepted; nothing here limits it to 0 or 1 or maps it to a boolean.
     */
    public void setIsCurrentApp(int isCurrentApp) {
        this.isCurrentApp = isCurrentApp;
    }

    public int getTaskLeftTime() {
        return taskLeftTime;
    }

    public void setTaskLeftTime(int taskLeftTime) {
        this.taskLeftTime = taskLeftTime;
    }

    /**
     * Status, like taskType, is a plain int and is not tied to any enum in this class, so the code
     * that sets and reads it must agree on its meaning.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * The sort number is only stored; the class has no Comparable or comparator, so ordering the
     * list is left to whoever reads this value.
     */
    public int getTaskSortNum() {
        return taskSortNum;
    }

    public void setTaskSortNum(int taskSortNum) {
        this.taskSortNum = taskSortNum;
    }

    public String getTaskHumbnail() {
        return taskHumbnail;
    }

    public void setTaskHumbnail(String taskHumbnail) {
        this.taskHumbnail = taskHumbnail;
    }

    /**
     * First-sign and other points are doubles and may be fractional; neither feeds into
     * taskTotalPoint.
     */
    public double getFirstSignPoint() {
        return firstSignPoint;
    }

    public void setFirstSignPoint(double firstSignPoint) {
        this.firstSignPoint = firstSignPoint;
    }

    public double getOtherPoint() {
        return otherPoint;
    }

    public void setOtherPoint(double otherPoint) {
        this.otherPoint = otherPoint;
    }

    public String getTaskStepTip() {
        return taskStepTip;
    }

    public void setTaskStepTip(String taskStepTip) {
        this.taskStepTip = taskStepTip;
    }

    public String getTaskPackageName() {
        return taskPackageName;
    }

    public void setTaskPackageName(String taskPackageName) {
        this.taskPackageName = taskPackageName;
    }

    public String getTaskVersion() {
        return taskVersion;
    }

    public void setTaskVersion(String taskVersion) {
        this.taskVersion = taskVersion;
    }

    public String getTaskSize() {
        return taskSize;
    }

    public void setTaskSize(String taskSize) {
        this.taskSize = taskSize;
    }

    /**
     * The id defaults to 0, so a bean whose id was never set cannot be told apart from a task
     * whose id really is 0.
     */
    public int getTaskID() {
        return taskID;
    }

    public void setTaskID(int taskID) {
        this.taskID = taskID;
    }

    /**
     * Holds the type as an int even though a TaskType enum exists; no conversion between the two
     * is made here.
     */
    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }


    /**
     * Returns null until a channel is set; toString then prints taskChannel=null rather than
     * failing.
     */
    public TaskChannel getTaskChannel() {
        return taskChannel;
    }

    public void setTaskChannel(TaskChannel taskChannel) {
        this.taskChannel = taskChannel;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }


    /**
     * The total is stored as given and never computed from firstInstallPoint, firstSignPoint and
     * otherPoint, so the caller must keep it consistent with them.
     */
    public double getTaskTotalPoint() {
        return taskTotalPoint;
    }

    public void setTaskTotalPoint(double taskTotalPoint) {
        this.taskTotalPoint = taskTotalPoint;
    }


    public double getFirstInstallPoint() {
        return firstInstallPoint;
    }

    public void setFirstInstallPoint(double firstInstallPoint) {
        this.firstInstallPoint = firstInstallPoint;
    }

    public String getTaskDownloadUrl() {
        return taskDownloadUrl;
    }

    public void setTaskDownloadUrl(String taskDownloadUrl) {
        this.taskDownloadUrl = taskDownloadUrl;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    @Override
    public String toString() {
        // Builds one line holding every field in declaration order, with string fields in single
        // quotes; string concatenation turns a null into the text null, so a bean with only taskID
        // 7 set begins WallDataBean{taskID=7, taskName='null', and continues the same way.
        return "WallDataBean{" +
                "taskID=" + taskID +
                ", taskName='" + taskName + '\'' +
                ", taskIcon='" + taskIcon + '\'' +
                ", taskDownloadUrl='" + taskDownloadUrl + '\'' +
                ", taskSize='" + taskSize + '\'' +
                ", taskVersion='" + taskVersion + '\'' +
                ", taskPackageName='" + taskPackageName + '\'' +
                ", taskHumbnail='" + taskHumbnail + '\'' +
                ", taskStepTip='" + taskStepTip + '\'' +
                ", taskDescription='" + taskDescription + '\'' +
                ", taskSignData='" + taskSignData + '\'' +
                ", signDay=" + signDay +
                ", taskSignLeftTime=" + taskSignLeftTime +
                ", taskTotalPoint=" + taskTotalPoint +
                ", firstInstallPoint=" + firstInstallPoint +
                ", firstSignPoint=" + firstSignPoint +
                ", otherPoint=" + otherPoint +
                ", signPoint=" + signPoint +
                ", signDes='" + signDes + '\'' +
                ", signCount=" + signCount +
                ", taskChannel=" + taskChannel +
                ", taskType=" + taskType +
                ", taskStatus=" + taskStatus +
                ", taskLeftTime=" + taskLeftTime +
                ", taskSortNum=" + taskSortNum +
                ", isCurrentApp=" + isCurrentApp +
                '}';
    }
}
