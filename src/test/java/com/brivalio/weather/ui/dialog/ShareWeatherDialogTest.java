/*
 * Hosts WeatherDetailFragment for one city in BaseReplaceFragmentActivity, raises the app-wide
 * share event, then picks a channel from the share sheet. The test waits for the city name first
 * so the page has loaded before the event is sent.
 */
package com.brivalio.weather.ui.dialog;

import com.brivalio.weather.ui.fragment.WeatherDetailFragment;
import com.garrilix.common.app.AppKTKt;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;
import unnamed.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The share event opens the share sheet on the city's weather page; the chosen channel is kept. */
@RunWith(RobolectricTestRunner.class)
public class ShareWeatherDialogTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void shareFromTheWeatherPageKeepsTheChannel() {
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(
                WeatherDetailFragment.Companion.newInstance("440100", "广州市", "113.264,23.129", 0, 1),
                RuntimeEnvironment.getApplication()));
        app.waitUntil(() -> app.find("广州市") != null);

        AppKTKt.appViewModel().getShareEvent().setValue(true);
        app.waitUntil(() -> app.find("微信朋友圈") != null);
        app.tap("微信朋友圈");

        // A stored SHARE_WEATHER_TYPE of 2 and the option no longer being found show that the
        // choice was saved and the sheet closed.
        assertEquals(2, MmkvStore.INSTANCE.getInt("SHARE_WEATHER_TYPE", 0));
        assertNull(app.dump(), app.find("微信朋友圈"));
    }
}
