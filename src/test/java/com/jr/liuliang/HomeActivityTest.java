/*
 * Robolectric tests of HomeActivity against an in-process LiuliangServer, whose address replaces
 * AppConstants.HOST before each test. Each test stores a user token, starts the activity and polls
 * the main looper until that user's name shows. The tests then change the server's user records
 * mid-test and check the totals and notices, tile navigation with its dropped double tap, the
 * invite-code dialog and the back-key exit dialog. The click-event list is static and shared, so
 * setUp empties it.
 */
package com.jr.liuliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jr.liuliang.application.App;
import com.jr.liuliang.common.constants.AppConstants;
import com.jr.liuliang.common.utils.LogUtils;
import com.jr.liuliang.common.widgets.ExitDialog;
import com.jr.liuliang.common.widgets.InviteDialog;
import com.jr.liuliang.module.article.ArticleActivity;
import com.jr.liuliang.module.conversion.ConversionActivity;
import com.jr.liuliang.module.friend.FriendActivity;
import com.jr.liuliang.module.home.HomeActivity;
import com.jr.liuliang.module.obtaintask.TaskActivity;
import com.jr.liuliang.module.openbox.BoxActivity;
import com.jr.liuliang.module.other.OtherActivity;
import com.jr.liuliang.stubserver.LiuliangServer;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private LiuliangServer server;
    private LiuliangServer.User alice;

    @Before
    public void setUp() throws Exception {
        server = new LiuliangServer();
        server.start();
        // The host has to point at the local server before any activity starts, or the screen's
        // requests go elsewhere.
        AppConstants.HOST = server.getAddress();
        alice = server.addUser("t-alice", 1001, "Alice");
        // A total of 12345 shows as "123.45" and 20000 shows as "200.00". The screen divides by
        // 100 and keeps two decimals.
        alice.total = 12345;
        // With pay false the total shows "— —" instead (checked at the end of the first test).
        alice.pay = true;
        // The first test expects no invite dialog for this user, who already has an inviter.
        alice.inviterId = 7;
        alice.notices.addAll(Arrays.asList("n1", "n2"));
        // This user has no inviter set, so the invite test can use this user and then expect
        // inviterId 1001.
        server.addUser("t-bob", 1002, "Bob");
        MobclickAgent.events.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in with the token, starts Home and waits until the server's user shows. */
    private ActivityController<HomeActivity> launch(String token, String name) throws Exception {
        // commit() writes synchronously, so the token is stored before the activity reads it.
        App.getInstance().getSharedPreferences(AppConstants.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppConstants.SP_TOKEN, token).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        final TextView userId = controller.get().findViewById(R.id.userID);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return userId.getText().length() > 0;
            }
        });
        assertEquals(name, userId.getText().toString());
        // Lets the total's count-up run out: Robolectric moves the clock with each animation frame.
        idleFor(1500);
        return controller;
    }

    /**
     * Sleeps 10ms so the background request can progress, then idles the main looper so posted
     * replies run. It fails once 10 seconds pass without the condition holding.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void idleFor(long ms) {
        // Moves Robolectric's main-looper clock forward by ms and runs every task that comes due,
        // including animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String total(HomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.showTotal)).getText().toString();
    }

    @Test
    public void homeShowsTotalUserAndNotices_andRefreshesOnResume() throws Exception {
        ActivityController<HomeActivity> controller = launch("t-alice", "Alice");
        HomeActivity activity = controller.get();
        assertEquals("123.45", total(activity));
        assertEquals("[n1 \t\t\t\t\t n2]", ((TextView) activity.findViewById(R.id.marquee)).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("invite"));

        alice.total = 20000;
        // Pausing and resuming makes Home fetch again, and it picks up the new total of 20000.
        controller.pause().resume();
        final HomeActivity a = activity;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll advances the clock again, so the count-up toward the new total can
                // finish.
                idleFor(1500);
                return total(a).equals("200.00");
            }
        });

        alice.pay = false;
        // A fresh launch, so the unpaid state is read from the server on create.
        HomeActivity unpaid = launch("t-alice", "Alice").get();
        idleFor(1500);
        assertEquals("— —", total(unpaid));
    }

    @Test
    public void eachTileOpensItsScreen_fastSecondTapDropped() throws Exception {
        HomeActivity activity = launch("t-alice", "Alice").get();
        // Parallel to screens: tile i must start screens[i]. Both top_line and goFriend open
        // FriendActivity.
        int[] tiles = {R.id.top_line, R.id.goBox, R.id.goTask, R.id.goConversion, R.id.goFriend, R.id.friend2, R.id.goOther};
        Class<?>[] screens = {FriendActivity.class, BoxActivity.class, TaskActivity.class, ConversionActivity.class,
                FriendActivity.class, ArticleActivity.class, OtherActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // A full second of clock between taps keeps each tap outside the click debounce.
            idleFor(1000);
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // This tap comes with no clock advance after the previous goOther tap, so it must start
        // nothing (asserted below).
        activity.findViewById(R.id.goOther).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's shared debounce re-enable clicks
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Six events for seven started screens: friend2 records none, and the dropped tap records
        // none either.
        assertEquals(Arrays.asList("click_friend_by_left_top", "click_box", "click_task", "click_conversion",
                "click_friend", "click_other"), MobclickAgent.events);
    }

    /** Opens the invite dialog if needed, types the code and taps confirm or cancel. */
    private InviteDialog answerInvite(HomeActivity activity, String code, boolean cancel) {
        // Reuses an invite fragment still found under the "invite" tag. Otherwise it opens one and
        // idles the looper so the fragment is added.
        InviteDialog dialog = (InviteDialog) activity.getSupportFragmentManager().findFragmentByTag("invite");
        if (dialog == null) {
            activity.showInviteDialog();
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (InviteDialog) activity.getSupportFragmentManager().findFragmentByTag("invite");
        }
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        ((EditText) shown.findViewById(R.id.invite_code)).setText(code);
        shown.findViewById(cancel ? R.id.invite_cancel : R.id.invite_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both confirm and cancel must close the dialog.
        assertFalse(shown.isShowing());
        return dialog;
    }

    private static boolean hasText(View view, String text) {
        // A depth-first search of the view tree for a TextView with exactly this text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean logged(String msg) {
        // Refusals are checked through the log entries Robolectric captured under LogUtils.TAG, by
        // exact message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogUtils.TAG)) {
            if (msg.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void inviteCode_confirmReachesServer_cancelSendsNothing_refusalsShown() throws Exception {
        final HomeActivity activity = launch("t-bob", "Bob").get();

        answerInvite(activity, "", true);
        // Gives any stray request time to arrive before checking that cancel sent nothing.
        Thread.sleep(200);
        assertTrue(server.inviteCodes.isEmpty());

        // An empty code, when confirmed, still reaches the server (it is first in the list checked
        // below), and the refusal is logged.
        answerInvite(activity, "", false);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return logged("邀请码不能为空");
            }
        });
        answerInvite(activity, "4242", false);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return logged("邀请码不存在");
            }
        });

        // 1001 is the first user's id, so this code is accepted and the server records it as this
        // user's inviter.
        answerInvite(activity, "1001", false);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return hasText(activity.getWindow().getDecorView(), activity.getString(R.string.invite_success));
            }
        });
        // Holds only confirmed codes, in order. The cancelled attempt is absent.
        assertEquals(Arrays.asList("", "4242", "1001"), server.inviteCodes);
        assertEquals(1001, server.getUser("t-bob").inviterId);
    }

    @Test
    public void backOpensExitDialog_closesItselfAfter2s_secondBackWithin2sFinishes() throws Exception {
        HomeActivity activity = launch("t-alice", "Alice").get();
        // One ACTION_DOWN back event, reused for every press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        activity.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof ExitDialog && first.isShowing());
        // The dialog closes itself between 1.9s and 2.1s after the press without finishing the
        // activity.
        idleFor(1900);
        assertTrue(first.isShowing());
        idleFor(200);
        assertFalse(first.isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        // A second press after the first dialog closed opens a new dialog instance.
        assertTrue(second != first && second.isShowing());
        // Back on the open exit dialog finishes the activity.
        second.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }
}
