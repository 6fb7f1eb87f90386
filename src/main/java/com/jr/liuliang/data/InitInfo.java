/*
 * Wraps the start-up answer's version info. InitInfo itself is not Parcelable; only the nested
 * VersionInfoBean can go into a Parcel or Bundle.
 */
package com.jr.liuliang.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Start-up info: the newest version of the app.
 */
public class InitInfo {

    /**
     * Null until set, so getVersionInfo can return null.
     */
    private VersionInfoBean versionInfo;

    public VersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfoBean versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * createTime is in epoch milliseconds; size is in MB; coerce 1 means the update is forced.
     * The fields are written and read in the same order.
     */
    public static class VersionInfoBean implements Parcelable {
        private String name;
        private long createTime;
        /**
         * This is a double, so a fractional size such as 12.5 keeps its fraction through
         * writeDouble and readDouble.
         */
        private double size;
        private String description;
        private int coerce;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getSize() {
            return size;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCoerce() {
            return coerce;
        }

        public void setCoerce(int coerce) {
            this.coerce = coerce;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public VersionInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence is String, long, double, String, int, String, and
            // VersionInfoBean(Parcel) reads in exactly this order. One mismatch shifts every later
            // field.
            dest.writeString(this.name);
            dest.writeLong(this.createTime);
            dest.writeDouble(this.size);
            dest.writeString(this.description);
            dest.writeInt(this.coerce);
            dest.writeString(this.url);
        }

        /**
         * The types must match as well as the order. Reading readLong where a double was written
         * does not throw; it gives a wrong number.
         */
        protected VersionInfoBean(Parcel in) {
            this.name = in.readString();
            this.createTime = in.readLong();
            this.size = in.readDouble();
            this.description = in.readString();
            this.coerce = in.readInt();
            this.url = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild the bean from a Parcel.
         */
        public static final Creator<VersionInfoBean> CREATOR = new Creator<VersionInfoBean>() {
            @Override
            public VersionInfoBean createFromParcel(Parcel source) {
                return new VersionInfoBean(source);
            }

            @Override
            public VersionInfoBean[] newArray(int size) {
                return new VersionInfoBean[size];
            }
        };
    }
}
