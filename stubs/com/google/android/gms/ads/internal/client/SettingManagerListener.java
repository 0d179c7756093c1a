/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: the manager's own listener. */
package com.google.android.gms.ads.internal.client;

public class SettingManagerListener {
    public final MobileAdsSettingManager settings;

    public SettingManagerListener(MobileAdsSettingManager settings) {
        this.settings = settings;
    }
}
