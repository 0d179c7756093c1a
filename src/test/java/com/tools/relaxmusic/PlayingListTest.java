/*
 * Exercises the dialog that lists the playing sounds. Each row's bar sets that sound's player
 * volume, and the value is remembered when the dialog is reopened. Each row's stop button removes
 * the row and deselects its grid cell. The master bar mirrors the music stream in both directions.
 * openList opens the dialog and returns its rows.
 */
package com.tools.relaxmusic;

import static com.tools.relaxmusic.SoundsTest.background;
import static com.tools.relaxmusic.SoundsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.model.Noise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayingListTest {

    static RecyclerView openList(MainActivity main) {
        main.playingListButton.performClick();
        Host.idle();
        return main.dialog.findViewById(R.id.rec_playing);
    }

    @Test
    public void rowsSetTheirSoundsVolumeAndStopThem() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        tap(main, 0, 0);
        tap(main, 0, 1);
        // A copy of the playing list is set as the service's current mix. The assertSame below
        // shows that opening the list does not replace it.
        List<Noise> mix = new ArrayList<>(host.service.playingNoises);
        host.service.currentMix = mix;
        RecyclerView rows = openList(main);
        assertEquals(2, rows.getChildCount());
        assertSame(mix, host.service.currentMix);
        // Row 1 is heavy rain, the second sound tapped, as the volume check below confirms.
        SeekBar bar = rows.getChildAt(1).findViewById(R.id.seek_volume);
        bar.setProgress(40);
        // setProgress tells the listener fromUser is false, so the call a user's drag would make
        // is repeated by hand. Progress 40 gives player volume 0.4.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40, true);
        assertEquals(0.4f, shadowOf(host.service.soundManager.players.get(R.raw.rain_heavy)).getLeftVolume(), 0.001f);
        main.dialog.dismiss();
        rows = openList(main);
        // The new dialog's bar reads back the stored 40.
        assertEquals(40, ((SeekBar) rows.getChildAt(1).findViewById(R.id.seek_volume)).getProgress());

        rows.getChildAt(1).findViewById(R.id.imv_stop).performClick();
        Host.idle();
        assertEquals(1, rows.getChildCount());
        // Stopping from the list also resets the grid: cell 1 goes back to default while cell 0
        // stays selected.
        assertEquals(R.drawable.app_select_default, background(main, 0, 1));
        assertEquals(R.drawable.app_select_selected, background(main, 0, 0));
        rows.getChildAt(0).findViewById(R.id.imv_stop).performClick();
        Host.idle();
        assertEquals(View.VISIBLE, main.dialog.findViewById(R.id.tv_no_sounds_selected).getVisibility());
    }

    @Test
    public void masterBarIsTheMusicStreamsVolume() throws Exception {
        MainActivity main = new Host().launch().get();
        openList(main);
        assertEquals(View.VISIBLE, main.dialog.findViewById(R.id.tv_no_sounds_selected).getVisibility());
        main.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // The test sends the volume-change broadcast itself, and the activity's receiver moves the
        // bar to 3.
        main.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        Host.idle();
        assertEquals(3, main.volumeSeekBar.getProgress());
        // A user move to 7 is written to the music stream.
        shadowOf(main.volumeSeekBar).getOnSeekBarChangeListener().onProgressChanged(main.volumeSeekBar, 7, true);
        assertEquals(7, main.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
