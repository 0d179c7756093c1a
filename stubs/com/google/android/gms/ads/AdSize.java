/* Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt): an ad size in dp. */
package com.google.android.gms.ads;

public class AdSize {
    /** No valid size. */
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    /** Set for an anchored adaptive size. */
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
