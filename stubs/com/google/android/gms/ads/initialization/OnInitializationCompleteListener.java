/* Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt): told when initialisation has finished. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
