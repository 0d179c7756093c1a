/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the banner ad view. */
package d.b.b.b.a;

import android.content.Context;

public class h extends j {
    public h(Context context) {
        super(context);
    }
}
