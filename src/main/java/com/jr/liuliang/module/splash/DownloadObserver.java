package com.jr.liuliang.module.splash;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.jr.liuliang.application.App;

/**
 * Watches the downloads provider. On each change it reads one download's bytes so far and total
 * size from DownloadManager and sends them to the handler as what=0, arg1 = bytes so far,
 * arg2 = total.
 */
public class DownloadObserver extends ContentObserver {

    private final Handler handler;
    private final long taskId;

    public DownloadObserver(Handler handler, long taskId) {
        super(handler);
        this.handler = handler;
        this.taskId = taskId;
    }

    @Override
    public void onChange(boolean selfChange) {
        DownloadManager downloadManager = (DownloadManager) App.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(taskId));
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                long soFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Before the size is known DownloadManager reports -1; no progress to show yet.
                if (total > 0) {
                    handler.sendMessage(handler.obtainMessage(0, (int) soFar, (int) total));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
