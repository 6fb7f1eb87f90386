/*
 * Builds the exit prompt in code: a centred tip above cancel and confirm buttons. The constructor
 * sets the dialog's own show, cancel and dismiss listeners to forward those events, so calling
 * those setters again would cut the listener off. Cancel goes through cancel(), which reports
 * onCancel and then onDismiss. Confirm reports onConfirm and then dismisses, which reports only
 * onDismiss.
 */
package com.jr.liuliang.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jr.liuliang.R;

/**
 * Tells the user that another back press exits, with confirm and cancel buttons. Every event goes
 * to the listener; the back key is left to the listener instead of closing the dialog.
 */
public class ExitDialog extends Dialog {

    private final ExitDialogListener listener;

    public ExitDialog(Context context, ExitDialogListener exitDialogListener) {
        super(context);
        // The listener is called in every callback without a null check, so it must not be null.
        this.listener = exitDialogListener;
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.onShow();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // 16 dp in pixels; at density 3.0 this is 48.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView tips = new TextView(context);
        tips.setText(R.string.exit_tips);
        tips.setGravity(Gravity.CENTER);
        content.addView(tips);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // Both buttons have width 0 and weight 1, so they split the row evenly.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                // onConfirm runs while the dialog is still showing; the dismiss after it fires
                // onDismiss but not onCancel.
                close();
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        setContentView(content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a press is passed on, so one press calls onBackKey once.
        // Returning true consumes the key, and the dialog itself is passed so the listener can
        // close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            listener.onBackKey(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses without cancelling, so the listener gets onDismiss but no onCancel.
     */
    public void close() {
        dismiss();
    }
}
