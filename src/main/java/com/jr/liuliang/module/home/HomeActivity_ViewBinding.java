/*
 * Wires HomeActivity's view fields and click handlers from a root view, and undoes that wiring in
 * unbind. The constructor looks up each id and fails when a required view is missing or has the
 * wrong type. Every click listener forwards to onViewClicked, where the view id picks the action.
 * Views that carry listeners are kept in their own fields so unbind can detach them later. Once
 * unbind has run, the binding cannot be reused.
 */
package com.jr.liuliang.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellator.jh.wall.ui.ext.image.CustomImageView;
import com.db.ta.sdk.AppWallView;
import com.jr.liuliang.R;
import com.jr.liuliang.common.widgets.MarqueeTextView;

/**
 * The view* fields hold only the views that got click listeners, so unbind can clear them without
 * looking them up again.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View viewGoBox;

  private View viewGoTask;

  private View viewGoConversion;

  private View viewTopLine;

  private View viewGoFriend;

  private View viewGoOther;

  private View viewFriend2;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mShowTotal = Utils.findRequiredViewAsType(source, R.id.showTotal, "field 'mShowTotal'", TextView.class);
    target.mMarquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'mMarquee'", MarqueeTextView.class);
    // A single lookup serves both the field and the click listener. castView then checks that the
    // found view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.goBox, "field 'mGoBox' and method 'onViewClicked'");
    target.mGoBox = Utils.castView(view, R.id.goBox, "field 'mGoBox'", RelativeLayout.class);
    viewGoBox = view;
    // The debouncing listener suppresses rapid repeat clicks before onViewClicked applies its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goTask, "field 'mGoTask' and method 'onViewClicked'");
    target.mGoTask = Utils.castView(view, R.id.goTask, "field 'mGoTask'", RelativeLayout.class);
    viewGoTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goConversion, "field 'mGoConversion' and method 'onViewClicked'");
    target.mGoConversion = Utils.castView(view, R.id.goConversion, "field 'mGoConversion'", RelativeLayout.class);
    viewGoConversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // friend and other are bound only as fields. The clickable ids goFriend and goOther are
    // separate views, wired below.
    target.mGoFriend = Utils.findRequiredViewAsType(source, R.id.friend, "field 'mGoFriend'", FrameLayout.class);
    target.mGoOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mGoOther'", FrameLayout.class);
    target.mShowFriendBg = Utils.findRequiredViewAsType(source, R.id.showFriendBg, "field 'mShowFriendBg'", ImageView.class);
    target.mShowFriendBg2 = Utils.findRequiredViewAsType(source, R.id.showFriendBg2, "field 'mShowFriendBg2'", ImageView.class);
    target.mShowOtherBg = Utils.findRequiredViewAsType(source, R.id.showOtherBg, "field 'mShowOtherBg'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mLinearLayout'", LinearLayout.class);
    target.mUserLogo = Utils.findRequiredViewAsType(source, R.id.userLogo, "field 'mUserLogo'", CustomImageView.class);
    target.mUserID = Utils.findRequiredViewAsType(source, R.id.userID, "field 'mUserID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine' and method 'onViewClicked'");
    target.mTopLine = Utils.castView(view, R.id.top_line, "field 'mTopLine'", LinearLayout.class);
    viewTopLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAppWallView = Utils.findRequiredViewAsType(source, R.id.appwall1, "field 'mAppWallView'", AppWallView.class);
    // goFriend, goOther and friend2 receive listeners but no activity field, so only this binding
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.goFriend, "method 'onViewClicked'");
    viewGoFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goOther, "method 'onViewClicked'");
    viewGoOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend2, "method 'onViewClicked'");
    viewFriend2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is reset.
    this.target = null;

    target.mShowTotal = null;
    target.mMarquee = null;
    target.mGoBox = null;
    target.mGoTask = null;
    target.mGoConversion = null;
    target.mGoFriend = null;
    target.mGoOther = null;
    target.mShowFriendBg = null;
    target.mShowFriendBg2 = null;
    target.mShowOtherBg = null;
    target.mLinearLayout = null;
    target.mUserLogo = null;
    target.mUserID = null;
    target.mTopLine = null;
    target.mAppWallView = null;

    // Removing each listener drops its reference to the activity, after which the saved view is
    // released.
    viewGoBox.setOnClickListener(null);
    viewGoBox = null;
    viewGoTask.setOnClickListener(null);
    viewGoTask = null;
    viewGoConversion.setOnClickListener(null);
    viewGoConversion = null;
    viewTopLine.setOnClickListener(null);
    viewTopLine = null;
    viewGoFriend.setOnClickListener(null);
    viewGoFriend = null;
    viewGoOther.setOnClickListener(null);
    viewGoOther = null;
    viewFriend2.setOnClickListener(null);
    viewFriend2 = null;
  }
}
