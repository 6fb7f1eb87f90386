/*
 * Tests the install-wall storage and the package-install receiver on Robolectric's SQLite. Two
 * stores are used: EricWallManager.installWallDb, whose table is installWall, and InstallWallDao,
 * whose table is named "installWall.db". Both tests check that exactly one row carries the
 * current-app flag. The receiver forwards a package-added event as an ACTION_INSTALL_TASK
 * broadcast only while a current task exists; with no current task it shows a toast instead.
 */
package com.telvitix.ericwall;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;


import com.telvitix.ericwall.bean.CurrentAppBean;
import com.telvitix.ericwall.bean.WallDataBean;
import com.telvitix.ericwall.constants.ReceiverConstants;
import com.telvitix.ericwall.database.EricwallDatabaseHelper;
import com.telvitix.ericwall.database.InstallWallDao;
import com.telvitix.ericwall.service.ApplicationInstallReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EricWallTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The sign left time is always twice the given left time. For example, 100 gives 200, which
     * the first test expects for a type 1 task.
     */
    private static WallDataBean task(int id, String packageName, int type, int leftTime) {
        WallDataBean bean = new WallDataBean();
        bean.setTaskID(id);
        bean.setTaskName("app" + id);
        bean.setTaskPackageName(packageName);
        bean.setTaskType(type);
        bean.setTaskLeftTime(leftTime);
        bean.setTaskSignLeftTime(leftTime * 2);
        return bean;
    }

    /**
     * A count query always yields one row, so the cursor reads column 0 of the first row. The
     * cursor is closed before the helper's readable handle is released, and the finally block runs
     * both even when the read fails.
     */
    private int countRows(String sql) {
        EricwallDatabaseHelper helper = EricwallDatabaseHelper.getInstance(app);
        Cursor cursor = helper.acquireReadable().rawQuery(sql, null);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
            helper.release();
        }
    }

    @Test
    public void wallTaskDaoMarksExactlyOneCurrentTask() {
        // Checked before anything is saved, so no task is current yet.
        assertNull(EricWallManager.installWallDb.getCurrentApp());
        EricWallManager.installWallDb.saveTasks(Arrays.asList(task(1, "pkg.one", 0, 100), task(2, "pkg.two", 1, 100)));

        // The returned value is the number of rows marked. It is 1 for a stored id and 0 for id 99
        // below.
        assertEquals(1, EricWallManager.installWallDb.markCurrentByTaskId(2));
        CurrentAppBean current = EricWallManager.installWallDb.getCurrentApp();
        // The task id comes back as a string, so it is compared with "2" rather than 2.
        assertEquals("2", current.getTaskID());
        // a sign task (type 1) starts with its sign left time
        assertEquals(Long.valueOf(200), current.getTaskLeftTime());

        // Marking by package moves the flag from task 2 to task 1. The count query right after
        // confirms that only one row holds it.
        assertEquals(1, EricWallManager.installWallDb.markCurrentByPackage("pkg.one"));
        assertEquals("1", EricWallManager.installWallDb.getCurrentApp().getTaskID());
        assertEquals(1, countRows("select count(*) from installWall where isCurrentApp = 1"));
        assertEquals(0, EricWallManager.installWallDb.markCurrentByTaskId(99));

        EricWallManager.installWallDb.markCurrentByTaskId(1);
        current = EricWallManager.installWallDb.getCurrentApp();
        // Task 1 is type 0, so it starts with its plain left time of 100 rather than its sign time
        // of 200.
        assertEquals(Long.valueOf(100), current.getTaskLeftTime());
        current.setTaskStatus(3);
        current.setTaskLeftTime(42L);
        // Status and left time are written back for the current row; rereading shows 3 and 42.
        EricWallManager.installWallDb.updateTaskStatus(current);
        current = EricWallManager.installWallDb.getCurrentApp();
        assertEquals(3, current.getTaskStatus());
        assertEquals(Long.valueOf(42), current.getTaskLeftTime());
    }

    @Test
    public void installWallDaoSavesAndMarksCurrentApp() {
        // This DAO writes to the table literally named "installWall.db". The name is quoted in SQL
        // because of the dot.
        InstallWallDao dao = new InstallWallDao(app);
        WallDataBean seven = task(7, "pkg.seven", 0, 10);
        seven.setFirstInstallPoint(1.5);
        seven.setTaskStatus(2);
        dao.saveWallData(Arrays.asList(seven, task(8, "pkg.eight", 0, 10)));
        // Shows which columns the bean fields land in: the first install point in point, the task
        // name in appName and the package in packageName.
        assertEquals(1, countRows("select count(*) from \"installWall.db\" where taskID = '7' and point = 1.5"
                + " and appName = 'app7' and packageName = 'pkg.seven' and taskStatus = '2'"));
        // Marking task 8 keeps both rows and sets the flag on row 8 only.
        dao.markCurrentApp(8);
        assertEquals(2, countRows("select count(*) from \"installWall.db\""));
        assertEquals(1, countRows("select count(*) from \"installWall.db\" where isCurrentApp = 1 and taskID = '8'"));
    }

    @Test
    public void installReceiverForwardsOnlyWithCurrentTask() {
        // Collects the broadcasts that ApplicationInstallReceiver forwards. The receiver is
        // registered at runtime and is not exported.
        final List<Intent> received = new ArrayList<Intent>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(ReceiverConstants.ACTION_INSTALL_TASK), Context.RECEIVER_NOT_EXPORTED);
        // The receiver that the manifest registers (Robolectric keeps its action but not its data scheme).
        BroadcastReceiver installReceiver = null;
        // Because the data scheme is lost from the manifest filter, the test picks this receiver
        // out and calls onReceive itself instead of sending the broadcast.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof ApplicationInstallReceiver
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED)) {
                installReceiver = wrapper.getBroadcastReceiver();
            }
        }
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:pkg.one"));

        // With no current task, nothing is forwarded and a toast with a custom layout shows the
        // restart message.
        installReceiver.onReceive(app, added);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("请退出程序重新体验", toastText.getText().toString());

        // Once pkg.one is the current task, the same intent is forwarded once. The toast count
        // stays at 1, so no second toast appears.
        EricWallManager.installWallDb.saveTasks(Arrays.asList(task(1, "pkg.one", 0, 100)));
        EricWallManager.installWallDb.markCurrentByTaskId(1);
        installReceiver.onReceive(app, added);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
