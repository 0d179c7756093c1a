/*
 * Wraps one MediaPlayer per raw sound in players. play creates and starts one, stop releases one,
 * and pause, resume and release act on all of them. MediaPlayerService keeps its playingNoises in
 * step with this map.
 */
package com.tools.relaxmusic.utils.sound;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;

/**
 * Keeps one looping player per sound, keyed by its raw resource id, and at most MAX_PLAYERS.
 */
public class SoundManager {
    public enum PlayState { PLAY, STOP, OUT_OF_POOL }

    public static final int MAX_PLAYERS = 10;

    public HashMap<Integer, MediaPlayer> players = new HashMap<>();
    public Context context;

    public SoundManager(Context context) {
        this.context = context;
    }

    /**
     * Starts the sound looping at level (0.0..1.0), unless the pool is full.
     */
    public PlayState play(int soundResId, float level) {
        // With ten players already held, an eleventh play returns OUT_OF_POOL without creating a
        // player.
        if (players.size() >= MAX_PLAYERS) {
            return PlayState.OUT_OF_POOL;
        }
        MediaPlayer player = MediaPlayer.create(context, soundResId);
        // Looping keeps a short clip playing until it is stopped.
        player.setLooping(true);
        player.setVolume(level, level);
        player.start();
        players.put(soundResId, player);
        return PlayState.PLAY;
    }

    public void stop(int soundResId) {
        MediaPlayer player = players.remove(soundResId);
        if (player != null) {
            // Stopping a sound that is not in the map does nothing.
            player.release();
        }
    }

    public void pause() {
        for (MediaPlayer player : players.values()) {
            player.pause();
        }
    }

    public void resume() {
        for (MediaPlayer player : players.values()) {
            player.start();
        }
    }

    public void release() {
        for (MediaPlayer player : players.values()) {
            player.release();
        }
        // Cleared so the pool count drops back to 0 and later plays are accepted.
        players.clear();
    }
}
