/*
 * Drives first-run consent from the launcher activity. Accepting must store the agreement and
 * grant the location permission the app asked for. It must also load the config and a uid from the
 * server and land on HomeSplashActivity, both now and on the next launch. Refusing twice must
 * finish every activity without storing any agreement.
 */
package com.garrilix.splash.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.model.AppConfigModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;
import unnamed.AgreementStore;
import unnamed.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user agreement on first run. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void agreeingRecordsConsentAsksPermissionsLoadsConfigAndIsNotAskedAgain() {
        // An empty config bean means the wait below can only pass once the server's config has
        // filled in the user data.
        AppConfigModel.mAppConfigBean = new AppConfigBean();
        app.launch();
        // One second of looper time lets the splash hand over to the agreement screen, so its
        // label can be found.
        app.waitFor(1000);
        app.tap("同意");
        assertTrue(AgreementStore.isAgreed());
        // the driver grants only what the app asked for
        assertEquals(PackageManager.PERMISSION_GRANTED,
                RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
        app.waitFor(1000);
        // Pumps the looper until the config answer sets the user data, or until 5 s of real time
        // pass.
        app.waitUntil(() -> AppConfigModel.mAppConfigBean.getUserData() != null);
        assertNotNull("config loaded", AppConfigModel.mAppConfigBean.getUserData());
        assertFalse("the server gave a uid", AppInfo.getInstance().getUid().isEmpty());
        app.waitFor(1500);
        assertEquals(HomeSplashActivity.class, app.current().getClass());

        // The agreement is stored now, so a second launch in the same test must go straight to
        // HomeSplashActivity instead of the agreement screen.
        app.launch();
        app.waitFor(1000);
        assertEquals(HomeSplashActivity.class, app.current().getClass());
    }

    @Test
    public void disagreeingTwiceClosesTheApp() {
        app.launch();
        app.waitFor(1000);
        app.tap("不同意");
        assertNotNull("second dialog\n" + app.dump(), app.find("退出应用"));
        app.tap("退出应用");
        // current() is null only once every activity in the driver's stack has finished and been
        // removed.
        assertNull(app.current());
        assertFalse(AgreementStore.isAgreed());
    }
}
