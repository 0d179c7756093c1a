/*
 * Covers the sound grid and playback. It checks each category page's size, a tap that starts a
 * looping player and a second tap that stops and frees it, and the limit of ten players. It also
 * checks the play button pausing and resuming everything, and the service playing on after the
 * activity is destroyed. tap, drawable and background are helpers that other tests import.
 */
package com.tools.relaxmusic;

import static com.tools.relaxmusic.LaunchTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

    /**
     * Clicks one grid cell and idles, so posted updates land before the test reads state.
     */
    static void tap(MainActivity main, int page, int cell) {
        page(main, page).recyclerView.getChildAt(cell).performClick();
        Host.idle();
    }

    /**
     * Returns the resource id the image's drawable was created from, so an icon can be compared
     * with R.drawable values.
     */
    static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Does the same for the icon's background, which marks whether a cell is selected.
     */
    static int background(MainActivity main, int page, int cell) {
        View icon = page(main, page).recyclerView.getChildAt(cell).findViewById(R.id.imv_icon);
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachTabShowsItsCategoryAndTheLastShownReopens() throws Exception {
        Host host = new Host();
        ActivityController<MainActivity> controller = host.launch();
        MainActivity main = controller.get();
        // Number of sounds per page, in tab order.
        int[] sizes = {4, 7, 6, 10, 8, 8, 8, 10, 7, 4};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(sizes[i], page(main, i).adapter.getItemCount());
        }
        assertEquals("Calm waves", page(main, 1).adapter.noises.get(0).name);
        main.categoryPager.setCurrentItem(6);
        // The same Host relaunches after destroy and the pager reopens at 6, so the page shown
        // outlives the activity.
        controller.pause().stop().destroy();
        assertEquals(6, host.launch().get().categoryPager.getCurrentItem());
    }

    @Test
    public void aTapPlaysTheSoundLoopingAtItsVolumeAndASecondStopsIt() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        // Stored before the tap, so the player starts at 40, that is volume 0.4. rain_light, with
        // nothing stored, plays at 1.
        DataHelper.putInt(main, "volume_" + R.raw.rain_heavy, 40);
        tap(main, 0, 0);
        tap(main, 0, 1);
        MediaPlayer heavy = host.service.soundManager.players.get(R.raw.rain_heavy);
        // Host's day-long media info keeps the looping player in the playing state.
        assertTrue(heavy.isPlaying() && heavy.isLooping());
        assertEquals(0.4f, shadowOf(heavy).getLeftVolume(), 0.001f);
        assertEquals(1f, shadowOf(host.service.soundManager.players.get(R.raw.rain_light)).getLeftVolume(), 0.001f);
        assertEquals(R.drawable.app_select_selected, background(main, 0, 1));
        assertEquals("2", main.playingCountText.getText().toString());
        assertEquals(View.VISIBLE, main.playingCountText.getVisibility());
        assertEquals(R.drawable.nav_pause, drawable(main.playButton));

        tap(main, 0, 1);
        // A second tap removes the player from the map rather than pausing it.
        assertFalse(host.service.soundManager.players.containsKey(R.raw.rain_heavy));
        assertEquals(R.drawable.app_select_default, background(main, 0, 1));
        assertEquals("1", main.playingCountText.getText().toString());
    }

    @Test
    public void theEleventhSoundIsRefused() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        for (int i = 0; i < 11; i++) {
            // i / 4 and i % 4 walk four cells per page: taps 0 to 3 hit page 0, taps 4 to 7 page
            // 1, and taps 8 to 10 page 2 cells 0 to 2. The eleventh tap is therefore page 2 cell
            // 2.
            tap(main, i / 4, i % 4);
        }
        assertEquals(10, host.service.soundManager.players.size());
        assertEquals(R.drawable.app_select_default, background(main, 2, 2));
        assertEquals("10 sounds can be played at a time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playButtonPausesAndResumesEverySound() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        main.playButton.performClick();
        // With nothing playing, a press answers with a toast.
        assertEquals("No sounds selected", ShadowToast.getTextOfLatestToast());
        tap(main, 0, 0);
        tap(main, 0, 2);
        main.playButton.performClick();
        // Pausing keeps every player in the map, just not playing.
        for (MediaPlayer player : host.service.soundManager.players.values()) {
            assertFalse(player.isPlaying());
        }
        assertEquals(R.drawable.nav_play, drawable(main.playButton));
        main.playButton.performClick();
        for (MediaPlayer player : host.service.soundManager.players.values()) {
            assertTrue(player.isPlaying());
        }
        assertEquals(R.drawable.nav_pause, drawable(main.playButton));
    }

    @Test
    public void soundsPlayOnAfterTheScreenIsGone() throws Exception {
        Host host = new Host();
        ActivityController<MainActivity> controller = host.launch();
        tap(controller.get(), 0, 3);
        // Destroying the activity leaves the service's player running. It is the service's
        // onDestroy that empties the map.
        controller.pause().stop().destroy();
        assertTrue(host.service.soundManager.players.get(R.raw.rain_roof).isPlaying());
        host.service.onDestroy();
        assertTrue(host.service.soundManager.players.isEmpty());
    }
}
