package com.tools.relaxmusic.utils;

import android.app.Activity;
import android.content.Context;

import com.tools.relaxmusic.R;

import d.b.b.b.a.a0.a;
import d.b.b.b.a.e_2;

/**
 * Keeps the interstitial ready for MainActivity, which shows it on every third started sound.
 */
public class AdsManager {
    public static AdsManager instance;
    public static Activity currentActivity;

    public int playCount;
    public a interstitialAd;

    public void loadInterstitial(Context context) {
        a.a(context, context.getString(R.string.admob_interstitial_ads_id), new e_2(new e_2.a()), ad -> interstitialAd = ad);
    }
}
