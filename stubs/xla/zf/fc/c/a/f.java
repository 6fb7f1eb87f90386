// Stand-in for the Youmi offer SDK (not the real library): one offer of the list, known by its ad id.
package xla.zf.fc.c.a;

import java.io.Serializable;

public class f implements Serializable {

    private final int adId;

    public f(int adId) {
        this.adId = adId;
    }

    public int getAdId() {
        return adId;
    }
}
