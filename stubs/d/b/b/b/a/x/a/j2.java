/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): initialisation run on an executor. */
package d.b.b.b.a.x.a;

import android.content.Context;

import d.b.b.b.a.w.c_2;

public class j2 implements Runnable {
    public final n2 settings;
    public final Context context;

    public j2(n2 settings, Context context, c_2 listener) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.d(context);
    }
}
