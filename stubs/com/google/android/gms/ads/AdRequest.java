/* Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt): an ad request, built from AdRequest.Builder. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
    }

    public AdRequest(Builder builder) {
    }
}
