/*
 * Feeds an ExpandableListView with sign-in tasks grouped by date. Each TaskGroup becomes a header
 * row showing its date, weekday and total points, and each of its AppTask entries becomes a child
 * row with icon, name, short description and point label. Both kinds of row are built in code on
 * first use, with their views cached in a SignViewHolder kept as the row's tag and rebound on
 * every call. Group and child positions index straight into the public groups list, so whoever
 * changes that list must call notifyDataSetChanged. Header totals use the PointConfig unit, while
 * child labels use JhWallManager.getUnit().
 */
package com.vellator.jh.wall.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vellator.jh.wall.bean.constant.RunState;
import com.vellator.jh.wall.bean.AppTask;
import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.bean.TaskGroup;
import com.vellator.jh.wall.util.ColorUtils;
import com.vellator.jh.wall.util.DensityUtils;
import com.vellator.jh.wall.util.Logger;
import com.vellator.jh.wall.util.NumberUtils;
import com.vellator.jh.wall.manager.JhWallManager;
import com.vellator.jh.wall.ui.SignWallView;
import com.vellator.jh.wall.ui.ext.image.RoundImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 签到墙适配器
 */
public class SignWallAdapter extends BaseExpandableListAdapter {
    SignWallView signWallView;
    public List<TaskGroup> groups;

    /**
     * Ids set in createChildLayout and found again in getChildView; they only need to be unique
     * within one row.
     */
    public static final int TITLE_ID = 10022;
    public static final int EXTRA_ID = 10023;
    public static final int ICON_ID = 10021;
    public static final int DESC_ID = 10024;
    public static final int POINTS_ID = 10025;
    /**
     * Read once at construction, so the point colour of running tasks follows the skin that was in
     * effect when the adapter was made.
     */
    private String skin;
    /**
     * Header dates must be in yyyy-MM-dd form for a weekday to appear. The EEEE pattern names the
     * weekday in the default locale, so its language follows the device.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");

    int lastGroupIndex = 0;

    private Context context;

    /**
     * Gives the unit text for header totals, and must be non-null before the first header is
     * bound.
     */
    PointConfig config = null;

    public SignWallAdapter(SignWallView signWallView, List<TaskGroup> groups,
                           Context context, PointConfig pointConfig) {
        this.signWallView = signWallView;
        this.groups = groups;
        this.skin = JhWallManager.getSkin(context);
        this.context = context;
        this.config = pointConfig;
    }

    /**
     * Positions index straight into the lists with no range check, so an out-of-range position
     * throws IndexOutOfBoundsException.
     */
    public Object getChild(int gposition, int position) {
        return groups.get(gposition).getTasks().get(position);
    }

    /**
     * Ids are list positions, which is why hasStableIds returns false.
     */
    public long getChildId(int gposition, int position) {
        return position;
    }

    /**
     * Each group's task list must be non-null, since its size is read directly.
     */
    public int getChildrenCount(int gposition) {
        return groups.get(gposition).getTasks().size();
    }

    public Object getGroup(int gposition) {
        return groups.get(gposition);
    }

    public int getGroupCount() {

        return groups.size();
    }

    public long getGroupId(int gposition) {
        return gposition;
    }

    /**
     * A null group returns whatever convertView was passed, without rebinding it. Otherwise the
     * header is built on first use: a 10 dp grey spacer above a 35 dp white bar that holds the
     * date text and a 1 dp line.
     */
    public View getGroupView(int gposition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        TaskGroup group = groups.get(gposition);
        if (group == null)
            return convertView;
        SignViewHolder signViewHolder = null;
        if (convertView == null) {
            signViewHolder = new SignViewHolder();
            // 创建窗口
            android.widget.AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout1 = new LinearLayout(context);
            linearLayout1
                    .setOrientation(android.widget.LinearLayout.VERTICAL);
            convertView = linearLayout1;
            convertView.setLayoutParams(layoutParams);


            RelativeLayout expandRootView = new RelativeLayout(context);
            android.widget.RelativeLayout.LayoutParams expandRootView_lp = new android.widget.RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(context, 35));
            // The white bar has margins of 5 dp on the left, 20 dp on the right and 2 dp at the
            // bottom, while the spacer above it runs to the right edge.
            expandRootView_lp.setMargins(DensityUtils.dip2px(
                    context, 5), 0, DensityUtils.dip2px(context, 20), DensityUtils.dip2px(
                    context, 2));
            expandRootView.setLayoutParams(expandRootView_lp);
            expandRootView.setBackgroundColor(ColorUtils
                    .parseColor("#FFFFFF"));


            RelativeLayout signLayout = new RelativeLayout(context);
            android.widget.RelativeLayout.LayoutParams signLayout_lp = new android.widget.RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(context, 10));
            signLayout_lp.setMargins(DensityUtils.dip2px(context, 5), 0,
                    DensityUtils.dip2px(context, 0), DensityUtils.dip2px(context, 2));
            signLayout.setLayoutParams(signLayout_lp);
            signLayout.setBackgroundColor(ColorUtils.parseColor("#f5f5f5"));
            // ==========时间==============
            TextView signTitle = new TextView(context);
            signTitle.setText("2015-01-01");// 更换文字
            signTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);//sp
            signTitle.setSingleLine(true);// 单行显示
            signTitle.setTextColor(ColorUtils.parseColor("#999999"));
            signTitle.setGravity(Gravity.LEFT);
            android.widget.RelativeLayout.LayoutParams signTitle_lp = new android.widget.RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            signTitle_lp.setMargins(DensityUtils.dip2px(context, 10),
                    DensityUtils.dip2px(context,10), 0, 0);
            signTitle.setLayoutParams(signTitle_lp);

            // 横线
            View separator = new View(context);
            android.widget.RelativeLayout.LayoutParams separatorParams = new android.widget.RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(context, 1));
            // The line sits 34 dp down inside the 35 dp bar, so it forms the bar's bottom 1 dp
            // edge.
            separatorParams.setMargins(0, DensityUtils.dip2px(context, 34), 0, 0);
            separator.setLayoutParams(separatorParams);
            separator.setBackgroundColor(ColorUtils
                    .parseColor("#F3F3F3"));

            expandRootView.addView(signTitle);
            expandRootView.addView(separator);
            linearLayout1.addView(signLayout);
            linearLayout1.addView(expandRootView);

            signViewHolder.title = signTitle;
            signViewHolder.spacer = signLayout;
            convertView.setTag(signViewHolder);
        } else {
            signViewHolder = (SignViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled header may still carry the other
        // state. GONE also drops the spacer's 10 dp of height, so the bar moves up.
        if (groups.get(gposition).isSpacerHidden())
            signViewHolder.spacer.setVisibility(View.GONE);
        else
            signViewHolder.spacer.setVisibility(View.VISIBLE);

        // A date that fails to parse only prints the ParseException. date stays null and the
        // weekday stays empty, so the header shows the raw date followed by empty brackets.
        Date date = null;
        try {
            if (dateFormat != null)
                date = dateFormat.parse(group.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String weekDay = "";
        if (date != null)
            weekDay = weekdayFormat.format(date);

        // The header reads: the raw date, the weekday in brackets, then 合计 and 送 followed by the
        // total formatted by NumberUtils and the config unit.
        String totalText = String.format("送 %s%s", NumberUtils.formatPoint(group.getTotalPoint()), config.getUnit());
        signViewHolder.title.setText(String.format("%s(%s) 合计%s",group.getDate(), weekDay, totalText));

        return convertView;
    }

    /**
     * Shared by header and child rows: headers fill only title and spacer, while children fill
     * icon, title, points and desc.
     */
    private class SignViewHolder {
        TextView desc, title, points, extra;
        ImageView icon;
        RelativeLayout spacer;
    }

    /**
     * Builds a child row through createChildLayout the first time and otherwise rebinds the
     * recycled row. desc, title, point text and point colour are all rewritten on every call, so
     * nothing from a previous task remains.
     */
    public View getChildView(int gposition, int position, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View view;

        AppTask task = this.groups.get(gposition).getTasks()
                .get(position);

        SignViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new SignViewHolder();

            // 创建窗口
            view = createChildLayout();
            viewHolder.icon = (ImageView) view.findViewById(ICON_ID);
            viewHolder.title = (TextView) view.findViewById(TITLE_ID);
            viewHolder.points = (TextView) view.findViewById(POINTS_ID);
            viewHolder.desc = (TextView) view.findViewById(DESC_ID);
            view.setTag(viewHolder);

        } else {
            view = convertView;
            viewHolder = (SignViewHolder) view.getTag();
        }
        // Removes the fixed prefix and every closing bracket from the how-to text, which must be
        // non-null. It then shows at most 14 characters and adds dots when the text is longer. A
        // 20-character remainder shows its first 14 characters plus the three dots, 17 in all.
        String howDo = task.getSignHowDo().replace("此任务当前可做(", "")
                .replace(")", "");
        if (howDo.length() > 14) {
            viewHolder.desc.setText(howDo.substring(0, 14) +
                    "...");
        } else {
            viewHolder.desc.setText(howDo);
        }
        viewHolder.title.setText(task.getAppName());
        // The label is a plus sign, the formatted current sign point, the global unit and, in
        // debug mode only, a tag for qudaoType 11 to 15 or 17. Other types add nothing, because
        // addStr starts empty.
        String point = "+" + NumberUtils.formatPoint(task.getCurrrentSignPoint());
        String addStr = "";
        if (Logger.debug) {// 测试模式
            if (task.getQudaoType() == 11) {
                addStr = "(dl)";
            } else if (task.getQudaoType() == 12) {
                addStr = "(dm)";
            } else if (task.getQudaoType() == 13) {
                addStr = "(ym)";
            } else if (task.getQudaoType() == 14) {
                addStr = "(wj)";
            } else if (task.getQudaoType() == 15) {
                addStr = "(bd)";
            }else if(task.getQudaoType()==17){
                addStr = "(mz)";
            }
        }
        viewHolder.points.setText(point + JhWallManager.getUnit() + addStr);
        // Every state branch sets a colour, since a recycled row may still carry the colour of
        // another state. The run state uses the skin colour, so skin must be a string ColorUtils
        // accepts.
        if (task.getState() == RunState.noRun) {
            viewHolder.points.setTextColor(ColorUtils.parseColor("#9A9A9A"));
        } else if (task.getState() == RunState.run) {// 可安装
            viewHolder.points.setTextColor(ColorUtils.parseColor(skin));

        } else if (task.getState() == RunState.finish) {
            viewHolder.points.setTextColor(ColorUtils.parseColor("#FF7777"));
            // The finished state replaces the whole label set above, debug tag included.
            viewHolder.points.setText("已完成");
        } else {
            viewHolder.points.setTextColor(ColorUtils.parseColor("#9A9A9A"));
        }
        // The icon loads asynchronously through the Universal Image Loader singleton, which must
        // already be initialised.
        ImageLoader.getInstance().displayImage(task.getAppIcon(), viewHolder.icon);

        return view;
    }


    /**
     * False because ids are positions, so rows can't be matched by id across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int gposition, int position) {
        return true;
    }

    /**
     * The row is a 60 dp RelativeLayout inside a vertical LinearLayout root. It holds a square
     * icon cell on the left as wide as the row is high, a text column offset by that same width, a
     * point label pinned right and vertically centred, and a bottom line.
     */
    private LinearLayout createChildLayout() {
        // 创建窗口
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout rowRoot = new LinearLayout(context);
        rowRoot
                .setOrientation(android.widget.LinearLayout.VERTICAL);
        rowRoot.setLayoutParams(layoutParams);
        int rowHeight = DensityUtils.dip2px(context, 60);//高度 60dp
        RelativeLayout row = new RelativeLayout(context);
        android.widget.LinearLayout.LayoutParams rowParams = new android.widget.LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                rowHeight);

        row.setLayoutParams(rowParams);
        row.setBackgroundColor(ColorUtils.parseColor("#FFFFFF"));


        // ===========2 图标

        LinearLayout iconCell = new LinearLayout(context);
        // The cell is rowHeight square, so the 40 dp round icon centred in it gets a 10 dp margin
        // on each side.
        RelativeLayout.LayoutParams iconCellParams = new RelativeLayout.LayoutParams(
                rowHeight, rowHeight);//正方形
        iconCell.setLayoutParams(iconCellParams);
        iconCell.setGravity(Gravity.CENTER);
        row.addView(iconCell);
        // --------------------------图标大小
        android.widget.LinearLayout.LayoutParams icon_lp = new
                android.widget.LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 40),
                DensityUtils.dip2px(context, 40));
        icon_lp.gravity = Gravity.CENTER;

        //---------------圆角
        RoundImageView icon = new RoundImageView(context);
        icon.setId(ICON_ID);
        icon.setLayoutParams(icon_lp);
        iconCell.addView(icon);


        //=======================================================中间布局

        LinearLayout textColumn = new LinearLayout(context);
        RelativeLayout.LayoutParams textColumnParams = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, rowHeight);
        // A left margin equal to rowHeight starts the text just right of the square icon cell.
        textColumnParams.leftMargin = rowHeight;
        textColumn.setLayoutParams(textColumnParams);
        textColumn.setGravity(Gravity.CENTER_VERTICAL);
        textColumn.setOrientation(android.widget.LinearLayout.VERTICAL);
        row.addView(textColumn);
        TextView titleView = new TextView(context);
        titleView.setText("");
        titleView
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, JhWallManager.getFontSize());
        titleView.setTextColor(ColorUtils
                .parseColor("#000000"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setId(TITLE_ID);
        LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        titleView.setLayoutParams(titleViewParams);
        textColumn.addView(titleView);

        LinearLayout descRow = new LinearLayout(context);

        descRow.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView descView = new TextView(context);
        // ---------描述
        descView.setText("安装可获得");
        descView.setId(DESC_ID);
        descView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                JhWallManager.getFontSize() - 1);
        // The description is held to one line of about 14 ems, alongside the 14-character cut made
        // in getChildView.
        descView.setMaxEms(14);
        descView.setSingleLine(true);// 单行显示
        descView.setTextColor(ColorUtils
                .parseColor("#999999"));
        descView.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams descViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        descView.setLayoutParams(descViewParams);
        descRow.addView(descView);

        textColumn.addView(descRow);
        // 底部分隔线
        View separator = new View(context);
        android.widget.RelativeLayout.LayoutParams separatorParams = new android.widget.RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 1));
        // A top margin of row height minus 0.8 dp puts the 1 dp line on the row's bottom edge.
        separatorParams.setMargins(0,
                rowHeight - DensityUtils.dip2px(context, 0.8f), 0, 0);
        separator.setLayoutParams(separatorParams);
        separator.setBackgroundColor(ColorUtils
                .parseColor("#F3F3F3"));

        //======================================================右侧积分
        TextView points = new TextView(context);
        points.setTextSize(TypedValue.COMPLEX_UNIT_SP, JhWallManager.getFontSize() - 1);

        // This initial colour comes from the font skin, but getChildView overwrites it on every
        // bind according to the task's state.
        points.setTextColor(ColorUtils.parseColor(JhWallManager.getFontSkin(context)));
        points.setGravity(Gravity.CENTER);
        points.setId(POINTS_ID);

        // The points label is pinned to the right edge with a 10 dp gap and centred vertically in
        // a 36 dp box.
        RelativeLayout.LayoutParams points_lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 36));
        points_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        points_lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        points_lp.setMargins(0, 0, DensityUtils.dip2px(context, 10), 0);

        points.setLayoutParams(points_lp);
        row.addView(points);

        // The separator is added last, so RelativeLayout draws it above the other children.
        row.addView(separator);


        rowRoot.addView(row);

        return rowRoot;
    }
}
