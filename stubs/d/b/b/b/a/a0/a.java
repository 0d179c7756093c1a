/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the interstitial, which loads at once and, shown, reports shown then dismissed. */
package d.b.b.b.a.a0;

import android.app.Activity;
import android.content.Context;

import d.b.b.b.a.e_2;
import d.b.b.b.a.l;

public class a {
    /** Told of a loaded interstitial. */
    public interface b {
        void onAdLoaded(a ad);
    }

    public l callback;

    public static void a(Context context, String adUnitId, e_2 request, b loadCallback) {
        loadCallback.onAdLoaded(new a());
    }

    public void b(l callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
