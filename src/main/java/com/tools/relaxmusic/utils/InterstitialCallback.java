/*
 * Refreshes AdsManager's interstitial after each dismissal: clearing the field first keeps the ad
 * just shown from being shown again, and the reload takes AdsManager.currentActivity as its
 * context.
 */
package com.tools.relaxmusic.utils;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Once the shown interstitial is dismissed, forgets it and loads the next.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public AdsManager adsManager;

    public InterstitialCallback(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adsManager.interstitialAd = null;
        adsManager.loadInterstitial(AdsManager.currentActivity);
    }
}
