package com.jr.liuliang.common.widgets;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.jr.liuliang.R;

/**
 * Asks for an invite code. Confirm and cancel both report to the listener (if set) and close the
 * dialog.
 */
public class InviteDialog extends BaseDialogFragment {

    public interface OnClickInviteCodeListener {
        void onClickInviteCode(String code, boolean isCancel);
    }

    private OnClickInviteCodeListener listener;
    private EditText codeView;

    public InviteDialog() {
    }

    public static InviteDialog newInstance() {
        return new InviteDialog();
    }

    /**
     * Held only in this field, so it must be set again if the dialog is rebuilt.
     */
    public void setOnClickInviteCodeListener(OnClickInviteCodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void setupViews(Dialog dialog) {
        codeView = (EditText) dialog.findViewById(R.id.invite_code);
        dialog.findViewById(R.id.invite_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(false);
            }
        });
        dialog.findViewById(R.id.invite_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(true);
            }
        });
    }

    private void report(boolean isCancel) {
        if (listener != null) {
            listener.onClickInviteCode(codeView.getText().toString().trim(), isCancel);
        }
        dismiss();
    }
}
