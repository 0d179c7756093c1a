/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: the background executors. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public static final Executor SECOND_BACKGROUND = BACKGROUND;
}
