/*
 * Serves every preset button of the timer dialog. Each button carries its minutes as a String tag,
 * and its view id is what gets stored as the chosen option.
 */
package com.tools.relaxmusic.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.utils.DataHelper;

/**
 * A timer button: stores its id, closes the dialog and starts its duration (its tag, in minutes;
 * off is 0).
 */
public class TimerOptionClickListener implements View.OnClickListener {
    public MainActivity activity;
    public AlertDialog dialog;

    public TimerOptionClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DataHelper.putInt(activity, "PREF_TIME_PICKER_POS", v.getId());
        dialog.dismiss();
        // A tag of "30" gives 60 * 30 = 1800 seconds; a tag of "0" makes startTimer only cancel.
        activity.mediaPlayerService.startTimer(60L * Integer.parseInt((String) v.getTag()));
    }
}
