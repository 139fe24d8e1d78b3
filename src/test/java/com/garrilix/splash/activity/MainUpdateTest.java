/*
 * Both tests initialise the app core, set a uid and start MainActivity, then look for the version
 * offer labelled "V 1.1.0" that the server provides. With the main guide already done, the offer
 * appears at once, and back closes it without reaching the exit dialog. With the guide pending and
 * a city added first, the offer stays hidden through the guide's first step. It appears only when
 * the guide's last step is dismissed.
 */
package com.garrilix.splash.activity;

import android.content.Intent;

import com.brivalio.weather.viewmodel.CityAddViewModel;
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
import static org.junit.Assert.assertNull;

/** From the main screen, a newer version on the server is offered at start once the main guide is done, else at its end. */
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
        // waitUntil pumps the looper until the offer's text is found, or until 5 s of real time
        // pass; the assertion below then reports the dump.
        app.waitUntil(() -> app.find("V 1.1.0") != null);
        assertNotNull(app.dump(), app.find("V 1.1.0"));
        // Because a dialog is showing, back() goes to the dialog and not to the activity.
        app.back(); // closes the offer, not the main screen (no exit popup)
        assertNull(app.dump(), app.find("V 1.1.0"));
        assertNull(app.dump(), app.find("继续浏览"));
    }

    @Test
    public void newUserIsOfferedTheNewerVersionAfterTheGuidesLastStep() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        AppInfo.getInstance().setUid("7005");
        MmkvStore.INSTANCE.putBoolean("KEY_WEATHER_SET_MAIN_GUIDE", false);
        MmkvStore.INSTANCE.putBoolean("KEY_WEATHER_MAIN_GUIDE_SHOW_NOW", false);
        // A city is added through the view model first, and the test waits until its result is
        // posted, so MainActivity starts with a city stored.
        CityAddViewModel city = new CityAddViewModel();
        city.requestAddCity("深圳市", "440300", "CN440300");
        app.waitUntil(() -> city.getAddCityModel().getValue() != null);
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Polls up to 100 times, 100 ms of looper time each (10 s in all), until the guide's
        // next-step label shows.
        for (int i = 0; i < 100 && app.find("下一步") == null; i++) app.waitFor(100);
        app.tap("下一步");
        // After the first guide step the offer must still be hidden.
        assertNull(app.find("V 1.1.0"));
        app.tap("我知道了");
        assertNotNull(app.dump(), app.find("V 1.1.0"));
    }
}
