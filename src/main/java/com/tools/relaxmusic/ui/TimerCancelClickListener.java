/*
 * Dismisses the timer dialog and does nothing else: unlike the option listeners, it neither stores
 * an option nor calls startTimer, so a running timer keeps counting.
 */
package com.tools.relaxmusic.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tools.relaxmusic.activities.MainActivity;

/**
 * Closes the timer dialog and changes nothing.
 */
public class TimerCancelClickListener implements View.OnClickListener {
    public MainActivity activity;
    public AlertDialog dialog;

    public TimerCancelClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
