package com.vellator.jh.wall.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.bean.TaskGroup;
import com.vellator.jh.wall.manager.JhWallManager;
import com.vellator.jh.wall.ui.adapter.SignWallAdapter;

import java.util.List;

/**
 * The sign wall: a header per day and under it a row per task of that day. Every day stays open.
 */
public class SignWallView extends ExpandableListView {

	public SignWallView(Context context) {
		this(context, null);
	}

	public SignWallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGroupIndicator(null);
		setDivider(null);
		setChildDivider(null);
		setOnGroupClickListener(new OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// 日期不收起
				return true;
			}
		});
	}

	/**
	 * Shows the days, the first without the grey strip above it. Shows nothing while the host has
	 * stored no point settings.
	 */
	public void setGroups(List<TaskGroup> groups) {
		PointConfig config = JhWallManager.getDevApp(getContext());
		if (config == null) {
			return;
		}
		if (!groups.isEmpty()) {
			groups.get(0).setSpacerHidden(true);
		}
		setAdapter(new SignWallAdapter(this, groups, getContext(), config));
		for (int i = 0; i < groups.size(); i++) {
			expandGroup(i);
		}
	}
}
