/*
 * Robolectric tests that open the tools tab inside BaseReplaceFragmentActivity, tap rows of its
 * two grids by the titles in their adapters' data, and check what opens. They also run the update
 * check against the server. openTab waits until both adapters hold their rows, and the update
 * tests watch the activity's started intents for the installer's ACTION_VIEW. Two tests replace
 * the driver with one built on a copy of the server's data folder in which dataWith has changed
 * one config.tsv line.
 */
package com.brivalio.weather.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.brivalio.weather.ui.activity.WebActivity;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import testsupport.AppDriver;
import unnamed.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tool grid, the settings rows and the update check, on the tools tab against the server. */
@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {
    /**
     * Not final, because some tests stop this driver and start one over altered server data.
     */
    private AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        AppInfo.getInstance().setUid("7001");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void toolGridOpensWebPageAndVoiceList() {
        ToolFragment tool = openTab();
        tap(tool.mDatabind.recyclerTop, "空气排行");
        Activity web = app.current();
        assertTrue(app.dump(), web instanceof WebActivity);
        // The intent must carry the page's URL and web_show_table_screen_ad set to true.
        assertTrue(web.getIntent().getStringExtra("web_url").endsWith("/web/page?name=air_rank"));
        assertTrue(web.getIntent().getBooleanExtra("web_show_table_screen_ad", false));
        // Finishing the page and settling returns to the tab before the next tap.
        web.finish();
        app.settle();

        tap(tool.mDatabind.recyclerTop, "语音助手");
        assertTrue(app.dump(), hosted() instanceof VoiceListFragment);
    }

    @Test
    public void settingsRowsOpenWhatTheyName() {
        ToolFragment tool = openTab();
        app.waitFor(1000);
        // Both grids lay out all their rows; the top banner, with no ad, closes.
        assertEquals(5, tool.mDatabind.recyclerTop.getChildCount());
        assertEquals(6, tool.mDatabind.recyclerBottom.getChildCount());
        assertNull(app.find("fl_ad"));
        // Each pair is a row title and the simple class name of the fragment it must host; each
        // page must also show its title before it is closed.
        String[][] rows = {{"通知设置", "SettingFragment"}, {"早晚提醒", "SettingReminderFragment"},
                {"字体设置", "SettingTypefaceFragment"}, {"关于我们", "AboutUsFragment"}};
        for (String[] row : rows) {
            tap(tool.mDatabind.recyclerBottom, row[0]);
            assertEquals(row[0], row[1], hosted().getClass().getSimpleName());
            assertNotNull("titled " + row[0] + "\n" + app.dump(), app.find(row[0]));
            app.current().finish();
            app.settle();
        }
        tap(tool.mDatabind.recyclerBottom, "联系客服");
        assertTrue(app.dump(), app.current() instanceof WebViewActivity);
        assertTrue(app.current().getIntent().getStringExtra("Url").endsWith("/web/page?name=service"));
    }

    @Test
    public void checkUpdateOffersTheServersVersionAndInstallsItsCheckedFile() throws Exception {
        openTab();
        app.scrollTo("检查更新");
        // The dialog shows the server's version and notes; agreeing starts the download and, once
        // the file passes its check, the install request.
        app.tap("检查更新");
        waitUntil(() -> app.find("V 1.1.0") != null);
        assertNotNull(app.find("2. 优化天气数据加载"));
        app.tap("dialog_agree_button");
        Intent install = waitForInstall();
        assertNotNull("install asked for\n" + app.dump(), install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is another app: it is handed a content URI, as a file URI would throw.
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getDataString(), install.getDataString().endsWith("1.1.0.apk"));
        // Querying the content URI confirms that the file behind it exists and is not empty.
        try (Cursor apk = app.current().getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(apk.moveToFirst());
            assertTrue(apk.getLong(apk.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void noNewerVersionNoDialog() throws Exception {
        // The config line beginning update.version\t2 becomes version 1, and with no newer version
        // no update dialog may appear within 1 s.
        app.stop();
        app = new AppDriver(dataWith("update.version\t2", "update.version\t1"));
        openTab();
        app.scrollTo("检查更新");
        app.tap("检查更新");
        app.waitFor(1000);
        assertNull(app.dump(), app.find("dialog_agree_button"));
    }

    @Test
    public void apkFailingItsChecksumIsNotInstalled() throws Exception {
        app.stop();
        // The checksum line is replaced, whatever value it held, and the test expects no install
        // request within the 5 s that waitForInstall allows.
        app = new AppDriver(dataWith("update.apkMd5\t", "update.apkMd5\t00000000000000000000000000000000#"));
        openTab();
        app.scrollTo("检查更新");
        app.tap("检查更新");
        waitUntil(() -> app.find("V 1.1.0") != null);
        app.tap("dialog_agree_button");
        assertNull(waitForInstall());
    }

    private ToolFragment openTab() {
        ToolFragment tool = new ToolFragment();
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(tool, RuntimeEnvironment.getApplication()));
        // 5 and 6 are the row counts of the top and bottom grids.
        waitUntil(() -> count(tool.mDatabind.recyclerTop) == 5 && count(tool.mDatabind.recyclerBottom) == 6);
        return tool;
    }

    /** Scrolls the row with this title into view and taps it. */
    static void tap(AppDriver app, RecyclerView list, String title) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A row matches when its data's toString contains title=<title>, and the trailing comma
        // keeps a title from matching a longer one that starts with it; the loop has no break, so
        // the last match is scrolled to.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).toString().contains("title=" + title + ",")) list.scrollToPosition(i);
        }
        app.settle();
        app.scrollTo(title);
        app.tap(title);
    }

    private void tap(RecyclerView list, String title) {
        tap(app, list, title);
    }

    private static int count(RecyclerView list) {
        // Zero until an adapter is attached, so openTab can start polling before the lists are
        // ready.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private Fragment hosted() {
        // The first fragment in the current activity's manager, the one the host activity shows.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(0);
    }

    /** The install request the updater sends once the file is down and checked, or null within 5 s. */
    private Intent waitForInstall() throws InterruptedException {
        Activity page = app.current();
        for (int i = 0; i < 50; i++) {
            // The download runs on its own thread and posts finish to the main looper, so each
            // round idles the looper, checks the next started activity and sleeps 100 ms of real
            // time; 50 rounds make the 5 s.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(page).peekNextStartedActivity();
            // Other started activities are ignored; only an ACTION_VIEW intent counts as the
            // install.
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) return next;
            Thread.sleep(100);
        }
        return null;
    }

    /** A copy of the server's data folder with one line of config.tsv replaced (a "#" ends the new line). */
    private static Path dataWith(String oldStart, String newLine) throws Exception {
        Path dir = Files.createTempDirectory("server");
        Path from = Paths.get("stubs/weather-server/data");
        try (var files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = dir.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(to);
                else Files.copy(f, to);
            }
        }
        Path config = dir.resolve("config.tsv");
        StringBuilder out = new StringBuilder();
        for (String line : Files.readAllLines(config)) {
            // Every line starting with oldStart is replaced, with all '#' removed from the new
            // line; for example, update.apkMd5\t matches the checksum line whatever its value.
            out.append(line.startsWith(oldStart) ? newLine.replace("#", "") : line).append('\n');
        }
        // Each line, kept or replaced, is written back with a newline after it.
        Files.writeString(config, out);
        return dir;
    }

    private void waitUntil(BooleanSupplier condition) {
        // Polls up to 100 times at 50 ms, about 5 s, then asserts once more and adds a screen dump
        // to the failure message.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.waitFor(50);
        }
        assertTrue("condition not met\n" + app.dump(), condition.getAsBoolean());
    }
}
