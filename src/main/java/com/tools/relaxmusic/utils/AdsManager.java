/*
 * Holds shared ad state: a static instance and current activity, a playCount and the latest loaded
 * interstitial. loadInterstitial requests an ad for the unit id in resources, and its callback
 * stores the result in interstitialAd. InterstitialCallback clears that field and calls
 * loadInterstitial again after each dismissal.
 */
package com.tools.relaxmusic.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tools.relaxmusic.R;

/**
 * Keeps the interstitial ready for MainActivity, which shows it on every third started sound.
 */
public class AdsManager {
    public static AdsManager instance;
    public static Activity currentActivity;

    public int playCount;
    public InterstitialAd interstitialAd;

    public void loadInterstitial(Context context) {
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_ads_id), new AdRequest(new AdRequest.Builder()), ad -> interstitialAd = ad);
    }
}
