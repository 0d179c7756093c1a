/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the holder of the feature flags. */
package d.b.b.b.a.x.a;

import d.b.b.b.h.a.nu;

public class q {
    public static final q d = new q();

    public final nu c = new nu();
}
