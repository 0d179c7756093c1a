/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the feature flags, all off. */
package d.b.b.b.h.a;

import android.content.Context;

public class nu {
    public static final Object S7 = "init_on_bg_thread";

    public static void c(Context context) {
    }

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
