/*
 * Tests the views that TaskDetailViews builds for a task: the detail layout with one step per sign
 * entry, and a list item's one-line points summary. The summary varies with the channel and the
 * mode argument. texts() gathers every TextView text depth-first in child order, so positions
 * within that list can be asserted.
 */
package com.vellator.jh.wall;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lb.lbsdkwall.bean.AdInfo;
import com.lb.lbsdkwall.bean.AdTaskSign;
import com.vellator.jh.wall.bean.AppTask;
import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.ui.ext.view.TaskDetailViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailViewsTest {
	Context context = RuntimeEnvironment.getApplication();

	static PointConfig unit() {
		PointConfig config = new PointConfig();
		config.setUnit("M");
		return config;
	}

	static AppTask task(int channel, double all, double install, double signSum, double depth) {
		AppTask task = new AppTask();
		task.setAppName("App");
		task.setQudaoType((short) channel);
		task.setAllPoint(all);
		task.setInstallPoint(install);
		task.setSignSumPoint(signSum);
		// The current sign point is fixed at 8; it is what the item shows when built with mode 1.
		task.setCurrrentSignPoint(8);
		AdInfo info = new AdInfo();
		info.setDepthSumPoint(depth);
		task.setWeiJiaMap(info);
		return task;
	}

	static void texts(View view, List<String> out) {
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void taskPageShowsOneStepPerSign() {
		AppTask task = task(14, 50, 20, 0, 0);
		List<AdTaskSign> signs = new ArrayList<AdTaskSign>();
		for (String howDo : new String[] { "安装并打开", "次日签到", "第三天签到" }) {
			AdTaskSign sign = new AdTaskSign();
			sign.setHowDo(howDo);
			signs.add(sign);
		}
		task.getWeiJiaMap().setAdTaskSigns(signs);
		List<String> texts = new ArrayList<String>();
		texts(TaskDetailViews.buildDetailLayoutWithTasks(context, task, null, 0, unit()), texts);

		// Steps sit two texts apart. The auto-payment note follows only the first step, which the
		// lastIndexOf check confirms.
		int first = texts.indexOf("安装并打开");
		assertEquals("(完成后奖励自动发放)", texts.get(first + 2));
		assertEquals("次日签到", texts.get(first + 3));
		assertEquals("第三天签到", texts.get(first + 5));
		assertEquals(texts.lastIndexOf("(完成后奖励自动发放)"), first + 2);
		// The total-reward label is the fourth text after the app name.
		assertEquals("总奖励50M", texts.get(texts.indexOf("App") + 4));
	}

	static String points(View item) {
		return ((TextView) item.findViewById(311)).getText().toString();
	}

	@Test
	public void taskItemShowsInstallSignAndDepthParts() {
		Context c = context;
		// With channel 14, install 20, sign 15 and depth 5, the item shows all three parts, and
		// zero sign and depth are dropped. Channel 11 leaves out depth even when it is 5. With
		// total equal to install and depth 0, channel 11 switches to the single-amount form. Mode
		// 1 shows the current sign point of 8 instead.
		assertEquals("安装20M 签到15M 深度5M",
				points(TaskDetailViews.buildTaskItemView(c, task(14, 40, 20, 15, 5), null, 0, unit())));
		assertEquals("安装20M", points(TaskDetailViews.buildTaskItemView(c, task(14, 40, 20, 0, 0), null, 0, unit())));
		assertEquals("安装20M 签到15M", points(TaskDetailViews.buildTaskItemView(c, task(11, 40, 20, 15, 5), null, 0, unit())));
		assertEquals("安装可获得 20M", points(TaskDetailViews.buildTaskItemView(c, task(11, 20, 20, 15, 0), null, 0, unit())));
		assertEquals("继续体验可获得 8M", points(TaskDetailViews.buildTaskItemView(c, task(14, 40, 20, 15, 5), null, 1, unit())));
	}
}
