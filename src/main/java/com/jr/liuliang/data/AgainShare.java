/*
 * Parcelable holder of an agree flag, an id and a message. writeToParcel and the Parcel
 * constructor must keep the same order (the flag as one byte, then the long, then the string), or
 * fields are read back into the wrong places.
 */
package com.jr.liuliang.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AgainShare implements Parcelable {

    private boolean isAgree;
    private long id;
    private String msg;

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeString(this.msg);
    }

    public AgainShare() {
    }

    protected AgainShare(Parcel in) {
        this.isAgree = in.readByte() != 0;
        this.id = in.readLong();
        this.msg = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AgainShare> CREATOR = new Parcelable.Creator<AgainShare>() {
        @Override
        public AgainShare createFromParcel(Parcel source) {
            return new AgainShare(source);
        }

        @Override
        public AgainShare[] newArray(int size) {
            return new AgainShare[size];
        }
    };
}
