package com.garrilix.splash.activity;

import android.content.Intent;

import com.garrilix.common.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;
import unnamed.AppInfo;
import unnamed.MmkvStore;

import static org.junit.Assert.assertNotNull;

/** J7 from the main screen: once the main guide is done, a newer version on the server is offered at start. */
@RunWith(RobolectricTestRunner.class)
public class MainUpdateTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void mainScreenOffersTheServersNewerVersion() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        AppInfo.getInstance().setUid("7004");
        MmkvStore.INSTANCE.putBoolean("KEY_WEATHER_SET_MAIN_GUIDE", true);
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.waitUntil(() -> app.find("V 1.1.0") != null);
        assertNotNull(app.dump(), app.find("V 1.1.0"));
    }
}
