/*
 * Adds no behaviour of its own; it gives the library's tab strip a class in the app's package,
 * with the two-argument constructor that layout inflation uses.
 */
package com.tools.relaxmusic.utils.customTabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The category tab strip: one tab per page title of the pager.
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {
    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
