/*
 * Fills and shows the playing count badge as its fade-in animation begins; the end and repeat
 * callbacks do nothing.
 */
package com.tools.relaxmusic.ui;

import android.view.View;
import android.view.animation.Animation;

import com.tools.relaxmusic.activities.MainActivity;

/**
 * Shows the playing count, with the number, as it fades in.
 */
public class FadeInListener implements Animation.AnimationListener {
    public MainActivity activity;

    public FadeInListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The count is read when the animation starts, not when it was scheduled, so the fade
        // shows the current number.
        activity.playingCountText.setText("" + activity.mediaPlayerService.getPlayingCount());
        activity.playingCountText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
