// Stand-in for the Duomeng offer SDK (not the real library): the states of one ad's download.
package cn.dow.android.listener;

public interface DownloadListener {
    void onProgressChange(int adId, long totalSize, long downloadedSize);

    void onInstallSuccess(int adId);

    void onDownloadSuccess(int adId);

    void onDownloadStart(int adId);

    void onDownloadFailed(int adId, String error);
}
