/*
 * Starts MainActivity directly, with the agreement and the added-city flag already stored. The
 * test checks that back brings up an exit dialog rather than finishing the activity. It then
 * checks that the dialog's exit button finishes everything and sets the application's exit flag.
 */
package com.garrilix.splash.activity;

import android.content.Intent;

import com.garrilix.common.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;
import unnamed.AgreementStore;
import unnamed.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Back on the main screen shows the exit dialog; leaving it closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void backThenExitLeavesTheApp() {
        AgreementStore.INSTANCE.agree();
        MmkvStore.INSTANCE.putBoolean("IS_USER_ADD_CITY", true);
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.waitFor(1000);
        app.back();
        // back() sends key down and up to the activity, because no dialog is showing yet;
        // MainActivity must still be on top afterwards.
        assertEquals(MainActivity.class, app.current().getClass());
        assertNotNull("exit dialog\n" + app.dump(), app.find("继续浏览"));
        app.tap("退出");
        app.waitFor(500);
        // Half a second of looper time lets the finish run, and settle then removes the activity
        // from the driver's stack.
        assertNull(app.current());
        assertTrue(AppContext.instance.isExitRequested());
    }
}
