/* Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt): told of a loaded interstitial. */
package com.google.android.gms.ads.interstitial;

public interface InterstitialAdLoadCallback {
    void onAdLoaded(InterstitialAd ad);
}
