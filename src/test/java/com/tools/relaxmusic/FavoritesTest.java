/*
 * Robolectric tests of the favorites screen against a running MainActivity and its service. They
 * cover saving the playing sounds, keeping them after the screen is destroyed, replaying one in
 * place of a different mix at its saved volumes, and refusing to save with nothing playing.
 */
package com.tools.relaxmusic;

import static com.tools.relaxmusic.SoundsTest.background;
import static com.tools.relaxmusic.SoundsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.tools.relaxmusic.activities.FavoritesActivity;
import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Opens the screen as the user does, from the intent MainActivity started, then idles so the
     * service binding connects before the test clicks anything.
     */
    static ActivityController<FavoritesActivity> openFavorites(MainActivity main) {
        main.collectionsButton.performClick();
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Host.idle();
        return controller;
    }

    @Test
    public void aSavedFavoriteIsKeptAndPlaysInPlaceOfTheSoundsPlaying() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        // Heavy rain is stored at 40 before its tap, so it plays and is saved at 40.
        DataHelper.putInt(main, "volume_" + R.raw.rain_heavy, 40);
        tap(main, 0, 0);
        tap(main, 0, 1);
        ActivityController<FavoritesActivity> favorites = openFavorites(main);
        favorites.get().findViewById(R.id.tv_save).performClick();
        // Destroying the screen unbinds it and drops its in-memory list, so the second open has to
        // read the favorite back from preferences.
        favorites.pause().stop().destroy();

        // Tapping cells 0 and 1 again stops light and heavy rain, and cell 2 starts thunder,
        // leaving a different mix playing.
        tap(main, 0, 0);
        tap(main, 0, 1);
        tap(main, 0, 2);
        // Raising the stored volume to 100 checks that playback uses the favorite's 40, which
        // playMix writes back over it.
        DataHelper.putInt(main, "volume_" + R.raw.rain_heavy, 100);
        ListView list = openFavorites(main).get().favoritesList;
        assertEquals(1, list.getCount());
        assertEquals("Light rain, Heavy rain", list.getAdapter().getItem(0));
        // The row click reaches the listener set when the service connected.
        list.performItemClick(null, 0, 0);
        Host.idle();
        // Thunder is gone and only the favorite's two sounds have players.
        assertEquals(Set.of(R.raw.rain_light, R.raw.rain_heavy), host.service.soundManager.players.keySet());
        assertEquals(0.4f, shadowOf(host.service.soundManager.players.get(R.raw.rain_heavy)).getLeftVolume(), 0.001f);
        assertEquals(1f, shadowOf(host.service.soundManager.players.get(R.raw.rain_light)).getLeftVolume(), 0.001f);
        assertFalse(host.service.isPaused);
        assertEquals(R.drawable.app_select_selected, background(main, 0, 1));
        assertEquals(R.drawable.app_select_default, background(main, 0, 2));
        // The played list becomes the service's currentMix, so its row is checked.
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals("2", main.playingCountText.getText().toString());
    }

    @Test
    public void nothingIsSavedWithNothingPlaying() throws Exception {
        MainActivity main = new Host().launch().get();
        FavoritesActivity favorites = openFavorites(main).get();
        favorites.findViewById(R.id.tv_save).performClick();
        assertEquals("No sounds selected", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favorites.favoritesList.getCount());
        // The empty case returns before any write, so the favorites key stays absent.
        assertFalse(main.getSharedPreferences("PREF", 0).contains("favorites"));
    }
}
