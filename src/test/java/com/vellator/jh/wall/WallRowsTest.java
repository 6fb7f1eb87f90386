/*
 * Robolectric tests that build task lists with small helpers, render the offer wall and sign wall
 * views in a plain activity, and check each row's title, reward text and colour against a point
 * rate of 10 and the unit 金币. The tests also tap a tile and check the DownActivity intent it
 * starts. One test follows that intent through a real DownActivity, credits the task through the
 * listener kept by the DevInit stub, and sends broadcasts to see which ones change a task's state.
 */
package com.vellator.jh.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lb.lbsdkwall.bean.AdInfo;
import com.vellator.jh.wall.bean.constant.RunState;
import com.vellator.jh.wall.bean.AppTask;
import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.bean.TaskGroup;
import com.vellator.jh.wall.manager.JhWallManager;
import com.vellator.jh.wall.ui.OffwallView;
import com.vellator.jh.wall.ui.SignWallView;
import com.vellator.jh.wall.ui.adapter.OffwallAdapter;
import com.vellator.jh.wall.ui.adapter.SignWallAdapter;
import com.vellator.jh.wall.ui.downstate.DownActivity;
import com.xiuxiuzhu.DevInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WallRowsTest {
	Activity activity;

	@Before
	public void setUp() {
		// The activity is built fresh for each test. Its static config gives every expected reward
		// below as points × 10, e.g. 1.5 → 领15金币.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		PointConfig config = new PointConfig();
		config.setPointRate(10);
		config.setUnit("金币");
		JhWallManager.setDevApp(activity, config);
	}

	/**
	 * Every task starts in RunState.run. The channel is narrowed to short, so callers pass small
	 * channel numbers such as 11–17.
	 */
	static AppTask task(String name, int channel, double installPoint) {
		AppTask task = new AppTask();
		task.setAppName(name);
		task.setQudaoType((short) channel);
		task.setInstallPoint(installPoint);
		task.setState(RunState.run);
		return task;
	}

	static AdInfo weijia(int installCount, double depthSum) {
		AdInfo info = new AdInfo();
		info.setInstallCount(installCount);
		info.setDepthSumPoint(depthSum);
		return info;
	}

	/**
	 * Idling the main looper runs work posted during layout, so the rows exist before the asserts
	 * read them.
	 */
	void show(View view) {
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * This throws ClassCastException if the id is not a TextView, and NullPointerException if the
	 * row has no view with that id.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void offerWallShowsOneTilePerTaskAndOpensItsPage() {
		AppTask depth = task("深度", 14, 1);
		depth.setWeiJiaMap(weijia(1, 2.5));
		AppTask twice = task("Two", 14, 1);
		twice.setWeiJiaMap(weijia(2, 2.5));
		AppTask done = task("Done", 12, 1);
		done.setState(RunState.finish);
		AppTask loading = task("Load", 11, 1);
		loading.setDownStatus(1);
		loading.setDownProgress(45);
		// The expected titles drop the bracketed suffix for the first two names, including the
		// full-width brackets, but keep it for the channel-17 name.
		List<AppTask> tasks = Arrays.asList(task("Game(HD)", 11, 1.5), task("Puzzle（X_2）", 13, 2),
				task("消消乐(新版)", 17, 3), depth, twice, done, loading);
		OffwallView view = new OffwallView(activity);
		view.setTasks(tasks);
		show(view);

		assertEquals(7, view.getChildCount());
		// The depth task, with an install count of 1, expects its depth sum (2.5 × 10 = 25). The
		// same figures with a count of 2 expect the plain install point (1 × 10 = 10). A
		// downloading task shows its progress, 45%, instead of a reward.
		String[][] expected = { { "Game", "领15金币" }, { "Puzzle", "领20金币" }, { "消消乐(新版)", "领30金币" },
				{ "深度", "领25金币" }, { "Two", "领10金币" }, { "Done", "已完成" }, { "Load", "45%" } };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i][0], text(view.getChildAt(i), OffwallAdapter.TITLE_ID));
			assertEquals(expected[i][1], text(view.getChildAt(i), OffwallAdapter.REWARD_ID));
		}

		// assertSame holds because Robolectric hands the extras over without parcelling them, so
		// the tapped tile's own task object is passed.
		view.performItemClick(view.getChildAt(3), 3, 3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DownActivity.class.getName(), intent.getComponent().getClassName());
		assertSame(depth, intent.getSerializableExtra("object"));
		assertEquals(3, intent.getIntExtra("position", -1));
		assertEquals(14, intent.getIntExtra("qudaoType", -1));
	}

	@Test
	public void offerWallTileFollowsItsTaskPage() {
		List<AppTask> tasks = Arrays.asList(DownActivityTest.task(11), task("Other", 13, 2));
		OffwallView view = new OffwallView(activity);
		view.setTasks(tasks);
		show(view);
		view.performItemClick(view.getChildAt(0), 0, 0);
		Intent tap = shadowOf(activity).getNextStartedActivity();
		// The intent goes through a Parcel round trip, so DownActivity gets its own copy of the
		// task. The check at the end of this block therefore shows that the tile updates without
		// sharing that object.
		Parcel parcel = Parcel.obtain();
		tap.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		DownActivity page = Robolectric.buildActivity(DownActivity.class, Intent.CREATOR.createFromParcel(parcel))
				.setup().get();
		page.findViewById(5).performClick();
		// This answers through the listener last handed to the DevInit stub, crediting 30 points
		// as the network would.
		DevInit.lastListener.addPointsSucceeded("dl", "501", 30);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已完成", text(view.getChildAt(0), OffwallAdapter.REWARD_ID));

		Intent out = new Intent("jhsdk.broadcastreceiverregister.install.out2").putExtra("position", 1);
		// The copy carries a viewTag one higher than the tap's, and task 1 must stay in run. Only
		// the exact tag, sent next, moves it to out.
		activity.sendBroadcast(new Intent(out).putExtra("viewTag", tap.getLongExtra("viewTag", 0) + 1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RunState.run, tasks.get(1).getState());
		activity.sendBroadcast(out.putExtra("viewTag", tap.getLongExtra("viewTag", 0)));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RunState.out, tasks.get(1).getState());
	}

	@Test
	public void signWallShowsDayHeadersAndTaskRows() {
		Locale locale = Locale.getDefault();
		// China is the default locale only while setGroups runs and is then restored. The header
		// for 2024-05-06, a Monday, is expected to read 星期一 once the view is shown.
		Locale.setDefault(Locale.CHINA);
		AppTask open = task("Open", 13, 0);
		open.setSignHowDo("此任务当前可做(第二天打开应用并体验三分钟即可)");
		open.setCurrrentSignPoint(1.5);
		AppTask finished = task("Finished", 11, 0);
		finished.setSignHowDo("打开体验");
		finished.setCurrrentSignPoint(2);
		finished.setState(RunState.finish);
		AppTask later = task("Later", 14, 0);
		later.setSignHowDo("明天签到");
		later.setCurrrentSignPoint(3);
		later.setState(RunState.noRun);
		List<TaskGroup> groups = new ArrayList<TaskGroup>();
		groups.add(new TaskGroup("2024-05-06", Arrays.asList(open, finished)));
		groups.add(new TaskGroup("soon", Arrays.asList(later)));
		SignWallView view = new SignWallView(activity);
		view.setGroups(groups);
		Locale.setDefault(locale);
		show(view);

		// The view has two headers plus three task rows. The first header totals 1.5 + 2 = 3.5.
		// The header for "soon", which is not a date, shows empty brackets.
		assertEquals(5, view.getChildCount());
		assertEquals("2024-05-06(星期一) 合计送 3.5金币", headerTitle(view.getChildAt(0)));
		assertEquals("soon() 合计送 3金币", headerTitle(view.getChildAt(3)));
		View row = view.getChildAt(1);
		assertEquals("Open", text(row, SignWallAdapter.TITLE_ID));
		// Only the text inside the brackets is expected, cut short with "...".
		assertEquals("第二天打开应用并体验三分钟即...", text(row, SignWallAdapter.DESC_ID));
		assertEquals("+1.5金币", text(row, SignWallAdapter.POINTS_ID));
		assertEquals(Color.parseColor(JhWallManager.getSkin(activity)), points(row).getCurrentTextColor());
		row = view.getChildAt(2);
		assertEquals("打开体验", text(row, SignWallAdapter.DESC_ID));
		assertEquals("已完成", text(row, SignWallAdapter.POINTS_ID));
		assertEquals(Color.parseColor("#FF7777"), points(row).getCurrentTextColor());
		// Child 4 is the noRun task, which is expected in grey. Finished tasks are red and open
		// ones use the skin colour.
		assertEquals(Color.parseColor("#9A9A9A"), points(view.getChildAt(4)).getCurrentTextColor());
	}

	static TextView points(View row) {
		return (TextView) row.findViewById(SignWallAdapter.POINTS_ID);
	}

	static String headerTitle(View header) {
		// The title is the first child of the header's second child, which is a ViewGroup.
		ViewGroup bar = (ViewGroup) ((ViewGroup) header).getChildAt(1);
		return ((TextView) bar.getChildAt(0)).getText().toString();
	}
}
