/*
 * Writes the index of each page the pager selects under PREF_CATEGORY; PagerInitRunnable reads it
 * back to restore the page.
 */
package com.tools.relaxmusic.ui;

import androidx.viewpager.widget.ViewPager;

import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.utils.DataHelper;

/**
 * Stores the category shown, so the next launch reopens it.
 */
public class CategoryPageListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * Shared by the writer here and the reader in PagerInitRunnable.
     */
    public static final String PREF_CATEGORY = "PREF_CATEGORY";

    public MainActivity activity;

    public CategoryPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        DataHelper.putInt(activity, PREF_CATEGORY, position);
    }
}
