/*
 * Initialises the app core, starts MainActivity and walks the bottom navigation. Each item must
 * bring up the expected pager page. assertShown finds each page by the tag FragmentStateAdapter
 * gives its fragments and requires it to be resumed and visible. A tab that only adds its fragment
 * without switching the pager therefore fails.
 */
package com.garrilix.splash.activity;

import android.content.Intent;
import android.graphics.Rect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.brivalio.weather.ui.fragment.MainWeatherFragment;
import com.brivalio.weather.ui.fragment.ToolFragment;
import com.brivalio.weather.ui.fragment.WeatherCalendarFragment;
import com.brivalio.weather.ui.fragment.WeatherDaysFragment2;
import com.garrilix.common.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen's bottom navigation switches the pager between its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void bottomNavigationSwitchesTheFourTabs() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.waitFor(1000);
        assertShown(0, MainWeatherFragment.class);
        // The labels are checked by their text, while the taps below use the items' resource id
        // names, which find also matches.
        for (String label : new String[]{"天气", "30日", "日历", "工具"}) {
            assertNotNull("tab " + label + "\n" + app.dump(), app.find(label));
        }
        app.tap("navigation_second");
        assertShown(1, WeatherDaysFragment2.class);
        app.tap("navigation_four");
        assertShown(2, WeatherCalendarFragment.class);
        app.tap("navigation_five");
        assertShown(3, ToolFragment.class);
        // Going back to the first item checks that switching back to page 0 works, not only moving
        // forward.
        app.tap("navigation_main");
        assertShown(0, MainWeatherFragment.class);
    }

    /** The pager's page at position is a resumed fragment of the given type whose view is on screen. */
    private void assertShown(int position, Class<? extends Fragment> type) {
        FragmentActivity activity = (FragmentActivity) app.current();
        assertTrue(activity instanceof MainActivity);
        // "f" plus the item id is FragmentStateAdapter's tag, and by default the item id is the
        // position, so page 2 is "f2".
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        assertNotNull("page " + position + "\n" + app.dump(), page);
        assertEquals(type, page.getClass());
        assertTrue(type.getSimpleName() + " resumed", page.isResumed());
        // getGlobalVisibleRect is false when the view has no visible area in the window, so a
        // fragment parked on another page fails here.
        assertTrue(type.getSimpleName() + " on screen", page.getView() != null && page.getView().getGlobalVisibleRect(new Rect()));
    }
}
