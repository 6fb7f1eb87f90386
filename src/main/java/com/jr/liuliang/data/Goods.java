/*
 * Plain holder for one product listing: String ids, an icon, a title, int counts and flags, and
 * two double prices, with getters, setters and a toString, and no validation.
 */
package com.jr.liuliang.data;

public class Goods {

    /**
     * activityId and itemId are Strings while id is an int, so they cannot be compared or swapped
     * directly.
     */
    private String activityId;
    private int amount;
    private int biz30Day;
    private int couponNum;
    private String icon;
    private int id;
    private String itemId;
    private int postFree;
    /**
     * Both prices are kept as binary floating point, so arithmetic on them can carry small
     * rounding errors.
     */
    private double reservePrice;
    private String title;
    /**
     * tmall and postFree are ints rather than booleans, and the class puts no limit on their
     * values.
     */
    private int tmall;
    private double zkPrice;
    public String getActivityId() {
        return activityId;
    }
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
    public int getAmount() {
        return amount;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }
    public int getBiz30Day() {
        return biz30Day;
    }
    public void setBiz30Day(int biz30Day) {
        this.biz30Day = biz30Day;
    }
    public int getCouponNum() {
        return couponNum;
    }
    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getItemId() {
        return itemId;
    }
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    public int getPostFree() {
        return postFree;
    }
    public void setPostFree(int postFree) {
        this.postFree = postFree;
    }
    public double getReservePrice() {
        return reservePrice;
    }
    public void setReservePrice(double reservePrice) {
        this.reservePrice = reservePrice;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public int getTmall() {
        return tmall;
    }
    public void setTmall(int tmall) {
        this.tmall = tmall;
    }
    public double getZkPrice() {
        return zkPrice;
    }
    public void setZkPrice(double zkPrice) {
        this.zkPrice = zkPrice;
    }

    /**
     * Prints every field and wraps the String ones in single quotes, such as title='…'.
     */
    @Override
    public String toString() {
        return "Goods{" +
                "activityId='" + activityId + '\'' +
                ", amount=" + amount +
                ", biz30Day=" + biz30Day +
                ", couponNum=" + couponNum +
                ", icon='" + icon + '\'' +
                ", id=" + id +
                ", itemId='" + itemId + '\'' +
                ", postFree=" + postFree +
                ", reservePrice=" + reservePrice +
                ", title='" + title + '\'' +
                ", tmall=" + tmall +
                ", zkPrice=" + zkPrice +
                '}';
    }
}
