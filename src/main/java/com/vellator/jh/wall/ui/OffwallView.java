/*
 * A three-column grid with one tile per task and an 8dp gap between tiles and around the edge. A
 * tap opens DownActivity with the task, its grid position and this view's viewTag. While the view
 * is attached, it listens for the finish2 and out2 broadcasts. It marks the task at the
 * broadcast's position finished or withdrawn, but only when the broadcast carries this view's
 * viewTag, so other open walls ignore it. The adapter is created only by setTasks, and both the
 * tap handler and the receiver read tasks through it.
 */
package com.vellator.jh.wall.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.vellator.jh.wall.bean.AppTask;
import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.bean.constant.RunState;
import com.vellator.jh.wall.manager.JhWallManager;
import com.vellator.jh.wall.ui.adapter.OffwallAdapter;
import com.vellator.jh.wall.ui.downstate.DownActivity;
import com.vellator.jh.wall.util.DensityUtils;

import java.util.List;

/**
 * The offer wall: a grid with one tile per task. A tap on a tile opens the task's page.
 */
public class OffwallView extends GridView implements AdapterView.OnItemClickListener {
	/** Tells this view's tasks apart in the pages' broadcasts ("viewTag"). */
	private final long viewTag = System.currentTimeMillis();

	/**
	 * Set only when setTasks finds point settings, and replaced by each later call to setTasks.
	 */
	private OffwallAdapter adapter;

	/** Marks the tapped task finished (finish2) or withdrawn (out2) when its page says so. */
	private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without a viewTag reads as 0, and a clock value is never 0, so it is
			// always ignored.
			if (intent.getLongExtra("viewTag", 0) != viewTag) {
				return;
			}
			// Only finish2 and out2 are registered, so any action that is not finish2 is out2.
			boolean finished = "jhsdk.broadcastreceiverregister.install.finish2".equals(intent.getAction());
			// The position is the grid index that onItemClick put into the page's intent, so it
			// indexes the same adapter list.
			AppTask task = (AppTask) adapter.getItem(intent.getIntExtra("position", 0));
			task.setState(finished ? RunState.finish : RunState.out);
			adapter.notifyDataSetChanged();
		}
	};

	public OffwallView(Context context) {
		this(context, null);
	}

	public OffwallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(3);
		int spacing = DensityUtils.dip2px(context, 8);
		setHorizontalSpacing(spacing);
		setVerticalSpacing(spacing);
		setPadding(spacing, spacing, spacing, spacing);
		// A transparent selector, so a tapped tile shows no highlight.
		setSelector(new ColorDrawable(Color.TRANSPARENT));
		setOnItemClickListener(this);
	}

	/**
	 * Shows the tasks. Shows nothing while the host has stored no point settings.
	 */
	public void setTasks(List<AppTask> tasks) {
		PointConfig config = JhWallManager.getDevApp(getContext());
		if (config == null) {
			return;
		}
		adapter = new OffwallAdapter(tasks, getContext(), config, this);
		setAdapter(adapter);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter("jhsdk.broadcastreceiverregister.install.finish2");
		filter.addAction("jhsdk.broadcastreceiverregister.install.out2");
		// Registered on attach and unregistered on detach, so the receiver lives exactly as long
		// as the view is in a window.
		DownActivity.registerAppReceiver(getContext(), installReceiver, filter);
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(installReceiver);
		super.onDetachedFromWindow();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppTask task = (AppTask) adapter.getItem(position);
		Intent intent = new Intent(getContext(), DownActivity.class);
		intent.putExtra("object", task);
		intent.putExtra("position", position);
		intent.putExtra("viewTag", viewTag);
		// Sent as an int extra, so the page has to read it with getIntExtra.
		intent.putExtra("qudaoType", (int) task.getQudaoType());
		// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
		// an Activity, such as the application context.
		if (!(getContext() instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		getContext().startActivity(intent);
	}
}
