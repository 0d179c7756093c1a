/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): initialisation run on the second executor. */
package d.b.b.b.a.x.a;

import android.content.Context;

import d.b.b.b.a.w.c_2;

public class k2 extends j2 {
    public k2(n2 settings, Context context, c_2 listener) {
        super(settings, context, listener);
    }
}
