/*
 * Holds one installable app's id, name, package name, icon and download url, and carries it
 * between components as a Parcelable. A Parcel has no field names, so writeToParcel and
 * Apk(Parcel) must keep the same order and types. Android looks up CREATOR to rebuild an Apk or to
 * make arrays of it.
 */
package com.jr.liuliang.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app to install. The fields are written and read in the same order.
 */
public class Apk implements Parcelable {

    private long id;
    private String name;
    private String packageName;
    private String icon;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Apk() {
    }

    @Override
    public String toString() {
        // Used for logging; null fields print as null.
        return "Apk{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", packageName='" + packageName + '\'' +
                ", icon='" + icon + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, packageName, icon, url. A new field has to be added at the same
        // position in Apk(Parcel), or every later field reads shifted.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.packageName);
        dest.writeString(this.icon);
        dest.writeString(this.url);
    }

    protected Apk(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.packageName = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
    }

    public static final Creator<Apk> CREATOR = new Creator<Apk>() {
        @Override
        public Apk createFromParcel(Parcel source) {
            return new Apk(source);
        }

        @Override
        public Apk[] newArray(int size) {
            return new Apk[size];
        }
    };
}
