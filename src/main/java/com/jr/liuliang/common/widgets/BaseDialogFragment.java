package com.jr.liuliang.common.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment whose dialog shows getLayoutId(). The subclass's fields and clicks are bound
 * with ButterKnife to the dialog's content before setupViews runs, and unbound when the view goes.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        if (!hasTitleBar()) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View content = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        dialog.setContentView(content);
        if (isFullScreen()) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        unbinder = ButterKnife.bind(this, content);
        setupViews(dialog);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Whether the dialog keeps its title bar.
     */
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * Whether the dialog fills the screen.
     */
    protected boolean isFullScreen() {
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract void setupViews(Dialog dialog);
}
