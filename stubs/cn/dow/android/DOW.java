// Stand-in for the Duomeng offer SDK (not the real library). It downloads nothing and calls no server: it keeps the
// listeners and the requests that the app hands it, so that a run can answer through them as the network would.
package cn.dow.android;

import android.content.Context;

import cn.dow.android.listener.DataListener;
import cn.dow.android.listener.DownloadListener;

public class DOW {

    private static DOW instance;

    public DownloadListener downloadListener;
    public DataListener missionListener;
    public DataListener detailListener;
    public int lastDetailAdId;
    public int lastDownloadAdId;
    public String lastDownloadPackage;

    public static synchronized DOW getInstance(Context context) {
        if (instance == null) {
            instance = new DOW();
        }
        return instance;
    }

    public void registerDownLoadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public void unRegisterDownloadListener(DownloadListener listener) {
        if (downloadListener == listener) {
            downloadListener = null;
        }
    }

    public void addMissionListener(Context context, DataListener listener) {
        missionListener = listener;
    }

    public void download(Context context, int adId, String packName) {
        lastDownloadAdId = adId;
        lastDownloadPackage = packName;
    }

    public void getAdDetail(Context context, int adId, DataListener listener) {
        lastDetailAdId = adId;
        detailListener = listener;
    }
}
