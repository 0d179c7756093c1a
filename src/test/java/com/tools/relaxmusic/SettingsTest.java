/*
 * Covers SettingsActivity, opened from MainActivity's more button. The notification switch
 * persists across instances, a rating of 3 thanks the user and hides the prompt for good, and five
 * stars opens the store. The playing notification follows the sounds only while the switch is on.
 */
package com.tools.relaxmusic;

import static com.tools.relaxmusic.SoundsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SettingsActivity openSettings(MainActivity main) {
        main.moreButton.performClick();
        // Robolectric records the started intent instead of starting the activity, so the activity
        // is built from that intent here.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void switchIsKeptAndTheRatingPromptShowsOnce() throws Exception {
        MainActivity main = new Host().launch().get();
        SettingsActivity settings = openSettings(main);
        assertEquals(View.GONE, settings.removeAdsText.getVisibility());
        assertTrue(settings.notificationSwitch.isChecked());
        settings.notificationSwitch.setChecked(false);
        // Reading with a default of true proves that false was actually stored, not merely left
        // unset.
        assertFalse(main.getSharedPreferences("PREF", 0).getBoolean("PREF_NOTIFICATION_ACTIVE", true));
        settings.ratingBar.setRating(3);
        assertEquals("Thanks for your rating !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.ratingLayout.getVisibility());
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());

        // A fresh instance reads both the switch and the finished rating from storage, so neither
        // depends on the old activity.
        settings = openSettings(main);
        assertFalse(settings.notificationSwitch.isChecked());
        assertEquals(View.GONE, settings.ratingLayout.getVisibility());
    }

    @Test
    public void fiveStarsOpenTheStore() throws Exception {
        SettingsActivity settings = openSettings(new Host().launch().get());
        assertEquals(View.VISIBLE, settings.ratingLayout.getVisibility());
        settings.ratingBar.setRating(5);
        assertEquals("market://details?id=com.tools.relaxmusic", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void notificationWhileSoundsPlayAndTheSettingIsOn() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        // Taps on page 0 cells 0 and 1 start two sounds, and the service keeps a single
        // notification whose text counts them.
        tap(main, 0, 0);
        tap(main, 0, 1);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("2 sounds playing", shown.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification reopens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        tap(main, 0, 0);
        tap(main, 0, 1);
        // Stopping the last sound cancels the notification.
        assertEquals(0, notifications.size());

        // With the switch off, a sound that starts posts nothing.
        openSettings(main).notificationSwitch.setChecked(false);
        tap(main, 0, 0);
        assertEquals(0, notifications.size());
    }
}
