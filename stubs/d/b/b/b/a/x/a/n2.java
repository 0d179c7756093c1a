/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the settings manager that initialises the SDK, at once, on the calling thread. */
package d.b.b.b.a.x.a;

import android.content.Context;

import d.b.b.b.a.w.b_2;
import d.b.b.b.a.w.c_2;

import java.util.ArrayList;

public class n2 {
    private static final n2 instance = new n2();

    public final Object a_4 = new Object();
    public final Object e = new Object();
    /** Listeners waiting for initialisation. */
    public final ArrayList<c_2> b = new ArrayList<>();
    /** Initialising. */
    public boolean c;
    /** Initialised. */
    public boolean d_5;
    public g1 f;
    public final Object g = new Object();

    public static n2 b() {
        return instance;
    }

    public b_2 a() {
        return new b_2();
    }

    /** Finishes initialisation and tells each waiting listener. */
    public void d(Context context) {
        synchronized (a_4) {
            c = false;
            d_5 = true;
            for (c_2 listener : b) {
                listener.a(a());
            }
            b.clear();
        }
    }

    public void e(Context context) {
        if (f == null) {
            f = new g1();
        }
    }
}
