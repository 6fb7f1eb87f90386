// Stand-in for the Youmi offer SDK (not the real library): keeps the points listener that the app hands it, so that a
// run can credit points through it as the network would.
package xla.zf.fc.c;

import android.content.Context;

public class g {

    private static g instance;

    public e pointsListener;

    public static synchronized g a(Context context) {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    public void a(e listener) {
        pointsListener = listener;
    }

    public void b(e listener) {
        if (pointsListener == listener) {
            pointsListener = null;
        }
    }
}
