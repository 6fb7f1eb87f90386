/*
 * Shows a download progress dialog for an app update. setupViews stores the progress views in
 * static fields and starts UpdateService with the URL, a file name and the cache directory. When
 * DownloadReceiver gets a broadcast with a task id, it feeds a -1 message to the static handler,
 * which registers a DownloadObserver on the downloads provider. Messages with what 0 that reach
 * the handler then update the bar and the text. The views, handler and observer are static, so
 * every instance shares them, and onDestroyView unregisters the observer.
 */
package com.jr.liuliang.common.widgets.update;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jr.liuliang.R;
import com.jr.liuliang.application.App;
import com.jr.liuliang.common.constants.AppConstants;
import com.jr.liuliang.common.utils.LogUtils;
import com.jr.liuliang.common.widgets.BaseDialogFragment;
import com.jr.liuliang.module.splash.DownloadObserver;
import com.jr.liuliang.module.splash.UpdateService;

public class UpDateProgress extends BaseDialogFragment {

    /**
     * Static so that the static handler, which holds no fragment reference, can update these
     * views; the latest setupViews call decides which views they are.
     */
    private static ProgressBar progressBar;
    private static TextView progressText;

    private String url;
    /**
     * At most one observer is registered at a time, because the -1 case and onDestroyView both go
     * through unregisterObserver before it is replaced or dropped.
     */
    private static DownloadObserver downloadObserver;

    public UpDateProgress() {
    }

    /**
     * The URL is kept in the arguments Bundle under "url", and setupViews reads it back from
     * there.
     */
    public static UpDateProgress newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        UpDateProgress fragment = new UpDateProgress();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.progress_update;
    }

    @Override
    protected void setupViews(Dialog dialog) {
        progressBar = (ProgressBar) dialog.findViewById(R.id.show_down_progressbar);
        progressText = (TextView) dialog.findViewById(R.id.showPro);
        // getArguments() is only filled by newInstance, so the dialog has to be created through
        // it.
        url = getArguments().getString("url");
        // The service gets three extras: the URL, a file name made of the app name, the current
        // millisecond count and ".apk" so each run writes a new file, and the cache directory.
        Intent service = new Intent(getActivity(), UpdateService.class);
        service.putExtra("url", url);
        // 设置文件名
        service.putExtra("appName", App.getInstance().getString(R.string.app_name) + System.currentTimeMillis() + ".apk");
        service.putExtra("dirStr", AppConstants.CACHE_DIR);
        App.getInstance().startService(service);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops the shared observer once this dialog's views are gone.
        unregisterObserver();
    }

    /** Removes the observer that was registered when the -1 message arrived, if one was. */
    private static void unregisterObserver() {
        if (downloadObserver != null) {
            App.getInstance().getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    /**
     * Static so that DownloadReceiver, a static nested class, can reach it; its no-argument
     * constructor binds it to the looper of the thread that initializes this class.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 开始下载的方法
                case -1:
                    LogUtils.log("得到下载开始标志");
                    // The task id arrives boxed in obj as a Long; any other type there makes this
                    // cast throw.
                    long taskId = (long) msg.obj;
                    // Dropping the previous observer first means a repeated start message never
                    // leaves two observers registered.
                    unregisterObserver();
                    downloadObserver = new DownloadObserver(handler, taskId);
                    // notifyForDescendants is true, so a change to any row under the downloads URI
                    // reaches the observer.
                    App.getInstance().getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                            true, downloadObserver);
                    break;
                case 0:
                    // The float cast avoids integer division: arg1 512 and arg2 2048 give 0.25, so
                    // 25 and "25%". With arg2 0, a zero arg1 gives NaN, which casts to 0, and a
                    // positive arg1 gives infinity, which casts to Integer.MAX_VALUE.
                    int percent = (int) ((msg.arg1 / (float) msg.arg2) * 100);
                    LogUtils.log("得到下载进度" + percent);
                    // Skips the update while setupViews has not yet assigned the static views.
                    if (progressBar != null) {
                        progressText.setText(percent + "%");
                        progressBar.setProgress(percent);
                    }
                    break;
            }
        }

    };

    /**
     * Reads the task id from the broadcast, which defaults to -1 when the extra is missing, and
     * the directory string.
     */
    public static class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long taskId = intent.getLongExtra("taskId", -1);
            LogUtils.log("广播接收到任务id：" + taskId);
            // 把任务id交给Handler，开始监听下载进度
            String dirStr = intent.getStringExtra("dirStr");
            // Only broadcasts whose directory contains the package name start progress tracking;
            // any other broadcast is ignored.
            if (dirStr.contains("com.jr.liuliang")) {
                Message msg = Message.obtain();
                msg.obj = taskId;
                msg.what = -1;
                // Calling handleMessage directly runs the -1 case at once on the receiver's thread
                // instead of queueing it on the handler's looper.
                handler.handleMessage(msg);
            }
        }

    }

}
