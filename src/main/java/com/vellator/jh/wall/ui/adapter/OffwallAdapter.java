/*
 * Binds a list of AppTask offers to cards built in code, one card per task. getView builds a card
 * through createItemLayout the first time and caches its child views in an OffwallViewHolder
 * stored as the card's tag. On every call it rewrites the title, reward label and icon from the
 * task at that position. Card sizes are scaled from the screen's pixel height and width, so no
 * layout resource is involved. The PointConfig given at construction supplies the point rate and
 * unit for every label, so it must be non-null before the first bind.
 */
package com.vellator.jh.wall.ui.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vellator.jh.wall.bean.constant.RunState;
import com.vellator.jh.wall.bean.AppTask;
import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.util.DrawableUtils;
import com.vellator.jh.wall.util.Logger;
import com.vellator.jh.wall.util.NumberUtils;
import com.vellator.jh.wall.manager.JhWallManager;
import com.vellator.jh.wall.ui.OffwallView;
import com.vellator.jh.wall.ui.ext.image.CustomImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 积分墙适配器
 */
public class OffwallAdapter extends BaseAdapter {
    //icon布局
    public static final int ICON_ID_LAYOUT = 10019;
    /**
     * View ids assigned in createItemLayout and looked up again in getView. The lookups only
     * succeed because both sides use these same constants; REWARD_ID works out to 10256.
     */
    public static final int TITLE_ID = 10022;
    public static final int ICON_ID = 10021;
    public static final int REWARD_ID = TITLE_ID + 234;
    PointConfig config = null;
    OffwallView view;
    List<AppTask> items;
    private LayoutInflater inflater;
    Context context;
    private String fontSkin;
    private String skin;

    /**
     * Keeps the list by reference and reads the skin strings from JhWallManager once, so later
     * skin changes are not seen by this adapter.
     */
    public OffwallAdapter(List<AppTask> items, Context context, PointConfig pointConfig, OffwallView view) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.skin = JhWallManager.getSkin(context);
        this.fontSkin = JhWallManager.getFontSkin(context);
        this.config = pointConfig;
        this.view = view;
    }

    public List<AppTask> getItems() {
        return items;
    }

    /**
     * Only swaps the reference; the caller still has to call notifyDataSetChanged for the list to
     * redraw with the new items.
     */
    public void setItems(List<AppTask> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null here, since size() is called on it directly.
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are just positions, so they shift whenever items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * The list may hand back a recycled card as convertView, so every text and image below is
     * written on each call, not only when the card is first built.
     */
    public View getView(int index, View convertView, ViewGroup parent) {
        OffwallViewHolder holder = null;
        AppTask task = items.get(index); // 普通应用
        if (convertView == null) {
            holder = new OffwallViewHolder();
            convertView = createItemLayout();

            holder.icon = (ImageView) convertView.findViewById(ICON_ID);
            holder.title = (TextView) convertView.findViewById(TITLE_ID);
            holder.reward = (TextView) convertView.findViewById(REWARD_ID);
            holder.container = (RelativeLayout) convertView
                    .findViewById(ICON_ID_LAYOUT);
            convertView.setTag(holder);
        } else {
            holder = (OffwallViewHolder) convertView.getTag();
        }

        // Strips any bracketed run of ASCII letters, digits or underscores, in both half-width and
        // full-width brackets. For example Reader(v2) becomes Reader, while brackets holding
        // spaces or Chinese text stay, because \w does not match them.
        String appName = task.getAppName().replaceAll("\\(\\w+\\)", "").replaceAll("（\\w+）", "");
        // The reward defaults to the install point, rated with the config's point rate. For
        // qudaoType 14 with an install count of exactly 1 and a positive depth sum, the depth sum
        // point replaces it; a depth sum of 0 keeps the install point. The WeiJia map is read only
        // for type 14.
        String point = NumberUtils.formatRatedPoint(task.getInstallPoint(), config.getPointRate());
        if (task.getQudaoType() == 14
                && task.getWeiJiaMap().getInstallCount() == 1 && task.getWeiJiaMap().getDepthSumPoint() > 0)
            point = NumberUtils.formatRatedPoint(task.getWeiJiaMap().getDepthSumPoint(), config.getPointRate());

        Logger.log("====>" + point + "  " + task.getAllPoint());
        // The title is reset in both branches before the append below. Without the reset, a
        // recycled row would keep adding names. In debug, an unlisted qudaoType leaves debugTag null,
        // which a TextView shows as empty.
        if (Logger.debug) {// 测试模式
            String debugTag = null;
            if (task.getQudaoType() == 11) {
                debugTag = "(dl)";
            } else if (task.getQudaoType() == 13) {
                debugTag = "(ym)";
            } else if (task.getQudaoType() == 14) {
                debugTag = "(wj)";
            }else if (task.getQudaoType() == 16) {
                debugTag = "(dr)";
            }else if (task.getQudaoType() == 12) {
                debugTag = "(dm)";
            }else if (task.getQudaoType() == 17) {
                debugTag = "(mz)";
            }

            holder.title.setText(debugTag);
        } else {
            holder.title.setText("");
        }
        // The reward label is written in priority order: the point text first, then the finished
        // state overrides it, then the download status overrides both. A finished task with
        // download status 1 and progress 40 therefore ends up showing 40%.
        holder.reward.setText("领" + point +  config.getUnit());
        if (task.getState() == RunState.finish) {
            holder.reward.setText("已完成");
        }

        // Statuses other than 1, 3 and 4 leave whichever label was set above.
        switch (task.getDownStatus()) {
            case 1:
                holder.reward.setText(task.getDownProgress() + "%");
                break;
            case 3:
                holder.reward.setText("已下载");
                break;
            case 4:
                holder.reward.setText("下载失败");
                break;
            default:
                break;
        }
        holder.title.append(appName);

        // Universal Image Loader fetches the icon asynchronously, and its singleton must already
        // be initialised with a configuration before this call.
        ImageLoader.getInstance().displayImage(task.getAppIcon(), holder.icon);

        return convertView;
    }

    /**
     * Sizes are proportions of a 923-pixel-high, 521-pixel-wide reference screen. On a 1042 x 1846
     * screen the icon is 120 px square, the reward pill 226 x 74 px, the padding 24 px and the
     * whole card 362 px high. TargetApi 16 covers View.setBackground, which needs that level.
     */
    @SuppressLint("ResourceAsColor")
    @TargetApi(16)
    private LinearLayout createItemLayout() {
        float scale = context.getResources().getDisplayMetrics().density;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final int ICON_WIDTH = (int) (60.0f * screenHeight / 923);
        final int REWARD_HEIGHT = (int) (37.0f * screenHeight / 923);
        final int ITEM_PADDING = (int) (12.0f * screenHeight / 923);
        android.widget.AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                (int) (181.0f * screenHeight / 923));
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);

        // The card background fades from top to bottom between two fixed colours, with corners of
        // 5 dp converted to pixels through the display density.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF2196F3, 0xFF26C6DA});
        gradientDrawable.setCornerRadius(5 * scale);
        item.setBackground(gradientDrawable);
        item.setLayoutParams(layoutParams);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(context);
        title.setText("");
        title.setTextSize(13.0f);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setId(TITLE_ID);
        title.setSingleLine(true);// 单行显示
        // Long names are cut to a single line of about 8 ems and end in an ellipsis.
        title.setMaxEms(8);
        title.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title sits twice the padding below the card top; the icon and the reward each sit
        // one padding below the view before them.
        titleParams.topMargin=ITEM_PADDING*2;
        title.setLayoutParams(titleParams);
        item.addView(title);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                ICON_WIDTH, ICON_WIDTH);
        iconParams.topMargin = ITEM_PADDING;

        CustomImageView icon = new CustomImageView(context);
        icon.setBorderColor(Color.WHITE);
        icon.setBorderWidth(1);
        icon.setLayoutParams(iconParams);

        item.addView(icon);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        icon.setId(ICON_ID);

        TextView reward = new TextView(context);
        reward.setTextSize(13.0f);
        reward.getPaint().setFakeBoldText(true);
        reward.setTextColor(Color.WHITE);
        reward.setGravity(Gravity.CENTER);
        reward.setId(REWARD_ID);
        // The pill background comes from DrawableUtils, with the reward height passed as its
        // radius argument.
        reward.setBackgroundDrawable(DrawableUtils.createRoundDrawable(context,
                REWARD_HEIGHT / 1.0f, 0xFF5DCFE7, 0f, 0));
        LinearLayout.LayoutParams rewardParams = new LinearLayout.LayoutParams(
                (int) (113.0f * screenWidth / 521), REWARD_HEIGHT);
        rewardParams.topMargin = ITEM_PADDING;
        reward.setLayoutParams(rewardParams);
        item.addView(reward);
        return item;
    }


    /**
     * Caches the views of one card so a recycled card skips findViewById; getView stores it as the
     * card's tag.
     */
    public class OffwallViewHolder {
        public RelativeLayout container;
        public ImageView icon;
        public TextView title;
        public TextView reward;

    }

    /**
     * Decodes an image from the app's assets folder. It returns null if the asset can't be opened,
     * in which case the IOException is only printed, or if BitmapFactory can't decode the stream.
     */
    private Bitmap loadAssetBitmap(Context context, String path) {

        // 得到资源
        AssetManager am = context.getResources().getAssets();
        Bitmap bitmap = null;
        // 获得该图片的输入流
        InputStream is;
        try {
            is = am.open(path);
            bitmap = BitmapFactory.decodeStream(is);
            // 关闭流
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
