/*
 * Ties an ad view's load result to the visibility of its container, so the banner area takes space
 * only after an ad arrives and collapses when loading fails.
 */
package com.tools.relaxmusic.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.tools.relaxmusic.activities.MainActivity;

/**
 * Shows the banner's container once an ad has loaded, and drops it when none could.
 */
public class BannerAdListener extends AdListener {
    public MainActivity activity;
    public RelativeLayout adContainer;

    public BannerAdListener(MainActivity activity, RelativeLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded() {
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the layout gives the space back.
        adContainer.setVisibility(View.GONE);
    }
}
