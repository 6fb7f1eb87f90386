package com.jr.liuliang.common.widgets;

import android.app.Dialog;

/**
 * What ExitDialog tells its owner.
 */
public interface ExitDialogListener {

    /**
     * The dialog was cancelled (cancel button or a touch outside).
     */
    void onCancel();

    /**
     * The dialog is on screen.
     */
    void onShow();

    /**
     * The confirm button was tapped; the dialog closes after this.
     */
    void onConfirm();

    /**
     * The dialog has closed, however it closed.
     */
    void onDismiss();

    /**
     * The back key was pressed while the dialog showed. The dialog stays open; the listener decides.
     */
    void onBackKey(Dialog dialog);
}
