/*
 * Stand-in for the SimpleRatingBar library, which no registry here serves: the members the app
 * calls, with the framework's RatingBar doing the work.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {

    /** Told of each rating change. */
    public interface c_2 {
        void a(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(c_2 listener) {
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.a(this, rating, fromUser));
    }
}
