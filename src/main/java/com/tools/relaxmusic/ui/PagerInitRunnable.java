/*
 * Moves categoryPager to the page index CategoryPageListener stored under PREF_CATEGORY; with
 * nothing stored it picks page 0, the first.
 */
package com.tools.relaxmusic.ui;

import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.utils.DataHelper;

/**
 * Turns the pager to the category stored by CategoryPageListener.
 */
public class PagerInitRunnable implements Runnable {
    public MainActivity activity;

    public PagerInitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.categoryPager.setCurrentItem(DataHelper.getInt(activity, CategoryPageListener.PREF_CATEGORY, 0));
    }
}
