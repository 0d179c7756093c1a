/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: the feature flags, all off. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Flags {
    public static final Object INIT_ON_BG_THREAD = "init_on_bg_thread";

    public static void initialize(Context context) {
    }

    public Object get(Object flag) {
        return Boolean.FALSE;
    }
}
