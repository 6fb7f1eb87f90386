/*
 * ButterKnife binding for UpdateTips. The constructor finds the four text views and two buttons in
 * the source view, writes them into the target's fields, and wires both buttons to
 * target.onViewClicked. unbind clears all of it again and may run only once per binding.
 */
package com.jr.liuliang.common.widgets.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jr.liuliang.R;

public class UpdateTips_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call fails the null check and throws
     * IllegalStateException.
     */
    private UpdateTips target;

    /**
     * Kept so that unbind can detach the click listeners without looking the views up again.
     */
    private View causeView;
    private View installView;

    @UiThread
    public UpdateTips_ViewBinding(final UpdateTips target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the message names the field.
        target.mUpdateVersion = Utils.findRequiredViewAsType(source, R.id.update_version, "field 'mUpdateVersion'", TextView.class);
        target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'mUpdateTime'", TextView.class);
        target.mUpdateSize = Utils.findRequiredViewAsType(source, R.id.update_size, "field 'mUpdateSize'", TextView.class);
        target.mUpdateDescription = Utils.findRequiredViewAsType(source, R.id.update_description, "field 'mUpdateDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cause, "field 'mCause' and method 'onViewClicked'");
        target.mCause = Utils.castView(view, R.id.cause, "field 'mCause'", Button.class);
        causeView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on either button
        // normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.install, "field 'mInstall' and method 'onViewClicked'");
        target.mInstall = Utils.castView(view, R.id.install, "field 'mInstall'", Button.class);
        installView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateTips target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are, so the binding counts as cleared even if a
        // later step fails.
        this.target = null;

        target.mUpdateVersion = null;
        target.mUpdateTime = null;
        target.mUpdateSize = null;
        target.mUpdateDescription = null;
        target.mCause = null;
        target.mInstall = null;

        // Removing the listeners drops their references to the target, so the buttons no longer
        // hold the fragment.
        causeView.setOnClickListener(null);
        causeView = null;
        installView.setOnClickListener(null);
        installView = null;
    }
}
