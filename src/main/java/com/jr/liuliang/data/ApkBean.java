/*
 * Parcelable that pairs an Apk with an install state, which is meant to be one of the three
 * constants below. The Apk is written as a nested Parcelable and read back with Apk's class
 * loader.
 */
package com.jr.liuliang.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ApkBean implements Parcelable{

    /**
     * The state values start at 1, so a bean made with the no-argument constructor has state 0,
     * which matches none of them.
     */
    public static final int NO_INSTALL = 0x01;//没有安装
    public static final int INSTALL_UNFINISHED = 0x02;//已安装,未完成
    public static final int INSTALL_FINISHED = 0x03;//已安装,已完成

    private Apk mApk;
    private int state;

    public Apk getApk() {
        return mApk;
    }

    public void setApk(Apk apk) {
        mApk = apk;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ApkBean() {
    }

    public ApkBean(Apk apk, int state) {
        mApk = apk;
        this.state = state;
    }

    @Override
    public String toString() {
        return "ApkBean{" +
                "mApk=" + mApk +
                ", state=" + state +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested Apk and then the int, the same order the Parcel constructor reads them
        // in.
        dest.writeParcelable(this.mApk, flags);
        dest.writeInt(this.state);
    }

    protected ApkBean(Parcel in) {
        // Apk's class loader lets the nested object be resolved on read; a null Apk that was
        // written reads back as null.
        this.mApk = in.readParcelable(Apk.class.getClassLoader());
        this.state = in.readInt();
    }

    public static final Creator<ApkBean> CREATOR = new Creator<ApkBean>() {
        @Override
        public ApkBean createFromParcel(Parcel source) {
            return new ApkBean(source);
        }

        @Override
        public ApkBean[] newArray(int size) {
            return new ApkBean[size];
        }
    };
}
