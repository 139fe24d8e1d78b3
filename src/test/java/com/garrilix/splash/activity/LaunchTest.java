/*
 * Launches the app through the driver as a new user and checks the agreement screen, both on first
 * start and after the activity is recreated, with AgreementStore holding the result.
 */
package com.garrilix.splash.activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppDriver;
import unnamed.AgreementStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void afterTheScreenTurnsOneAgreementIsShownAndAgreeingGoesOn() {
        app.launch();
        // The dialog comes 200 ms (on the looper's clock) after the page, as on the first start.
        app.waitFor(1000);
        // After recreation, exactly one agreement dialog fragment may still be showing.
        app.recreate();
        app.waitFor(1000);
        assertNotNull(app.dump(), app.find("用户协议与隐私政策"));
        long shown = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()).count();
        assertEquals(1, shown);
        app.tap("同意");
        // Waits until AgreementStore reports agreement before asserting it.
        app.waitUntil(AgreementStore::isAgreed);
        assertTrue(AgreementStore.isAgreed());
    }
}
