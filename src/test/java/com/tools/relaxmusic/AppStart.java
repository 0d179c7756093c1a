/*
 * Launches MainActivity through Host and prints a text report of the first screen: whether the
 * service is bound, the tab titles, the names in the grid of the page shown, the play button's
 * drawable resource name, and the banner's text and pixel size or none. It asserts nothing;
 * running as a JUnit test only gives it Robolectric's Android environment.
 */
package com.tools.relaxmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.noise.CategoryFragment;

import com.tools.relaxmusic.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its launcher activity on Robolectric and prints what the screen
 * shows. Run by the README's start command, not among the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        System.out.println("MediaPlayerService bound: " + main.isServiceBound);
        StringBuilder tabs = new StringBuilder();
        // One tab per entry of main.categories; each tab view is read as a TextView.
        for (int i = 0; i < main.categories.length; i++) {
            tabs.append(" | ").append(((TextView) main.tabLayout.getTabAt(i)).getText());
        }
        System.out.println("Tabs:" + tabs);
        int page = main.categoryPager.getCurrentItem();
        // The fragment of the current page is used, which may be the page restored from
        // PREF_CATEGORY rather than 0.
        CategoryFragment shown = LaunchTest.page(main, page);
        System.out.println("Grid of " + main.categories[page] + ":");
        for (int i = 0; i < shown.recyclerView.getChildCount(); i++) {
            System.out.println("  Sound: " + ((TextView) shown.recyclerView.getChildAt(i).findViewById(R.id.tv_name)).getText());
        }
        // The shadow records the resource the drawable was created from; getResourceEntryName
        // turns that id into a readable name.
        System.out.println("Play button: " + main.getResources().getResourceEntryName(shadowOf(main.playButton.getDrawable()).getCreatedFromResId()));
        ViewGroup banner = main.adContainer;
        // The banner's first child is read as a TextView here, with its laid-out size in pixels.
        System.out.println("Banner: " + (banner.getVisibility() == View.VISIBLE && banner.getChildCount() > 0
                ? ((TextView) banner.getChildAt(0)).getText() + " " + banner.getChildAt(0).getWidth() + "x" + banner.getChildAt(0).getHeight() + " px" : "none"));
    }
}
