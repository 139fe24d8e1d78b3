/*
 * Drives the air-quality page through AppDriver against a local test server on 127.0.0.1. It
 * chooses a city in the shared AppViewModel before starting the page, waits for the loaded AQI,
 * then checks the pollutant and seven-day lists and the ranking link.
 */
package com.brivalio.weather.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppKT;
import com.garrilix.common.event.AppViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The air-quality page shows the chosen city's AQI (160 in Shenzhen's data), its level, pollutants and 7 days. */
@RunWith(RobolectricTestRunner.class)
public class AirQualityActivityTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void showsAqiLevelPollutantsAndSevenDays() {
        AppViewModel city = AppKT.getAppViewModelInstance();
        city.setWeatherAreaCode("440300");
        city.setWeatherLonLat("114.058,22.543");
        city.setWeatherCityName("深圳市");
        app.start(new Intent(RuntimeEnvironment.getApplication(), AirQualityActivity.class));
        // Waiting for the AQI text makes sure the data has arrived before anything is asserted.
        // app.dump() is the failure message, so a failing check reports its output.
        app.waitUntil(() -> app.find("160") != null);
        assertEquals(app.dump(), "160", text("aqi_level_text"));
        assertEquals("中度", text("aqi_value_text"));
        RecyclerView pollutants = (RecyclerView) app.find("rv_main_pollution");
        assertEquals(6, pollutants.getAdapter().getItemCount());
        // All six pollutants side by side, and the days' row drawn with more than one day.
        RecyclerView days = (RecyclerView) app.find("rv_seven_air_pollution");
        // A child count, not just the adapter count, shows that all six rows were laid out, and
        // nonzero heights show that both lists were measured.
        assertEquals(6, pollutants.getChildCount());
        assertTrue(pollutants.getHeight() > 0 && days.getHeight() > 0 && days.getChildCount() > 1);
        assertNotNull(app.dump(), app.find("122"));
        assertEquals(7, days.getAdapter().getItemCount());
        // The ranking line opens the server's air ranking page in the app's web page.
        app.waitFor(1000);
        app.scrollTo("tv_air_quality_rank");
        app.tap("tv_air_quality_rank");
        assertEquals(WebActivity.class, app.current().getClass());
        WebView web = (WebView) app.find("jl_web_view");
        // The expected URL uses the test server's port, so the ranking link has to resolve against
        // that server.
        assertEquals("http://127.0.0.1:" + app.server.port() + "/web/page?name=air", shadowOf(web).getLastLoadedUrl());
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
