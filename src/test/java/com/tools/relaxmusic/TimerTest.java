/*
 * Covers the sleep timer opened from timerLayout. A preset counts down in MainActivity's timer
 * text and, at zero, stops every sound and resets the screen. A custom time from a time picker is
 * shown the same way, and choosing off cancels it. wait moves the main looper's clock so the
 * countdown's delayed ticks run.
 */
package com.tools.relaxmusic;

import static com.tools.relaxmusic.SoundsTest.background;
import static com.tools.relaxmusic.SoundsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.tools.relaxmusic.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    static Dialog openTimer(MainActivity main) {
        main.timerLayout.performClick();
        // Relies on the timer dialog being the latest dialog Robolectric has seen.
        return ShadowDialog.getLatestDialog();
    }

    static void wait(Duration duration) {
        // Advances the clock by the duration and runs each task that falls due, in order.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void atZeroEverySoundStops() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        tap(main, 0, 0);
        tap(main, 0, 1);
        openTimer(main).findViewById(R.id.rad_15).performClick();
        assertEquals("15:00", main.timerText.getText().toString());
        wait(Duration.ofSeconds(1));
        // One second after 15:00 the text reads 14:59, and the timer icon gives way to the text
        // while counting.
        assertEquals("14:59", main.timerText.getText().toString());
        assertEquals(View.GONE, main.timerIcon.getVisibility());
        assertEquals(R.id.rad_15, ((RadioGroup) openTimer(main).findViewById(R.id.rad_group_time)).getCheckedRadioButtonId());

        // Fifteen more minutes passes zero, and the service drops every noise and player.
        wait(Duration.ofMinutes(15));
        assertTrue(host.service.playingNoises.isEmpty() && host.service.soundManager.players.isEmpty());
        assertEquals(R.drawable.app_select_default, background(main, 0, 0));
        assertEquals(View.GONE, main.playingCountText.getVisibility());
        assertEquals(View.VISIBLE, main.timerIcon.getVisibility());
        assertEquals(View.GONE, main.timerText.getVisibility());
        // Reaching zero sets the dialog back to off.
        assertEquals(R.id.rad_off, ((RadioGroup) openTimer(main).findViewById(R.id.rad_group_time)).getCheckedRadioButtonId());
    }

    @Test
    public void customSetsAnyDurationAndOffCancels() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        tap(main, 0, 0);
        openTimer(main).findViewById(R.id.tv_custom_timer).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 0 hours and 5 minutes, shown as 5:00.
        picker.updateTime(0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("5:00", main.timerText.getText().toString());
        // After a custom time no preset is checked, so the group reports -1.
        assertEquals(-1, ((RadioGroup) openTimer(main).findViewById(R.id.rad_group_time)).getCheckedRadioButtonId());

        // The latest dialog is the timer dialog opened just above. Off cancels the countdown, so
        // after 6 minutes, past the 5, the sound still plays.
        ShadowDialog.getLatestDialog().findViewById(R.id.rad_off).performClick();
        wait(Duration.ofMinutes(6));
        assertEquals(1, host.service.getPlayingCount());
        assertEquals(View.VISIBLE, main.timerIcon.getVisibility());
    }
}
