// Stand-in for the Weijia offer SDK (not the real library): one download event as it is posted to a handler. For
// TYPE_PROGRESS the value is "bytes so far,total bytes" (or a percentage where the app builds the event itself), for
// TYPE_DOWNLOAD_FINISH it is the task id.
package com.lb.lbsdkwall.model;

public class DownloadEvent {

    public static final int TYPE_PROGRESS = 1;
    public static final int TYPE_DOWNLOAD_FINISH = 2;

    private final int type;
    private final String value;
    private final String packageName;

    public DownloadEvent(int type, int id, String value, int extra, String packageName, short qudaoType) {
        this.type = type;
        this.value = value;
        this.packageName = packageName;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getPackageName() {
        return packageName;
    }
}
