// Stand-in for the Youmi offer SDK (not the real library). It downloads nothing and calls no server: it keeps the
// listener and the requests that the app hands it, so that a run can answer through them as the network would.
package xla.zf.fc.c.a;

import android.content.Context;

public class o {

    private static o instance;

    public n downloadListener;
    public f lastDownload;
    public f lastDetail;
    public g detailCallback;

    public static synchronized o a(Context context) {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }

    public void a(n listener) {
        downloadListener = listener;
    }

    public void b(n listener) {
        if (downloadListener == listener) {
            downloadListener = null;
        }
    }

    public void a(Context context, f ad) {
        lastDownload = ad;
    }

    public void a(f ad, g callback) {
        lastDetail = ad;
        detailCallback = callback;
    }
}
