/*
 * Checks that WeatherDetailFragment for Guangzhou has a CpuAdView in its view tree only when
 * IS_SHOW_MAIN_NEWS is set before the page opens. weatherPageShowsNews writes the switch, starts
 * the page, waits for the city name and the feed view, and reports whether the view is there.
 * contains walks the tree depth-first.
 */
package com.brivalio.weather.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;
import unnamed.MmkvStore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The weather page carries the news tabs (the feed's view) only while the config's news switch is on. */
@RunWith(RobolectricTestRunner.class)
public class WeatherNewsSwitchTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    private boolean weatherPageShowsNews(boolean newsSwitch) {
        // The switch is written before the page starts, which is when the page reads it.
        MmkvStore.INSTANCE.putBoolean("IS_SHOW_MAIN_NEWS", newsSwitch);
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(
                WeatherDetailFragment.Companion.newInstance("440100", "广州市", "113.264,23.129", 0, 1),
                RuntimeEnvironment.getApplication()));
        // In the off case the feed view never appears, so the result is read again after the wait
        // instead of being taken from it.
        app.waitUntil(() -> app.find("广州市") != null && contains(app.current().getWindow().getDecorView(), CpuAdView.class));
        return contains(app.current().getWindow().getDecorView(), CpuAdView.class);
    }

    @Test
    public void newsShownWhenTheSwitchIsOn() {
        assertTrue(app.dump(), weatherPageShowsNews(true));
    }

    @Test
    public void noNewsWhenTheSwitchIsOff() {
        assertFalse(app.dump(), weatherPageShowsNews(false));
    }

    private static boolean contains(View v, Class<?> type) {
        // Depth-first; it stops at the first view of the type and returns false for a leaf that
        // does not match.
        if (type.isInstance(v)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), type)) return true;
            }
        }
        return false;
    }
}
