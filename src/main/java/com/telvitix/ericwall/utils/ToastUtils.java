/*
 * Shows a short toast built from layout_toast, with the message put into its tv_toast text view in
 * place of the default toast look.
 */
package com.telvitix.ericwall.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvitix.ericwall.R;

/**
 * 自定义样式的提示
 */
public class ToastUtils {

    public static void showToastAsShort(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(msg);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Like any Toast, this must run on a thread with a Looper, normally the main thread.
        toast.show();
    }
}
