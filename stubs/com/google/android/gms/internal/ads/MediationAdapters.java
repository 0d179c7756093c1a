/* Stand-in for an inside of the Google Mobile Ads SDK (an ad service is not rebuilt), named by its use: the mediation adapters' status. */
package com.google.android.gms.internal.ads;

public class MediationAdapters {
}
