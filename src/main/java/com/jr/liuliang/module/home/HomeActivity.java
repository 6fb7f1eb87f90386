/*
 * Home screen that shows the user's running total, a scrolling message line, an avatar and name,
 * and tiles that open other screens. The presenter pushes data in through the HomeView callbacks:
 * updateTotal, showMarquee, showUser and showInviteDialog. The invite dialog reports back through
 * onClickInviteCode, which passes the code on to the presenter. Taps on the tiles go through
 * onViewClicked, which logs an analytics event for most targets and starts the matching activity.
 * The back key opens an exit dialog that closes itself after two seconds; a second back press
 * within those two seconds finishes the activity.
 */
package com.jr.liuliang.module.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.vellator.jh.wall.ui.ext.image.CustomImageView;
import com.db.ta.sdk.AppWallView;
import com.jr.liuliang.R;
import com.jr.liuliang.application.App;
import com.jr.liuliang.common.utils.ActivityUtils;
import com.jr.liuliang.common.utils.ClickUtils;
import com.jr.liuliang.common.utils.GlideRoundTransform;
import com.jr.liuliang.common.utils.LogUtils;
import com.jr.liuliang.common.utils.SnackbarUtils;
import com.jr.liuliang.common.widgets.InviteDialog;
import com.jr.liuliang.common.widgets.MarqueeTextView;
import com.jr.liuliang.common.widgets.NumberAnimator;
import com.jr.liuliang.common.widgets.ExitDialog;
import com.jr.liuliang.common.widgets.ExitDialogListener;
import com.jr.liuliang.framework.BaseActivity;
import com.jr.liuliang.framework.BasePresenter;
import com.jr.liuliang.module.article.ArticleActivity;
import com.jr.liuliang.module.conversion.ConversionActivity;
import com.jr.liuliang.module.friend.FriendActivity;
import com.jr.liuliang.module.obtaintask.TaskActivity;
import com.jr.liuliang.module.openbox.BoxActivity;
import com.jr.liuliang.module.other.OtherActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.List;

public class HomeActivity extends BaseActivity implements InviteDialog.OnClickInviteCodeListener, HomeContract.HomeView {

    @BindView(R.id.showTotal)
    TextView mShowTotal;

    @BindView(R.id.marquee)
    MarqueeTextView mMarquee;

    @BindView(R.id.goBox)
    RelativeLayout mGoBox;
    @BindView(R.id.goTask)
    RelativeLayout mGoTask;
    @BindView(R.id.goConversion)
    RelativeLayout mGoConversion;

    @BindView(R.id.friend)
    FrameLayout mGoFriend;
    @BindView(R.id.other)
    FrameLayout mGoOther;

    @BindView(R.id.showFriendBg)
    ImageView mShowFriendBg;
    @BindView(R.id.showFriendBg2)
    ImageView mShowFriendBg2;
    @BindView(R.id.showOtherBg)
    ImageView mShowOtherBg;

    @BindView(R.id.content)
    LinearLayout mLinearLayout;

    @BindView(R.id.userLogo)
    CustomImageView mUserLogo;
    @BindView(R.id.userID)
    TextView mUserID;

    @BindView(R.id.top_line)
    LinearLayout mTopLine;

    @BindView(R.id.appwall1)
    AppWallView mAppWallView;

    private HomeContract.HomePresenter presenter;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEY_DOWN of a press is handled, because a held key repeats with a higher
        // repeat count. Each handled press records its time and builds a new dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backStartTime = System.currentTimeMillis();
            exitDialog = new ExitDialog(this, new ExitDialogListener() {

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                    // Posts message 1 two seconds after the dialog appears, so dismissHandler can
                    // close it if it is still open.
                    dismissHandler.sendEmptyMessageDelayed(1, 2 * 1000L);
                }

                @Override
                public void onConfirm() {

                }

                @Override
                public void onDismiss() {

                }

                @Override
                public void onBackKey(Dialog dialog) {
                    // The window is measured from the press that opened the dialog. For example, a
                    // press at t=0 and another at t=1500 ms finishes the activity, while a press
                    // at t=2500 ms only closes a dialog that is still showing.
                    if ((System.currentTimeMillis() - backStartTime) < 2 * 1000L) {
                        finish();
                    } else {
                        if (exitDialog != null && exitDialog.isShowing()) {
                            exitDialog.close();
                        }
                    }
                }
            });
            exitDialog.show();
            lastBackTime = backStartTime;
            // Returning true consumes the back event, so the default back handling does not finish
            // the activity on the first press.
            return true;
        }
        return false;
    }

    ExitDialog exitDialog;
    long backStartTime;
    long lastBackTime;

    /**
     * Acts only on message 1, and only while the current exit dialog is still showing, so a late
     * message after a manual close does nothing.
     */
    Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1 && exitDialog != null && exitDialog.isShowing()) {
                exitDialog.close();
            }
        }
    };

    public void setPresenter(HomeContract.HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        // Placeholder shown until the first paid updateTotal call replaces it.
        mShowTotal.setText("— —");
        mUserLogo.setBorderColor(Color.WHITE);
        mUserLogo.setBorderWidth(1);
        // All three tile images get the same rounded-corner transform, with a radius argument of
        // 6.
        Glide.with(this).load(R.mipmap.friend).transform(new GlideRoundTransform(this, 6)).into(mShowFriendBg);
        Glide.with(this).load(R.mipmap.other).transform(new GlideRoundTransform(this, 6)).into(mShowOtherBg);
        Glide.with(this).load(R.mipmap.share).transform(new GlideRoundTransform(this, 6)).into(mShowFriendBg2);
        mAppWallView.loadAd(2279);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Each call builds a new presenter through createPresenter, which a subclass can override
        // to supply a different one.
        return createPresenter();
    }

    protected HomeContract.HomePresenter createPresenter() {
        return new HomePresenterImpl(this);
    }

    @OnClick({R.id.top_line, R.id.goBox, R.id.goConversion, R.id.goTask, R.id.goFriend, R.id.goOther, R.id.friend2})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtils treats as too soon after the previous one, on top of the
        // debouncing listener installed by the binding.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Both top_line and goFriend open FriendActivity but log different event names.
            // friend2 opens ArticleActivity without logging an event.
            case R.id.top_line:
                MobclickAgent.onEvent(this, "click_friend_by_left_top");
                ActivityUtils.startActivity(this, FriendActivity.class);
                break;
            case R.id.goBox:
                MobclickAgent.onEvent(this, "click_box");
                ActivityUtils.startActivity(this, BoxActivity.class);
                break;
            case R.id.goTask:
                MobclickAgent.onEvent(this, "click_task");
                ActivityUtils.startActivity(this, TaskActivity.class);
                break;
            case R.id.goConversion:
                MobclickAgent.onEvent(this, "click_conversion");
                ActivityUtils.startActivity(this, ConversionActivity.class);
                break;
            case R.id.goFriend:
                MobclickAgent.onEvent(this, "click_friend");
                ActivityUtils.startActivity(this, FriendActivity.class);
                break;
            case R.id.friend2:
                ActivityUtils.startActivity(this, ArticleActivity.class);
                break;
            case R.id.goOther:
                MobclickAgent.onEvent(this, "click_other");
                ActivityUtils.startActivity(this, OtherActivity.class);
                break;
            default:
                break;
        }
    }

    private String previousTotal = null;
    private String currentTotal = null;

    @Override
    public void updateTotal(String total, String userId, boolean isPay) {
        // The push alias is registered only while a token is present, and it is registered again
        // on every call. The "" concatenation turns a null userId into the text "null".
        if (!TextUtils.isEmpty(App.getToken())) {
            PushAgent.getInstance(this).addAlias("" + userId, "ALIPAY-CLIENT", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
        }
        // Stored even when isPay is false, so onClickInviteCode can redraw the latest total.
        currentTotal = total;
        // Totals arrive as a string of hundredths: "1234" becomes 12.34. A non-numeric string
        // makes Long.valueOf throw NumberFormatException.
        if (isPay) {
            // The first paid update animates with no previous value. Later changes also pass the
            // previous amount, for example "1000" then "1500" passes 15.0 and 10.0.
            if (TextUtils.isEmpty(previousTotal)) {
                NumberAnimator.animate(mShowTotal, Long.valueOf(total) / 100f);
            } else {
                if (!previousTotal.equals(total)) {
                    NumberAnimator.animate(mShowTotal, Long.valueOf(total) / 100f, Long.valueOf(previousTotal) / 100f);
                } else {
                    // When the value is unchanged, the text is set without animation: "1500" shows
                    // as "15.0".
                    mShowTotal.setText(Long.valueOf(total) / 100f + "");
                }
            }
            // The baseline moves only on paid updates, so an update with isPay false does not
            // change what the next comparison uses.
            previousTotal = total;
            LogUtils.log(previousTotal.equals(total) + "2");
        }

    }

    @Override
    public void showMarquee(List<String> list) {
        // List.toString yields "[a, b]". Each comma, including any inside an item, becomes a space
        // plus five tabs, giving "[a \t\t\t\t\t b]" with the brackets kept.
        mMarquee.setText(list.toString().replaceAll(",", " \t\t\t\t\t"));
    }

    @Override
    public void showInviteDialog() {
        InviteDialog dialog = InviteDialog.newInstance();
        dialog.setOnClickInviteCodeListener(this);
        dialog.show(getSupportFragmentManager(), "invite");
    }

    @Override
    public void showToast(String msg) {
        // Despite its name, this only writes the message to the log and shows nothing on screen.
        LogUtils.log(msg);
    }

    @Override
    public void showMessage(int resId) {
        SnackbarUtils.show(mLinearLayout, getString(resId), 3);
    }

    @Override
    public void showUser(String url, String name) {
        Glide.with(this).load(url).into(mUserLogo);
        mUserID.setText(name);
    }

    @Override
    public void onClickInviteCode(String code, boolean isCancel) {
        // Runs on both confirm and cancel and redraws the total from currentTotal. It is skipped
        // while no update has arrived yet.
        if (currentTotal != null) {
            NumberAnimator.animate(mShowTotal, Long.valueOf(currentTotal) / 100f);
        }
        // Only a confirmed code reaches the presenter. presenter is set solely through
        // setPresenter, so it must be set before the dialog is answered.
        if (!isCancel) {
            presenter.onInviteCode(code);
        }
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before super.onDestroy runs.
        if (mAppWallView != null) {
            mAppWallView.destroy();//销毁
        }
        super.onDestroy();
    }
}
