/*
 * Plain holder of a user's id, four point values kept as Strings, and two int fields, with getters
 * and setters.
 */
package com.jr.liuliang.data;

public class User {
    private int userId;
    /**
     * These four point values are Strings, so they need parsing before any arithmetic, unlike
     * openTotalPoint, which is an int.
     */
    private String mayPoint;
    private String totalPoint;
    private String taskPoint;
    private String signPoint;
    private int openTotalPoint;
    private int newOpenStatus;

    public int getOpenTotalPoint() {
        return openTotalPoint;
    }

    public void setOpenTotalPoint(int openTotalPoint) {
        this.openTotalPoint = openTotalPoint;
    }

    public int getNewOpenStatus() {
        return newOpenStatus;
    }

    /**
     * Takes an Integer but stores an int, so passing null throws NullPointerException on unboxing.
     */
    public void setNewOpenStatus(Integer newOpenStatus) {
        this.newOpenStatus = newOpenStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMayPoint() {
        return mayPoint;
    }

    public void setMayPoint(String mayPoint) {
        this.mayPoint = mayPoint;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getTaskPoint() {
        return taskPoint;
    }

    public void setTaskPoint(String taskPoint) {
        this.taskPoint = taskPoint;
    }

    public String getSignPoint() {
        return signPoint;
    }

    public void setSignPoint(String signPoint) {
        this.signPoint = signPoint;
    }
}
