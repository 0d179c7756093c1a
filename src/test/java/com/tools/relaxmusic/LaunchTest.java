/*
 * Checks the screen a fresh launch leaves. MainActivity is bound to the host's service and has
 * also started it, ten category tabs sit over a pager, and the first page shows its four rain
 * sounds. page is shared with the other tests to reach a page's fragment.
 */
package com.tools.relaxmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.noise.CategoryFragment;

import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.services.MediaPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Shows the category fragment of a page of the pager. */
    static CategoryFragment page(MainActivity main, int position) {
        // Uses the tag FragmentPagerAdapter gives its pages, so a page not yet created yields
        // null.
        return (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_category + ":" + position);
    }

    @Test
    public void launchBindsTheServiceAndShowsTheRainGrid() throws Exception {
        Host host = new Host();
        MainActivity main = host.launch().get();
        assertTrue(main.isServiceBound);
        assertEquals(host.service, main.mediaPlayerService);
        // Besides binding, the activity also starts the service.
        assertEquals(MediaPlayerService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals(10, main.categoryPager.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(main.categories[i], ((TextView) main.tabLayout.getTabAt(i)).getText());
        }
        assertEquals(0, main.categoryPager.getCurrentItem());
        CategoryFragment rain = page(main, 0);
        // Four children, because rain has four sounds, as SoundsTest's size table also shows.
        assertEquals(4, rain.recyclerView.getChildCount());
        assertEquals("Light rain", ((TextView) rain.recyclerView.getChildAt(0).findViewById(R.id.tv_name)).getText());
    }
}
