/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: initialisation run on an executor. */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BackgroundInitialization implements Runnable {
    public final MobileAdsSettingManager settings;
    public final Context context;

    public BackgroundInitialization(MobileAdsSettingManager settings, Context context, OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.completeInitialization(context);
    }
}
