/*
 * Tests Cgroup, a Parcelable built from a process's cgroup lines. One test reads the JVM's own
 * process and round-trips it through a Parcel. The other builds a Cgroup straight from parcel data
 * and looks up groups by subsystem name.
 */
package com.telvitix.ericwall.statuscheck;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CgroupTest {

    private static Cgroup roundTrip(Cgroup cgroup) {
        // setDataPosition(0) rewinds the parcel so CREATOR reads from the start of what was
        // written. The parcel is recycled once the copy exists.
        Parcel parcel = Parcel.obtain();
        cgroup.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Cgroup copy = Cgroup.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void readsOwnProcessGroupsAndKeepsThemThroughParcel() throws Exception {
        // ProcessHandle gives the pid of the real JVM running the test, so Cgroup.get reads the
        // host's data for that process.
        Cgroup cgroup = Cgroup.get((int) ProcessHandle.current().pid());
        assertFalse(cgroup.groups.isEmpty());
        Cgroup copy = roundTrip(cgroup);
        assertEquals(cgroup.content, copy.content);
        assertEquals(cgroup.groups.size(), copy.groups.size());
        for (int i = 0; i < cgroup.groups.size(); i++) {
            assertEquals(cgroup.groups.get(i).subsystems, copy.groups.get(i).subsystems);
            assertEquals(cgroup.groups.get(i).group, copy.groups.get(i).group);
        }
    }

    @Test
    public void getGroupMatchesOneOfTheSubsystems() {
        Parcel parcel = Parcel.obtain();
        // Written in the order CREATOR reads it: the raw content string first, then the typed list
        // of ControlGroup.
        parcel.writeString("4:cpu,cpuacct:/apps\n2:memory:/bg\n");
        parcel.writeTypedList(Arrays.asList(new ControlGroup("4:cpu,cpuacct:/apps"), new ControlGroup("2:memory:/bg")));
        parcel.setDataPosition(0);
        Cgroup cgroup = Cgroup.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // A lookup matches any single name in a group's comma-separated subsystem list. The whole
        // list "cpu,cpuacct" matches nothing, so it returns null.
        assertSame(cgroup.groups.get(0), cgroup.getGroup("cpuacct"));
        assertEquals("/bg", cgroup.getGroup("memory").group);
        assertNull(cgroup.getGroup("cpu,cpuacct"));
    }
}
