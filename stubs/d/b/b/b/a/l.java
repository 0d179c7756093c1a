/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the callback of a full-screen ad. */
package d.b.b.b.a;

public abstract class l {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
