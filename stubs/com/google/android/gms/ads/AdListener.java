/* Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt): the banner's listener. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
