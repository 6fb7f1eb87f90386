// Stand-in for the Mijifen offer SDK (not the real library): the SDK's connection and a percentage parser.
package mituo.plat.util;

import android.content.Context;

public class MituoUtil {

    private static MituoConnect connect;

    public static synchronized MituoConnect getMituoConnect(Context context) {
        if (connect == null) {
            connect = new MituoConnect();
        }
        return connect;
    }

    /**
     * The whole number in a percentage text such as "45%", or the given value when the text holds none.
     */
    public static int percentInt(String percent, int defaultValue) {
        try {
            return Integer.parseInt(percent.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
