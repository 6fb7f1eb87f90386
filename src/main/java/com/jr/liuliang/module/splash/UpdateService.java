package com.jr.liuliang.module.splash;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.jr.liuliang.common.utils.LogUtils;
import com.jr.liuliang.common.widgets.update.UpDateProgress;

import java.io.File;

/**
 * Hands one apk download to DownloadManager (extras url, appName, dirStr; the file goes to
 * dirStr/appName) and tells UpDateProgress.DownloadReceiver the download's id and folder, so the
 * progress dialog can follow it. The download goes on in DownloadManager after the service stops.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String url = intent.getStringExtra("url");
            String appName = intent.getStringExtra("appName");
            String dirStr = intent.getStringExtra("dirStr");
            File dir = new File(dirStr);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(appName);
            request.setMimeType("application/vnd.android.package-archive");
            request.setDestinationUri(Uri.fromFile(new File(dir, appName)));
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            long taskId = downloadManager.enqueue(request);
            LogUtils.log("下载任务id：" + taskId);

            Intent receiver = new Intent(this, UpDateProgress.DownloadReceiver.class);
            receiver.putExtra("taskId", taskId);
            receiver.putExtra("dirStr", dirStr);
            sendBroadcast(receiver);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
