// Stand-in for the Mijifen offer SDK (not the real library). It calls no server: a detail request is answered with the
// offer as the app handed it (so a run that changes the offer's status sees the network's new status), and a download
// is only kept in lastDownload; the network's progress and verify broadcasts are sent by the run.
package mituo.plat.util;

import android.content.Context;

import mituo.plat.Ads;

public class MituoConnect {

    public Ads lastDownload;

    public ResponseResult appDetail(Ads ads) {
        return new ResponseResult(true, ads, null);
    }

    public void download(Context context, Ads ads) {
        lastDownload = ads;
    }
}
