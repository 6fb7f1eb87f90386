/*
 * Drives DownActivity, the task download page, for five channel numbers: 11, 12, 13, 14 and 17.
 * The test reads static fields on each channel's SDK classes to see what the page called, and
 * invokes the listeners or handlers stored there to simulate that SDK's progress and completion.
 * The page is opened with an AppTask and position and viewTag extras, shows its texts in views
 * with numeric ids and stores a start-state TaskRecord. Its button with id 5 starts the download
 * and is resized on progress. On a channel's completion signal the page sends the FINISH broadcast
 * and closes.
 */
package com.vellator.jh.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.Process;
import android.widget.TextView;

import com.lb.lbsdkwall.bean.AdInfo;
import com.lb.lbsdkwall.manager.LbWallManager;
import com.lb.lbsdkwall.model.DownloadEvent;
import com.vellator.jh.wall.bean.AppTask;
import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.bean.TaskRecord;
import com.vellator.jh.wall.core.JhWallContext;
import com.vellator.jh.wall.manager.JhWallManager;
import com.vellator.jh.wall.ui.downstate.DownActivity;
import com.vellator.jh.wall.util.DensityUtils;
import com.xiuxiuzhu.DevInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.dow.android.DOW;
import mituo.plat.Ads;
import mituo.plat.util.MituoUtil;
import xla.zf.fc.c.a.f;
import xla.zf.fc.c.a.o;
import xla.zf.fc.c.g;

@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {
	static final String FINISH = "jhsdk.broadcastreceiverregister.install.finish";
	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		PointConfig config = new PointConfig();
		config.setUnit("金币");
		JhWallManager.setDevApp(app, config);
	}

	static Ads ads(long id) {
		Ads ads = new Ads();
		ads.setId(id);
		// The square brackets are deliberate: mijifenAdsBecomesTheTask expects the name shown as
		// "Mjf(HD)".
		ads.setName("Mjf[HD]");
		ads.setPackageName("com.example.t17");
		ads.setAward(30);
		ads.setTotalAward(100);
		ads.setPromo("<b>试玩</b>");
		ads.setSize("8M");
		ads.setGuide("guide");
		ads.setPreCondition("pre");
		return ads;
	}

	/**
	 * One AppTask carries data for every channel, and the page picks what it needs by qudaoType.
	 * Per the first test, the ad ids are: channel 11 reads "501" from the map's appid, channel 12
	 * reads 7 from the map's empty key, channel 13 expects 9, channel 14 uses the AdInfo id 21,
	 * and channel 17 uses Ads id 17. The map's pack_name equals channel 12's package name.
	 */
	static AppTask task(int channel) {
		AppTask task = new AppTask();
		task.setAppName("App" + channel);
		task.setAppSize("12M");
		task.setAppPackageName("com.example.t" + channel);
		task.setQudaoType((short) channel);
		task.setTaskId(21);
		task.setAllPoint(100);
		task.setInstallPoint(30);
		task.setFirstSignPoint(10);
		task.setInstallHowDo("安装后打开");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("appid", "501");
		map.put("name", "dl");
		map.put("description", "desc");
		map.put("thumbnail", "[]");
		map.put("pack_name", "com.example.t12");
		map.put("", 7);
		task.setDianleMap(map);
		task.setDuomengMap(map);
		task.setYoumiMap(new f(9));
		AdInfo info = new AdInfo();
		info.setId(21);
		info.setAppPresent("present");
		info.setAppPresentUrl("a;b");
		info.setInstallTaste("0");
		task.setWeiJiaMap(info);
		task.setMijifen(ads(17));
		return task;
	}

	DownActivity open(Intent intent) {
		// setup() takes the activity through create, start and resume; the idle that follows runs
		// work the page posted while opening.
		DownActivity activity = Robolectric.buildActivity(DownActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	DownActivity open(AppTask task) {
		// The position of 4 and viewTag of 99 are what the page later sends back in its
		// install.out2 broadcast. The short channel is widened to int for the extra.
		return open(new Intent(app, DownActivity.class).putExtra("object", task).putExtra("position", 4)
				.putExtra("viewTag", 99L).putExtra("qudaoType", (int) task.getQudaoType()));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(DownActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric keeps every broadcast the app sent, so callers compare counts taken before and
	 * after an action.
	 */
	int broadcasts(String action) {
		int count = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				count++;
			}
		}
		return count;
	}

	TaskRecord record(String adId, int channel) {
		// Only records in the start state are found, which is the state opening a page is expected
		// to create.
		return JhWallContext.getInstance(app).getTaskDao().findTask(adId, channel, TaskRecord.STATE_START);
	}

	@Test
	public void eachChannelShowsItsTaskDownloadsAndFinishes() {
		// The arrays are parallel to channels. The null for channel 12 skips the record check for
		// that channel.
		String[] adIds = { "501", null, "9", "21", "17" };
		int[] channels = { 11, 12, 13, 14, 17 };
		for (int i = 0; i < channels.length; i++) {
			int channel = channels[i];
			String pkg = "com.example.t" + channel;
			DownActivity activity = open(task(channel));
			assertEquals("App" + channel, text(activity, 2));
			assertEquals("12M", text(activity, 3));
			assertEquals("总奖励 +100金币", text(activity, 311));
			assertTrue(text(activity, 91).endsWith("+30金币"));
			assertEquals("明天再次使用 +10金币", text(activity, 93));
			assertTrue(text(activity, 94).endsWith("60金币"));
			if (adIds[i] != null) {
				assertEquals(pkg, record(adIds[i], channel).getPackageName());
			}

			// Each branch first checks that the channel's SDK got the right ad id. It then reports
			// halfway progress (50, or 100 of 200 bytes) through that channel's own route: a
			// broadcast, a listener call or a handler message.
			activity.findViewById(5).performClick();
			if (channel == 11) {
				assertEquals("dl", DevInit.lastName);
				app.sendBroadcast(new Intent(app.getPackageName() + ".action_app_download_progress")
						.putExtra("pack_name", pkg).putExtra("progress", 50));
			} else if (channel == 12) {
				assertEquals(7, DOW.getInstance(app).lastDownloadAdId);
				DOW.getInstance(app).downloadListener.onProgressChange(7, 200, 100);
			} else if (channel == 13) {
				assertEquals(9, o.a(app).lastDownload.getAdId());
				o.a(app).downloadListener.a(0, 200, 100, 50, 0);
			} else if (channel == 14) {
				assertEquals(21, LbWallManager.downloadId);
				LbWallManager.downloadHandler.obtainMessage(0,
						new DownloadEvent(DownloadEvent.TYPE_PROGRESS, 21, "100,200", 0, pkg, (short) 14))
						.sendToTarget();
			} else {
				assertEquals(17, MituoUtil.getMituoConnect(app).lastDownload.getId());
				app.sendBroadcast(new Intent("mituo.plat.intent.action.ADS.DOWNLOAD.PROGRESS")
						.setPackage(app.getPackageName()).putExtra("", 17L).putExtra("packageName", pkg)
						.putExtra("totalBytes", 200L).putExtra("currentBytes", 100L));
			}
			idle();
			// Whatever the route, progress must set the button's width to half of the screen width
			// less 20dp.
			int half = (DensityUtils.getScreenWidth(app) - DensityUtils.dip2px(app, 20)) / 2;
			assertEquals("channel " + channel, half, activity.findViewById(5).getLayoutParams().width);

			// Each channel has its own completion signal; channel 14 needs both the install-finish
			// broadcast and a successful submit result. Every path must add exactly one FINISH
			// broadcast and finish the page.
			int finishes = broadcasts(FINISH);
			if (channel == 11) {
				DevInit.lastListener.addPointsSucceeded("dl", "501", 30);
			} else if (channel == 12) {
				DOW.getInstance(app).missionListener.onResponse(new Object[0]);
			} else if (channel == 13) {
				g.a(app).pointsListener.a(30f);
			} else if (channel == 14) {
				app.sendBroadcast(new Intent("weijiasdk.broadcastreceiverregister.install.finish")
						.putExtra("", 21).putExtra("taskType", "0").putExtra("packageName", pkg));
				idle();
				LbWallManager.pendingSubmit.onResult(200, "ok");
			} else {
				app.sendBroadcast(new Intent("mituo.plat.intent.action.ADS.VERIFY.SUCCESS")
						.setPackage(app.getPackageName()));
			}
			idle();
			assertEquals("channel " + channel, finishes + 1, broadcasts(FINISH));
			assertTrue("channel " + channel, activity.isFinishing());
		}
	}

	@Test
	public void mijifenAdsBecomesTheTask() {
		// This intent has no "object" extra; the page builds its task from the Ads stored under
		// the empty key and records it under ad id "33".
		Intent intent = new Intent(app, DownActivity.class).putExtra("qudaoType", 17)
				.putExtra("", (Parcelable) ads(33));
		DownActivity activity = open(intent);
		assertEquals("Mjf(HD)", text(activity, 2));
		assertEquals("8M", text(activity, 3));
		assertEquals("总奖励 +100金币", text(activity, 311));
		assertEquals("com.example.t17", record("33", 17).getPackageName());
		activity.findViewById(5).performClick();
		assertEquals(33, MituoUtil.getMituoConnect(app).lastDownload.getId());
	}

	@Test
	public void weijiaAnswersReachThePage() {
		AppTask task = task(14);
		task.getWeiJiaMap().setDepthSumPoint(5);
		DownActivity activity = open(task);
		Intent finished = new Intent("weijiasdk.broadcastreceiverregister.install.finish").putExtra("", 21)
				.putExtra("taskType", "1").putExtra("packageName", "com.example.t14");

		app.sendBroadcast(finished);
		idle();
		// Result codes lead to different outcomes. A 400 toasts the message. A 500 adds no toast
		// and sends no FINISH. A 200 sends FINISH and starts ShowDialogServer while the page stays
		// open. A -1002 sends install.out2 with the opening position and viewTag, then closes the
		// page.
		LbWallManager.pendingSubmit.onResult(400, "任务未完成");
		idle();
		assertEquals("任务未完成", ShadowToast.getTextOfLatestToast());
		LbWallManager.pendingSubmit.onResult(500, "connect service error");
		idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(0, broadcasts(FINISH));

		LbWallManager.pendingSubmit.onResult(200, "ok");
		idle();
		assertEquals(1, broadcasts(FINISH));
		assertEquals("com.lb.lbsdkwall.service.ShowDialogServer",
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// 有深度任务的微迹任务完成安装后页面保留
		assertFalse(activity.isFinishing());

		LbWallManager.pendingSubmit.onResult(-1002, "out");
		idle();
		Intent out = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("jhsdk.broadcastreceiverregister.install.out2", out.getAction());
		assertEquals(4, out.getIntExtra("position", -1));
		assertEquals(99L, out.getLongExtra("viewTag", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void installFinishIsHandledOnceAndCloseLeaves() {
		DownActivity activity = open(task(13));
		Intent finished = new Intent(FINISH).putExtra("position", 4).putExtra("packageName", "com.example.t13");
		// The same finish broadcast is sent twice but yields only one finish2 broadcast. The page
		// also stores "true" under "install" plus the package name.
		app.sendBroadcast(finished);
		app.sendBroadcast(finished);
		idle();
		assertEquals(1, broadcasts("jhsdk.broadcastreceiverregister.install.finish2"));
		assertTrue(activity.isFinishing());
		assertEquals("true", JhWallContext.getInstance(app).getString("installcom.example.t13"));

		// This page is opened without position or viewTag. Clicking download sets a points
		// listener, and destroying the page clears it again.
		ActivityController<DownActivity> youmi = Robolectric.buildActivity(DownActivity.class,
				new Intent(app, DownActivity.class).putExtra("object", task(13)).putExtra("qudaoType", 13)).setup();
		youmi.get().findViewById(5).performClick();
		assertNotNull(g.a(app).pointsListener);
		youmi.destroy();
		assertNull(g.a(app).pointsListener);

		activity = open(task(14));
		// The button with id 7 closes the page and clears the download handler, but the start
		// record stays.
		activity.findViewById(7).performClick();
		assertTrue(activity.isFinishing());
		assertNull(LbWallManager.downloadHandler);
		assertNotNull(record("21", 14));
	}

	@Test
	public void usageAccessComesBeforeATastedWeijiaDownload() {
		AppOpsManager appOps = (AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE);
		// With usage access ignored, clicking download on a task whose install taste is "180"
		// opens the usage-access settings for a result instead of downloading. downloadId is reset
		// first so the 0 check is meaningful.
		shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
				AppOpsManager.MODE_IGNORED);
		AppTask task = task(14);
		task.getWeiJiaMap().setInstallTaste("180");
		LbWallManager.downloadId = 0;
		DownActivity activity = open(task);
		activity.findViewById(5).performClick();
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
		assertEquals(0, LbWallManager.downloadId);

		shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
				AppOpsManager.MODE_ALLOWED);
		// The result code passed is 0, so the download depends on the mode set to allowed just
		// above, not on the result code.
		shadowOf(activity).receiveResult(settings.intent, 0, null);
		assertEquals(21, LbWallManager.downloadId);
	}

	@Test
	public void installedTaskAppIsStartedAndNoted() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.t13";
		// The installed package gets a launcher activity so that a launch intent can be resolved
		// for it. An added package other than the task's is ignored; the task's own package is
		// saved and its main activity is started.
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName("com.example.t13", "com.example.t13.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
		DownActivity activity = open(task(13));
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
		idle();
		assertNull(JhWallContext.getInstance(app).getString("startPackageName"));
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.t13")));
		idle();
		assertEquals("com.example.t13", JhWallContext.getInstance(app).getString("startPackageName"));
		assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void withoutPointSettingsThePageStaysEmpty() {
		app.getSharedPreferences("jh_wall", 0).edit().clear().commit();
		assertNull(open(task(13)).findViewById(5));
	}
}
