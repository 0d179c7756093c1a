/*
 * Replaces the timer dialog with a 24-hour TimePickerDialog starting at 0:00, and hands the picked
 * duration to the service's timer.
 */
package com.tools.relaxmusic.ui;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tools.relaxmusic.R;
import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.utils.DataHelper;

/**
 * Closes the timer dialog and asks for a duration in hours and minutes. No preset stays checked;
 * 0:00 counts as off.
 */
public class CustomTimerClickListener implements View.OnClickListener {
    public MainActivity activity;
    public AlertDialog dialog;

    public CustomTimerClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new TimePickerDialog(activity, (picker, hours, minutes) -> {
            // The picked time is a duration, not a clock time: 1:30 gives (60 + 30) * 60 = 5400
            // seconds.
            int seconds = (hours * 60 + minutes) * 60;
            // A custom duration stores -1 as the option, while 0:00 stores the off option as the
            // presets do.
            DataHelper.putInt(activity, "PREF_TIME_PICKER_POS", seconds == 0 ? R.id.rad_off : -1);
            activity.mediaPlayerService.startTimer(seconds);
        }, 0, 0, true).show();
    }
}
