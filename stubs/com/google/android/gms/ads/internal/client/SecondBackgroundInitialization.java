/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: initialisation run on the second executor. */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SecondBackgroundInitialization extends BackgroundInitialization {
    public SecondBackgroundInitialization(MobileAdsSettingManager settings, Context context, OnInitializationCompleteListener listener) {
        super(settings, context, listener);
    }
}
