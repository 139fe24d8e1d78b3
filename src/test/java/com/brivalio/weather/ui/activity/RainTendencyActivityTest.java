/*
 * Opens the rain-trend page for a city chosen in the shared AppViewModel. One test reads the rain
 * text and the AQI with its colour. The other starts from a failed query, switches the city with
 * the page still open, and relies on the marker tap to load again.
 */
package com.brivalio.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.app.AppKT;
import com.garrilix.common.event.AppViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;
import unnamed.AgreementStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The rain page shows the city's rain text, AQI and curve; tapping the map's marker asks again. */
@RunWith(RobolectricTestRunner.class)
public class RainTendencyActivityTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    private void choose(String areaCode, String lonlat) {
        AppViewModel city = AppKT.getAppViewModelInstance();
        city.setWeatherAreaCode(areaCode);
        city.setWeatherLonLat(lonlat);
    }

    private void open() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), RainTendencyActivity.class));
    }

    @Test
    public void showsRainTextAndAqiOfTheCity() {
        choose("440300", "114.058,22.543");
        open();
        app.waitUntil(() -> app.find("30分钟后开始下雨") != null);
        assertNotNull(app.dump(), app.find("30分钟后开始下雨"));
        TextView aqi = (TextView) app.find("tv_hour_weather");
        assertEquals("160", aqi.getText().toString());
        assertEquals(Color.parseColor("#FFAE72"), aqi.getCurrentTextColor());
    }

    @Test
    public void tapOnTheMarkerAsksAgainAfterAFailedQuery() {
        AgreementStore.INSTANCE.agree();
        // The first query uses an area code for which the page ends on tv_default_page and shows
        // no tv_msg.
        choose("999999", "114.058,22.543");
        open();
        app.waitUntil(() -> app.find("tv_default_page") != null);
        assertNull(app.find("tv_msg"));
        // The city changes while the page stays open, so the next load has to come from the marker
        // tap, not from a restart.
        choose("440300", "114.058,22.543");
        View map = app.find("map_view");
        // The tap lands 10 px above the map's centre, the point this test treats as the marker.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f - 10;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart, make a single tap rather than a drag or long
        // press; metaState is 0.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.waitUntil(() -> app.find("30分钟后开始下雨") != null);
        assertNotNull(app.dump(), app.find("30分钟后开始下雨"));
    }
}
