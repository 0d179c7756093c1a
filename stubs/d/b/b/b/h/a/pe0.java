/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the main thread's handler. */
package d.b.b.b.h.a;

import android.os.Handler;
import android.os.Looper;

public class pe0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
