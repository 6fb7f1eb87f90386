/*
 * Plain holder of a user's base data: two int share fields, a UserInfo, and lists of MultShare
 * entries, scroll-bar strings and ad strings, with getters and setters.
 */
package com.jr.liuliang.data;

import java.util.List;

public class UserBaseInfo {
    private int openShare;//是否开启分享
    private int robShare;

    private UserInfo userInfo;//用户信息
    /**
     * The lists are stored and returned as given, with no copy, so changes made through a getter's
     * result affect this object; each list stays null until its setter runs.
     */
    private List<MultShare> multShares;
    private List<String> scrollBars;
    private List<String> adList;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getOpenShare() {
        return openShare;
    }

    public void setOpenShare(int openShare) {
        this.openShare = openShare;
    }

    public int getRobShare() {
        return robShare;
    }

    public void setRobShare(int robShare) {
        this.robShare = robShare;
    }

    public List<String> getScrollBars() {
        return scrollBars;
    }

    public void setScrollBars(List<String> scrollBars) {
        this.scrollBars = scrollBars;
    }

    public List<MultShare> getMultShares() {
        return multShares;
    }

    public void setMultShares(List<MultShare> multShares) {
        this.multShares = multShares;
    }

    public List<String> getAdList() {
        return adList;
    }

    public void setAdList(List<String> adList) {
        this.adList = adList;
    }
}
