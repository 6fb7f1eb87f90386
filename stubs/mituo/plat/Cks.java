// Stand-in for the Mijifen offer SDK (not the real library): one follow-up check-in of an offer and its award.
package mituo.plat;

import java.io.Serializable;

public class Cks implements Serializable {

    private final double award;

    public Cks(double award) {
        this.award = award;
    }

    public double getAward() {
        return award;
    }
}
