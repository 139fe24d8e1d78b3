/*
 * Launches the app as the launcher would, with nothing stored. After one second of looper time,
 * the splash must have handed over to AgreementActivity with its agree label visible.
 */
package com.garrilix.splash.activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The launcher starts the splash, which sends a new user to the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void newUserSeesTheAgreement() {
        app.launch();
        app.waitFor(1000);
        assertEquals(AgreementActivity.class, app.current().getClass());
        assertNotNull("agreement dialog shown\n" + app.dump(), app.find("同意"));
    }
}
