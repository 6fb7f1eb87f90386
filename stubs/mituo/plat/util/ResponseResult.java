// Stand-in for the Mijifen offer SDK (not the real library): the answer to a detail request.
package mituo.plat.util;

import mituo.plat.Ads;

public class ResponseResult {

    private final boolean ok;
    private final Ads ads;
    private final String msg;

    public ResponseResult(boolean ok, Ads ads, String msg) {
        this.ok = ok;
        this.ads = ads;
        this.msg = msg;
    }

    public boolean isok() {
        return ok;
    }

    public Ads getAds() {
        return ads;
    }

    public String getMsg() {
        return msg;
    }
}
