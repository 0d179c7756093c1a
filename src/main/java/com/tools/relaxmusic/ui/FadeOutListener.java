/*
 * Pairs with FadeInListener: acts only once the fade-out finishes, and then hides playingCountText
 * only when the service reports no sounds.
 */
package com.tools.relaxmusic.ui;

import android.view.View;
import android.view.animation.Animation;

import com.tools.relaxmusic.activities.MainActivity;

/**
 * Hides the playing count once it has faded out, unless a sound started meanwhile.
 */
public class FadeOutListener implements Animation.AnimationListener {
    public MainActivity activity;

    public FadeOutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With a count of 2 at this point, the visibility is left unchanged.
        if (activity.mediaPlayerService.getPlayingCount() == 0) {
            activity.playingCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
