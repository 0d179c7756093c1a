/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the background executors. */
package d.b.b.b.h.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class le0 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = a;
}
