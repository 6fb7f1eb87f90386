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
    /**
     * Expandable list in which each group is a day of tasks and each child is one task row. Ids
     * only need to be distinct inside one row, so they can repeat those of OffwallAdapter.
     */
    SignWallView signWallView;
    public List<TaskGroup> groups;

    public static final int TITLE_ID = 10022;
    public static final int EXTRA_ID = 10023;
    public static final int ICON_ID = 10021;
    public static final int DESC_ID = 10024;
    public static final int POINTS_ID = 10025;
    private String skin;
    /**
     * Both formats use the default locale, so the weekday name follows the device language. Group
     * dates must match yyyy-MM-dd to parse.
     */
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sd2 = new SimpleDateFormat("EEEE");

    int lastGroupIndex = 0;

    private Context context;

    PointConfig config = null;

    public SignWallAdapter(SignWallView signWallView, List<TaskGroup> groups,
                           Context context, PointConfig pointConfig) {
        this.signWallView = signWallView;
        this.groups = groups;
        this.skin = JhWallManager.getSkin(context);
        this.context = context;
        this.config = pointConfig;
    }

    public Object getChild(int gposition, int position) {
        return groups.get(gposition).getTasks().get(position);
    }

    public long getChildId(int gposition, int position) {
        return position;
    }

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
     * Header row: a 10dp grey spacer strip sits above a 35dp white bar that holds the date title.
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
            // Placeholder only; the real title is set on every bind below.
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
            View lineLayoutRight = new View(context);
            android.widget.RelativeLayout.LayoutParams lineLayoutRight_lp = new android.widget.RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(context, 1));
            // A 34dp top margin puts the 1dp line on the last pixel row of the 35dp bar.
            lineLayoutRight_lp.setMargins(0, DensityUtils.dip2px(context, 34), 0, 0);
            lineLayoutRight.setLayoutParams(lineLayoutRight_lp);
            lineLayoutRight.setBackgroundColor(ColorUtils
                    .parseColor("#F3F3F3"));

            expandRootView.addView(signTitle);
            expandRootView.addView(lineLayoutRight);
            linearLayout1.addView(signLayout);
            linearLayout1.addView(expandRootView);

            signViewHolder.title = signTitle;
            signViewHolder.spacer = signLayout;
            convertView.setTag(signViewHolder);
        } else {
            signViewHolder = (SignViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled header may still carry the other
        // state.
        if (groups.get(gposition).isSpacerHidden())
            signViewHolder.spacer.setVisibility(View.GONE);
        else
            signViewHolder.spacer.setVisibility(View.VISIBLE);

        // If the date does not parse, weekDay stays empty and the title reads "<date>() 合计...".
        Date dd = null;
        try {
            if (sd != null)
                dd = sd.parse(group.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String weekDay = "";
        if (dd != null)
            weekDay = sd2.format(dd);

        // The title reads "<date>(<weekday>) 合计送 <points><unit>", with points from
        // NumberUtils.formatPoint and the unit from the point config.
        String todayPoint = String.format("送 %s%s", NumberUtils.formatPoint(group.getTotalPoint()), config.getUnit());
        signViewHolder.title.setText(String.format("%s(%s) 合计%s",group.getDate(), weekDay, todayPoint));

        return convertView;
    }

    private class SignViewHolder {
        TextView desc, title, points, extra;
        ImageView icon;
        RelativeLayout spacer;
    }

    /**
     * Child row. As with headers, every text and colour is set on each bind because rows are
     * recycled.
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
        // Removes the "此任务当前可做(" prefix and every ")" in the text, not only the closing one. It
        // then cuts the text to 14 characters plus "...", so at most 17 characters show; a
        // 20-character text keeps its first 14.
        String str = task.getSignHowDo().replace("此任务当前可做(", "")
                .replace(")", "");
        if (str.length() > 14) {
            viewHolder.desc.setText(str.substring(0, 14) +
                    "...");
        } else {
            viewHolder.desc.setText(str);
        }
        viewHolder.title.setText(task.getAppName());
        // The points text is set before the state check so that the finished branch can replace it
        // with "已完成".
        String point = "+" + NumberUtils.formatPoint(task.getCurrrentSignPoint());
        String addStr = "";
        // In debug, known qudaoType values get a suffix after the unit; other values get none.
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
            int signColor = ColorUtils.parseColor("#9A9A9A");
            viewHolder.points.setTextColor(signColor);
        } else if (task.getState() == RunState.run) {// 可安装
            int signColor = ColorUtils.parseColor(skin);
            viewHolder.points.setTextColor(signColor);

        } else if (task.getState() == RunState.finish) {
            int signColor = ColorUtils.parseColor("#FF7777");
            viewHolder.points.setTextColor(signColor);
            viewHolder.points.setText("已完成");
        } else {
            int signColor = ColorUtils.parseColor("#9A9A9A");
            viewHolder.points.setTextColor(signColor);
        }
        ImageLoader.getInstance().displayImage(task.getAppIcon(), viewHolder.icon);

        return view;
    }


    /**
     * Ids are positions, not task identities, so they are not stable across data changes.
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
     * Builds one 60dp task row: a square icon cell, a text column, right-aligned points and a
     * bottom separator.
     */
    private LinearLayout createChildLayout() {
        // 创建窗口
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1
                .setOrientation(android.widget.LinearLayout.VERTICAL);
        linearLayout1.setLayoutParams(layoutParams);
        int relat_child_height = DensityUtils.dip2px(context, 60);//高度 60dp
        RelativeLayout relativeLayout1 = new RelativeLayout(context);
        android.widget.LinearLayout.LayoutParams relativeLayout1_lp = new android.widget.LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                relat_child_height);

        relativeLayout1.setLayoutParams(relativeLayout1_lp);
        relativeLayout1.setBackgroundColor(ColorUtils.parseColor("#FFFFFF"));


        // ===========2 图标

        LinearLayout linearLayout2 = new LinearLayout(context);
        // The icon cell is a square as tall as the row, with a 40dp icon centred in it.
        RelativeLayout.LayoutParams childGameLayoutParams = new RelativeLayout.LayoutParams(
                relat_child_height, relat_child_height);//正方形
        linearLayout2.setLayoutParams(childGameLayoutParams);
        linearLayout2.setGravity(Gravity.CENTER);
        relativeLayout1.addView(linearLayout2);
        // --------------------------图标大小
        android.widget.LinearLayout.LayoutParams icon_lp = new
                android.widget.LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 40),
                DensityUtils.dip2px(context, 40));
        icon_lp.gravity = Gravity.CENTER;

        //---------------圆角
        RoundImageView imageView1 = new RoundImageView(context);
        imageView1.setId(ICON_ID);
        imageView1.setLayoutParams(icon_lp);
        linearLayout2.addView(imageView1);


        //=======================================================中间布局

        LinearLayout linearLayout3 = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayout2_linearLayout_lp = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, relat_child_height);
        // A left margin equal to the row height places the text column just right of the icon
        // cell.
        linearLayout2_linearLayout_lp.leftMargin = relat_child_height;
        linearLayout3.setLayoutParams(linearLayout2_linearLayout_lp);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout3.setOrientation(android.widget.LinearLayout.VERTICAL);
        relativeLayout1.addView(linearLayout3);
        TextView textView1 = new TextView(context);
        textView1.setText("");
        textView1
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, JhWallManager.getFontSize());
        textView1.setTextColor(ColorUtils
                .parseColor("#000000"));
        textView1.setGravity(Gravity.CENTER);
        textView1.setId(TITLE_ID);
        LinearLayout.LayoutParams textView1_lp = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        textView1.setLayoutParams(textView1_lp);
        linearLayout3.addView(textView1);

        LinearLayout linearLayout2_2 = new LinearLayout(context);

        linearLayout2_2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textView2_1 = new TextView(context);
        // ---------描述
        textView2_1.setText("安装可获得");
        textView2_1.setId(DESC_ID);
        // The description and points text are one sp smaller than the title.
        textView2_1.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                JhWallManager.getFontSize() - 1);
        textView2_1.setMaxEms(14);
        textView2_1.setSingleLine(true);// 单行显示
        textView2_1.setTextColor(ColorUtils
                .parseColor("#999999"));
        textView2_1.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams relativeLayout1_2_1_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView2_1.setLayoutParams(relativeLayout1_2_1_lp);
        linearLayout2_2.addView(textView2_1);

        linearLayout3.addView(linearLayout2_2);
        // 底部分隔线
        View lineLayoutRight = new View(context);
        android.widget.RelativeLayout.LayoutParams lineLayoutRight_lp = new android.widget.RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 1));
        // A top margin of the row height minus 0.8dp puts the 1dp separator on the bottom edge of
        // the row.
        lineLayoutRight_lp.setMargins(0,
                relat_child_height - DensityUtils.dip2px(context, 0.8f), 0, 0);
        lineLayoutRight.setLayoutParams(lineLayoutRight_lp);
        lineLayoutRight.setBackgroundColor(ColorUtils
                .parseColor("#F3F3F3"));

        //======================================================右侧积分
        TextView points = new TextView(context);
        points.setTextSize(TypedValue.COMPLEX_UNIT_SP, JhWallManager.getFontSize() - 1);

        points.setTextColor(ColorUtils.parseColor(JhWallManager.getFontSkin(context)));
        points.setGravity(Gravity.CENTER);
        points.setId(POINTS_ID);

        RelativeLayout.LayoutParams points_lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 36));
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        points_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        points_lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        points_lp.setMargins(0, 0, DensityUtils.dip2px(context, 10), 0);

        points.setLayoutParams(points_lp);
        relativeLayout1.addView(points);

        // Added last so that it draws above the other children of the row.
        relativeLayout1.addView(lineLayoutRight);


        linearLayout1.addView(relativeLayout1);

        return linearLayout1;
    }
}
