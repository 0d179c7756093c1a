/*
 * Passes the master bar's progress straight to AudioManager as the music stream's volume index, so
 * the bar's range has to fit that stream's index range.
 */
package com.tools.relaxmusic.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.tools.relaxmusic.activities.MainActivity;

/**
 * Sets the music stream's volume from the playing list's master bar when the user moves it.
 */
public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public MainActivity activity;

    public VolumeSeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is skipped, so only drags change
        // the stream. Flags 0 means no system volume panel and no sound is shown on the change.
        if (fromUser) {
            activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
