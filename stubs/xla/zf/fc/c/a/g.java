// Stand-in for the Youmi offer SDK (not the real library): answer to a detail request.
package xla.zf.fc.c.a;

import android.content.Context;

public interface g {
    void a(Context context, h adinfo);

    void a();

    void a(int code);
}
