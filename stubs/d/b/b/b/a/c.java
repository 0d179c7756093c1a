/* Stand-in for the Google Mobile Ads SDK under its shipped, minified names (an ad service is not rebuilt): the banner's listener. */
package d.b.b.b.a;

public abstract class c {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
