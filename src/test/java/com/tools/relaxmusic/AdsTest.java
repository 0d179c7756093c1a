/*
 * Robolectric tests of the ads as MainActivity drives them: an adaptive banner when online and
 * none offline, the interstitial shown on the third started sound and replaced by a fresh one, and
 * no ads at all once a purchase value is stored. Each test starts with AdsManager.instance set to
 * null, so a manager and ad loaded by an earlier test cannot carry over.
 */
package com.tools.relaxmusic;

import static com.tools.relaxmusic.SoundsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.utils.AdsManager;
import com.tools.relaxmusic.utils.DataHelper;
import com.tools.relaxmusic.utils.InterstitialCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void freshAds() {
        AdsManager.instance = null;
    }

    @Test
    @Config(qualifiers = "w392dp-h800dp")
    public void onlineTheAdaptiveBannerShowsOfflineNone() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        BaseAdView banner = (BaseAdView) main.adContainer.getChildAt(0);
        // The width equals the 392dp of the configured screen qualifier.
        assertEquals(392, banner.adSize.width);
        assertEquals(61, banner.adSize.height);
        assertEquals(main.getString(R.string.admob_banner_ads_id), banner.adUnitId);
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());

        // With no active network, the second launch adds no banner and hides the container.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = host.launch().get();
        assertEquals(0, main.adContainer.getChildCount());
        assertEquals(View.GONE, main.adContainer.getVisibility());
    }

    @Test
    public void everyThirdStartedSoundShowsTheInterstitial() throws Exception {
        MainActivity main = new Host().launch().get();
        // The ad loaded at launch; two taps must leave it in place.
        InterstitialAd loaded = AdsManager.instance.interstitialAd;
        tap(main, 0, 0);
        tap(main, 0, 1);
        assertSame(loaded, AdsManager.instance.interstitialAd);
        tap(main, 0, 2);
        // The third tap shows the loaded ad, which then carries an InterstitialCallback, and a new
        // ad takes its place in the manager.
        assertTrue(loaded.callback instanceof InterstitialCallback);
        assertNotSame(loaded, AdsManager.instance.interstitialAd);
        // The replacement has not been shown, so no callback is attached yet.
        assertNull(AdsManager.instance.interstitialAd.callback);
    }

    @Test
    public void purchasedShowsNoAds() throws Exception {
        Host host = new Host();
        // A stored PREF_PURCHASED of 2 turns both ad kinds off.
        DataHelper.putInt(host.app, "PREF_PURCHASED", 2);
        MainActivity main = host.launch().get();
        assertEquals(0, main.adContainer.getChildCount());
        // The container is collapsed to zero height, not only emptied.
        assertEquals(0, main.adContainer.getLayoutParams().height);
        for (int i = 0; i < 3; i++) {
            tap(main, 0, i);
        }
        // No interstitial was loaded, so even three started sounds have nothing to show.
        assertNull(AdsManager.instance.interstitialAd);
    }
}
