/*
 * Owns the playback state shared by the screens. playingNoises and isPaused mirror the players
 * held by the SoundManager made in onCreate. Screens bind through LocalBinder and call
 * toggleNoise, pauseAll, resumeAll, playMix and startTimer directly. Each change that affects
 * playback ends in updateNotification, and the service reports back through callback and local
 * broadcasts. The sleep timer is a Runnable reposted every second on a main-looper Handler, so its
 * ticks run on the main thread.
 */
package com.tools.relaxmusic.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tools.relaxmusic.R;
import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.model.Noise;
import com.tools.relaxmusic.utils.DataHelper;
import com.tools.relaxmusic.utils.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the selected noises, runs the sleep timer and shows the playing notification. Started as
 * well as bound, so it outlives the screens.
 */
public class MediaPlayerService extends Service {

    /**
     * What the service tells the main screen.
     */
    public interface PlayerCallback {
        void updatePlayingCount();

        /** The timer or the paused state changed. */
        void onPlayerChanged();
    }

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    public static final int NOTIFICATION_ID = 1;

    public LocalBinder binder = new LocalBinder();
    /**
     * Starts true; the first sound that starts clears it through resumeAll.
     */
    public boolean isPaused = true;
    public List<Noise> playingNoises = new ArrayList<>();
    /** The favorite last played, until a volume changes. */
    public List<Noise> currentMix;
    public SoundManager soundManager;
    /**
     * Set from outside. The tick, playMix, startTimer and stopAll call it directly, so it must be
     * set before any of them run.
     */
    public PlayerCallback callback;
    /** Seconds left on the sleep timer, 0 when none runs. */
    public long timerSeconds;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // Pre-decrement: with timerSeconds 2, the first tick leaves 1 and reposts, and the
            // second tick reaches 0 and stops all sounds, two seconds after the start.
            if (--timerSeconds > 0) {
                handler.postDelayed(this, 1000);
            } else {
                stopAll();
            }
            // Called on every tick as well as at the end, so the callback sees each new
            // timerSeconds.
            callback.onPlayerChanged();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        soundManager = new SoundManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Removes any queued tick so it cannot run after the players are released.
        handler.removeCallbacks(timerTick);
        soundManager.release();
        // Emptying the list first makes updateNotification take its cancel branch, which removes
        // the ongoing notification.
        playingNoises.clear();
        updateNotification();
        super.onDestroy();
    }

    /**
     * Stops the noise when it plays, else plays it at its stored volume and resumes the others.
     */
    public SoundManager.PlayState toggleNoise(Noise noise) {
        // remove uses Noise.equals, so a fresh instance for the same sound stops the one that is
        // playing.
        if (playingNoises.remove(noise)) {
            soundManager.stop(noise.soundResId);
            updateNotification();
            return SoundManager.PlayState.STOP;
        }
        // The volume saved under volume_<soundResId> (100 when never saved) overwrites whatever
        // volume the instance carried.
        noise.volume = DataHelper.getInt(this, "volume_" + noise.soundResId, 100);
        // A volume of 40 becomes level 0.4 on both channels.
        SoundManager.PlayState state = soundManager.play(noise.soundResId, noise.volume / 100.0F);
        // On OUT_OF_POOL the noise is not added and nothing resumes; the state is handed back so
        // the caller can react.
        if (state == SoundManager.PlayState.PLAY) {
            playingNoises.add(noise);
            // Starting one sound also unpauses every other player and clears isPaused.
            resumeAll(false);
        }
        return state;
    }

    public boolean pauseAll(boolean fromUser) {
        // With nothing playing, isPaused stays as it is and false tells the caller nothing
        // happened.
        if (playingNoises.isEmpty()) {
            return false;
        }
        soundManager.pause();
        isPaused = true;
        updateNotification();
        return true;
    }

    public boolean resumeAll(boolean fromUser) {
        if (playingNoises.isEmpty()) {
            return false;
        }
        soundManager.resume();
        isPaused = false;
        updateNotification();
        return true;
    }

    public int getPlayingCount() {
        return playingNoises.size();
    }

    /**
     * Plays a favorite in place of what plays now, each sound at the volume saved with it.
     */
    public void playMix(List<Noise> mix) {
        // Iterates a copy because toggleNoise removes from playingNoises. Every call here stops a
        // sound, since all of them are playing.
        for (Noise noise : new ArrayList<>(playingNoises)) {
            toggleNoise(noise);
            callback.updatePlayingCount();
        }
        for (Noise noise : mix) {
            // toggleNoise rereads this key, so the sound plays at the favorite's volume, and that
            // volume also becomes the sound's stored volume for later taps.
            DataHelper.putInt(this, "volume_" + noise.soundResId, noise.volume);
            // A copy plays, so later volume changes leave the saved favorite as it was.
            toggleNoise(noise.copy());
            callback.updatePlayingCount();
        }
        // Assigned after the loop; this is the caller's own list object, which showFavorites then
        // looks up.
        currentMix = mix;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("favorite_play"));
        callback.onPlayerChanged();
    }

    /**
     * Starts the sleep timer, replacing a running one; 0 only cancels.
     */
    public void startTimer(long seconds) {
        // Removing first means at most one tick is ever queued.
        handler.removeCallbacks(timerTick);
        timerSeconds = seconds;
        if (seconds > 0) {
            // The first tick comes one second later; for 60 seconds, the sounds stop on the
            // sixtieth tick.
            handler.postDelayed(timerTick, 1000);
        }
        callback.onPlayerChanged();
    }

    /**
     * The timer's end: every sound stops and the stored timer choice goes back to off.
     */
    public void stopAll() {
        // Unlike pauseAll, nothing can be resumed afterwards: every player is released and
        // playingNoises is emptied.
        soundManager.release();
        playingNoises.clear();
        isPaused = true;
        // The same value CustomTimerClickListener stores when 0:00 is picked.
        DataHelper.putInt(this, "PREF_TIME_PICKER_POS", R.id.rad_off);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("stop_all"));
        updateNotification();
        callback.updatePlayingCount();
    }

    /**
     * Shows the ongoing notification while sounds play and the setting is on, else removes it.
     */
    public void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A paused service counts as not playing, so pausing removes the notification even with
        // sounds in the list. The setting counts as on when never stored.
        if (isPaused || playingNoises.isEmpty() || !getSharedPreferences("PREF", MODE_PRIVATE).getBoolean("PREF_NOTIFICATION_ACTIVE", true)) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Creating a channel that already exists is allowed, so this can run on every update.
        manager.createNotificationChannel(new NotificationChannel("playing", "Playing sounds", NotificationManager.IMPORTANCE_LOW));
        // Tapping the notification opens MainActivity.
        PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Reusing NOTIFICATION_ID replaces the earlier notification, so the count text stays
        // current.
        manager.notify(NOTIFICATION_ID, new Notification.Builder(this, "playing")
                .setSmallIcon(R.drawable.nav_play)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getPlayingCount() + " sounds playing")
                .setContentIntent(openApp)
                .setOngoing(true)
                .build());
    }
}
