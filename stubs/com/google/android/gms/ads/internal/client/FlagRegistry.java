/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: the holder of the feature flags. */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flags;

public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Flags flags = new Flags();
}
