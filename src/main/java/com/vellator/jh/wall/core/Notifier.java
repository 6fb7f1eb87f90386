package com.vellator.jh.wall.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Tells the user something. Callable from any thread: the toast is shown on the main thread.
 */
public class Notifier {
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	Notifier(Context context) {
		this.context = context;
	}

	/** A short message. */
	public void showToast(String text) {
		show(text, Toast.LENGTH_SHORT);
	}

	/** A hint that stays longer, under its title when it has one. */
	public void showTips(String title, String text) {
		show(TextUtils.isEmpty(title) ? text : title + "\n" + text, Toast.LENGTH_LONG);
	}

	private void show(final String text, final int duration) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, duration).show();
			}
		});
	}
}
