package com.telvitix.ericwall.statuscheck;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;

/**
 * /proc/(pid)/cgroup file contents.
 */
public final class Cgroup extends ProcFile {
    private static final String FILENAME = "/proc/%d/cgroup";

    /** The control groups. */
    public final ArrayList<ControlGroup> groups;

    /**
     * @param pid the process ID to examine
     * @return Cgroup info
     * @throws IOException if the file could not be read
     */
    public static Cgroup get(int pid) throws IOException {
        // The pid is formatted into the path, so 1234 gives /proc/1234/cgroup.
        return new Cgroup(String.format(FILENAME, pid));
    }

    private Cgroup(String filename) throws IOException {
        super(filename);
        // One ControlGroup per line. String.split drops the empty piece after a trailing newline.
        final String[] lines = content.split("\n");
        groups = new ArrayList<ControlGroup>();

        for (String line : lines) {
            // Lines that fail to parse are skipped, so groups may hold fewer entries than the file
            // has lines.
            try {
                groups.add(new ControlGroup(line));
            } catch (Exception ignored) {
                // skip lines that cannot be parsed
            }
        }
    }

    /**
     * @param name subsystem name to query
     * @return the ControlGroup that contains the specified subsystem, or null
     */
    public ControlGroup getGroup(String name) {
        for (ControlGroup group : groups) {
            // Subsystems are comma-separated. Matching is exact and case-sensitive, and the first
            // group listed wins.
            final String[] subsystems = group.subsystems.split(",");

            for (String subsystem : subsystems) {
                if (subsystem.equals(name)) return group;
            }
        }

        return null;
    }

    /*************************************
     * Parcelable implementation
     *************************************/

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Read back in the same order: the superclass part first, then groups.
        super.writeToParcel(out, flags);
        out.writeTypedList(groups);
    }

    private Cgroup(Parcel in) {
        super(in);
        groups = in.createTypedArrayList(ControlGroup.CREATOR);
    }

    public static final Parcelable.Creator<Cgroup> CREATOR = new Parcelable.Creator<Cgroup>() {
        @Override
        public Cgroup createFromParcel(Parcel in) {
            return new Cgroup(in);
        }

        @Override
        public Cgroup[] newArray(int size) {
            return new Cgroup[size];
        }
    };
}
