/*
 * Plain holder for one friend entry: an invite id, a status, a point count, two long time values,
 * a name and a head image string, with getters and setters and no validation.
 */
package com.jr.liuliang.data;

public class FriendBean {

    /**
     * inviteId, status and userPoint are plain ints, and the setters accept any value.
     */
    private int inviteId;
    private int status;
    private long lastTime;
    private int userPoint;
    private long robIntervalTime;
    private String name;
    private String headImg;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getRobIntervalTime() {
        return robIntervalTime;
    }

    public void setRobIntervalTime(long robIntervalTime) {
        this.robIntervalTime = robIntervalTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    public int getInviteId() {
        return inviteId;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }


    /**
     * Lists every field except headImg, so two entries that differ only in their image print the
     * same.
     */
    @Override
    public String toString() {
        return "FriendBean{" +
                "inviteId=" + inviteId +
                ", status=" + status +
                ", lastTime=" + lastTime +
                ", userPoint=" + userPoint +
                ", robIntervalTime=" + robIntervalTime +
                ", name='" + name + '\'' +
                '}';
    }
}
