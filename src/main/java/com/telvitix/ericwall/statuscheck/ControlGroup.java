package com.telvitix.ericwall.statuscheck;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of /proc/(pid)/cgroup: "hierarchy-id:subsystems:group".
 */
public class ControlGroup implements Parcelable {

    /** The hierarchy id. */
    public final int id;

    /** The comma-separated subsystems bound to the hierarchy. */
    public final String subsystems;

    /** The control group in the hierarchy the process belongs to. */
    public final String group;

    /**
     * @throws NumberFormatException if the hierarchy id is not a number
     * @throws ArrayIndexOutOfBoundsException if the line has fewer than three fields
     */
    protected ControlGroup(String line) {
        String[] fields = line.split(":", 3);
        id = Integer.parseInt(fields[0]);
        subsystems = fields[1];
        group = fields[2];
    }

    protected ControlGroup(Parcel in) {
        id = in.readInt();
        subsystems = in.readString();
        group = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subsystems);
        dest.writeString(group);
    }

    public static final Creator<ControlGroup> CREATOR = new Creator<ControlGroup>() {
        @Override
        public ControlGroup createFromParcel(Parcel source) {
            return new ControlGroup(source);
        }

        @Override
        public ControlGroup[] newArray(int size) {
            return new ControlGroup[size];
        }
    };
}
