/*
 * Edits a private copy of the server data to turn the config's wallpaper switch on, then launches
 * twice with the stored offer count starting at 2. The first launch must open SetWallpaperActivity
 * and raise the count to 3. Confirming the permission dialog must then produce a live-wallpaper
 * picker intent naming LiveWallpaperService; the driver records that intent rather than opening
 * it. The second launch must not make the offer again, and the count must stay at 3.
 */
package com.garrilix.splash.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.garrilix.splash.keep.LiveWallpaperService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import testsupport.AppDriver;
import unnamed.AgreementStore;
import unnamed.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** The splash offers the app's live wallpaper while the config switch is on, at most three times. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperOfferTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The copy lives in a temporary folder, so the edit never touches the shared data folder
        // that other tests read.
        Path data = AppDriver.copyOfData(tmp.newFolder("data").toPath());
        Path config = data.resolve("config.tsv");
        // Only the exact tab-separated key and value 0 are replaced; if the file held anything
        // else, the text would stay unchanged and the first assertion would fail.
        Files.writeString(config, Files.readString(config, StandardCharsets.UTF_8)
                .replace("app.bizhi_switch\t0", "app.bizhi_switch\t1"), StandardCharsets.UTF_8);
        app = new AppDriver(data);
        // The agreement and the added-city flag are stored so that the launch goes past the
        // agreement screen shown to new users.
        AgreementStore.INSTANCE.agree();
        MmkvStore.INSTANCE.putBoolean("IS_USER_ADD_CITY", true);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void offeredAThirdTimeThenNoMore() {
        // A count of 2 makes this launch the third offer; the second launch then checks that there
        // is no fourth.
        MmkvStore.INSTANCE.putInt("KEY_SET_WALLPAPER_COUNT", 2);
        app.launch();
        // 40 s of looper time, not real time: waitFor sleeps only 10 ms for each 100 ms step.
        app.waitFor(40000);
        assertEquals(SetWallpaperActivity.class, app.current().getClass());
        assertEquals(3, MmkvStore.INSTANCE.getInt("KEY_SET_WALLPAPER_COUNT", 0));

        app.tap("setWallpaperTv");
        assertNotNull("permission dialog\n" + app.dump(), app.find("是否确认开启权限？"));
        app.tap("确定");
        // The picker intent has no component, so settle put it into otherApps instead of starting
        // it; orElseThrow fails the test if it was never sent.
        Intent picker = app.otherApps.stream()
                .filter(i -> WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(i.getAction())).findFirst().orElseThrow();
        assertEquals(LiveWallpaperService.class.getName(), ((ComponentName) picker
                .getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
        app.back();
        assertEquals(MainActivity.class, app.current().getClass());

        app.launch();
        app.waitFor(40000);
        // current() may be null if the launch finished every activity, hence the null guard before
        // getClass.
        assertNotEquals(SetWallpaperActivity.class, app.current() == null ? null : app.current().getClass());
        assertEquals(3, MmkvStore.INSTANCE.getInt("KEY_SET_WALLPAPER_COUNT", 0));
    }
}
