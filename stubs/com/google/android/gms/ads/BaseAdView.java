/* Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt): the banner view, a plain box with the word "Ad" that reports loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.internal.ads.MainThread;

public class BaseAdView extends TextView {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinWidth(Math.round(adSize.width * density));
        setMinHeight(Math.round(adSize.height * density));
    }

    /** Loads an ad: the listener hears that it loaded, on the main thread. */
    public void loadAd(AdRequest request) {
        // Always reports loaded in this stub. The SDK first requires a size and an ad unit id,
        // throwing without them, and may report a failure.
        MainThread.HANDLER.post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
