/*
 * Tests the two update dialogs inside a bare FragmentActivity. UpdateTips gets a version bean; the
 * test checks its labels and that each button reports to the listener and closes the dialog.
 * UpDateProgress must start UpdateService with the download URL, and the test then runs that
 * service by hand. It checks that one DownloadManager request was enqueued and that its id was
 * broadcast, then moves the download's byte counts to drive the percentage text. JUnit makes a new
 * instance for each test, so the activity and the calls list start fresh each time.
 */
package com.jr.liuliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.jr.liuliang.common.constants.AppConstants;
import com.jr.liuliang.common.widgets.update.UpDateProgress;
import com.jr.liuliang.common.widgets.update.UpdateTips;
import com.jr.liuliang.common.widgets.update.UpdateTipsListener;
import com.jr.liuliang.data.InitInfo;
import com.jr.liuliang.module.splash.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogsTest {

    /**
     * Built and resumed once per test instance; both dialogs are shown through its support
     * fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Listener callbacks are appended in the order taps happen, as "cause <forceUpdate>" or
     * "install <url>".
     */
    private final List<String> calls = new ArrayList<String>();

    private static void idle() {
        // Dialog fragments show and dismiss through queued fragment transactions, so the looper
        // must be drained before the dialog state is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The coerce value is passed through unchanged; the first test expects 1 to arrive as
     * forceUpdate true and 0 as false.
     */
    private static InitInfo.VersionInfoBean version(int coerce) {
        InitInfo.VersionInfoBean version = new InitInfo.VersionInfoBean();
        version.setName("2.1.0");
        version.setCreateTime(new GregorianCalendar(2017, Calendar.JUNE, 5, 23, 30).getTimeInMillis());
        version.setSize(12.5);
        version.setDescription("修复问题");
        version.setCoerce(coerce);
        version.setUrl("http://127.0.0.1:1/app.apk");
        return version;
    }

    /** Shows UpdateTips for the version, taps the button and checks the dialog closed. */
    private Dialog tap(InitInfo.VersionInfoBean version, boolean withListener, int button) {
        UpdateTips tips = UpdateTips.newInstance(version);
        if (withListener) {
            tips.setListener(new UpdateTipsListener() {
                public void onCause(boolean forceUpdate) {
                    calls.add("cause " + forceUpdate);
                }

                public void onInstall(String url) {
                    calls.add("install " + url);
                }
            });
        }
        // getDialog() is only non-null after the queued show transaction has run, which is why
        // idle() follows.
        tips.show(activity.getSupportFragmentManager(), "tips");
        idle();
        Dialog dialog = tips.getDialog();
        assertTrue(dialog.isShowing());
        // Clicking and then idling lets the dismissal run, so the dialog is expected to be hidden
        // afterwards.
        dialog.findViewById(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The closed dialog is still returned so the caller can read the texts that were bound
        // into its views.
        return dialog;
    }

    @Test
    public void updateTipsShowsVersion_buttonsReportAndClose() {
        Dialog dialog = tap(version(1), true, R.id.cause);
        // Each label is a fixed prefix plus the bean value. The time label keeps only year, month
        // and day, so the hour and minute set in version() do not appear.
        assertEquals("版本：2.1.0", text(dialog, R.id.update_version));
        assertEquals("发布时间：2017年06月05日", text(dialog, R.id.update_time));
        assertEquals("大小：12.5", text(dialog, R.id.update_size));
        assertEquals("更新内容：修复问题", text(dialog, R.id.update_description));

        // Trace of the taps, including the one above: coerce 1 with cause gives "cause true",
        // coerce 0 with cause gives "cause false", and install gives "install" plus the URL. The
        // last two taps have no listener, so they add nothing but must still close the dialog.
        tap(version(0), true, R.id.cause);
        tap(version(0), true, R.id.install);
        tap(version(1), false, R.id.install);
        tap(version(1), false, R.id.cause);
        List<String> expected = new ArrayList<String>();
        expected.add("cause true");
        expected.add("cause false");
        expected.add("install http://127.0.0.1:1/app.apk");
        assertEquals(expected, calls);
    }

    @Test
    public void updateProgressStartsDownload_andShowsItsPercentage() {
        Application app = RuntimeEnvironment.getApplication();
        UpDateProgress progress = UpDateProgress.newInstance("http://127.0.0.1:1/app.apk");
        progress.show(activity.getSupportFragmentManager(), "progress");
        idle();

        // Robolectric records started services without running them. The test reads the intent the
        // dialog sent and checks its target class and its "url" extra.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/app.apk", start.getStringExtra("url"));
        // Creates UpdateService with that intent and calls onStartCommand with flags 0 and start
        // id 1, which is where the download is expected to be enqueued.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        idle();

        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = shadowOf(manager);
        assertEquals(1, shadowManager.getRequestCount());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The service's latest broadcast carries the cache directory as "dirStr" and the download
        // id as "taskId". The default of -1 would find no request, so a missing id fails the check
        // on the next line.
        Intent told = broadcasts.get(broadcasts.size() - 1);
        assertEquals(AppConstants.CACHE_DIR, told.getStringExtra("dirStr"));
        DownloadManager.Request request = shadowManager.getRequest(told.getLongExtra("taskId", -1));
        assertEquals(Uri.parse("http://127.0.0.1:1/app.apk"), shadowOf(request).getUri());

        TextView percent = progress.getDialog().findViewById(R.id.showPro);
        Uri downloads = Uri.parse("content://downloads/my_downloads");
        // The dialog is expected to observe the downloads URI. Each notifyChange makes it reread
        // the byte counts: 30 of 120 bytes shows "25%", and 120 of 120 shows "100%".
        shadowOf(request).setTotalSize(120);
        shadowOf(request).setBytesSoFar(30);
        app.getContentResolver().notifyChange(downloads, null);
        idle();
        assertEquals("25%", percent.getText().toString());
        shadowOf(request).setBytesSoFar(120);
        app.getContentResolver().notifyChange(downloads, null);
        idle();
        assertEquals("100%", percent.getText().toString());
        // Dismissing and idling removes the fragment, so no observer is left running after the
        // test.
        progress.dismiss();
        idle();
    }
}
