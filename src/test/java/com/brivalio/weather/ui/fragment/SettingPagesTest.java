/*
 * Robolectric tests that open each settings page inside BaseReplaceFragmentActivity through the
 * AppDriver, act on its views, and then check MmkvStore, the page's views and the server's own
 * records. The server side is read back through post, which sends form POSTs with the same uid
 * that setUp gives the app, so both sides see one account. open returns the fragment it was given,
 * so tests reach its mDatabind and mViewModel directly, and waitUntil polls for results that
 * arrive later.
 */
package com.brivalio.weather.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ygtq.R;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.network.RequestParams;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import me.simple.picker.widget.TextPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import testsupport.AppDriver;
import unnamed.AppInfo;
import unnamed.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings, reminder, typeface, about and account pages against the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    /**
     * Shared by setUp and post, so the server records read back are the ones the app wrote.
     */
    private static final String UID = "7002";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        AppInfo.getInstance().setUid(UID);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void alarmSwitchIsSentToTheServerAndKept() throws Exception {
        SettingFragment page = open(new SettingFragment());
        assertTrue(page.mDatabind.alarmSwitch.isChecked());
        // The switch starts on; after one click the stored flag is polled rather than read at
        // once, since it changes only once the save has gone through.
        page.mDatabind.alarmSwitch.performClick();
        waitUntil(() -> !MmkvStore.INSTANCE.getBoolean("IS_WEATHER_ALARM", true));
        // A bare POST with this uid answers with the stored reminder settings, which must now hold
        // the switch at 0.
        assertTrue(post("TianQi/addremindertime", "").contains("\"weather_alarm_switch\":0"));

        // The notification switch is read back straight after setChecked, with no wait and no
        // server check.
        page.mDatabind.notificationSwitch.setChecked(false);
        assertFalse(MmkvStore.INSTANCE.getBoolean("IS_WEATHER_NOTIFICATION", true));
    }

    @Test
    public void refusedSaveLeavesTheLocalSettingAsItWas() {
        SettingFragment page = open(new SettingFragment());
        // With the server stopped the save fails, and after 1.5 s both the stored flag and the
        // switch must still read on.
        app.server.stop();
        page.mDatabind.alarmSwitch.performClick();
        app.waitFor(1500);
        assertTrue(MmkvStore.INSTANCE.getBoolean("IS_WEATHER_ALARM", true));
        assertTrue(page.mDatabind.alarmSwitch.isChecked());
    }

    @Test
    public void morningReminderSetTo0730IsSentAndShown() throws Exception {
        SettingReminderFragment page = open(new SettingReminderFragment());
        page.mDatabind.layoutSound.performClick();
        app.settle();
        TextPickerView minutes = (TextPickerView) app.find("sTimeTpv");
        // The dump of the screen is the failure message if the picker column is not found.
        assertNotNull(app.dump(), minutes);
        // Row 30 of this column, with the other column left as it opened, must give 07:30 on the
        // page, on the server and in the store.
        pick(minutes, 30);
        app.tap("确定");
        waitUntil(() -> "07:30".contentEquals(page.mDatabind.tvSound.getText()));
        assertTrue(post("TianQi/addremindertime", "").contains(" 07:30:00\""));
        assertEquals("07:30", MmkvStore.INSTANCE.getString("SP_DAY_WEATHER_REMIND_TIME", ""));
    }

    @Test
    public void largeTypefaceEnlargesTheAppsText() {
        SettingTypefaceFragment page = open(new SettingTypefaceFragment());
        // The field's text size in pixels before the change, compared later with the same field on
        // a freshly opened page.
        float before = ((TextView) page.getView().findViewById(R.id.inputEt)).getTextSize();
        app.tap("大字体");
        app.tap("保存");
        app.tap("确定");
        assertTrue(MmkvStore.INSTANCE.getBoolean("IS_WEATHER_BIG_TYPEFACE", false));
        SettingTypefaceFragment again = open(new SettingTypefaceFragment());
        // Reopening the page applies the saved setting: the current activity's font scale must be
        // 1.1, within 0.001.
        assertEquals(1.1f, app.current().getResources().getConfiguration().fontScale, 0.001f);
        assertTrue(((TextView) again.getView().findViewById(R.id.inputEt)).getTextSize() > before);
    }

    @Test
    public void aboutOpensPrivacyAndAgreementFromTheMePageLinks() {
        AboutUsFragment page = open(new AboutUsFragment());
        waitUntil(() -> page.mViewModel.getAbout().getValue() != null && !page.mViewModel.getAbout().getValue().isEmpty());
        Activity web = app.tap("隐私政策");
        assertTrue(app.dump(), web instanceof WebViewActivity);
        assertTrue(web.getIntent().getStringExtra("Url").endsWith("name=privacy"));
        web.finish();
        // Finishing the web page and settling returns to the about page before the second link is
        // tapped.
        app.settle();
        assertTrue(app.tap("用户协议").getIntent().getStringExtra("Url").endsWith("name=agreement"));
    }

    @Test
    public void tenTapsOnTheVersionSwitchTheTestChannelToTheTestServer() {
        // The channel goes into the package meta-data, and the property gives the address that
        // getBaseUrl(true, false) must return after the switch; finally clears it so later tests
        // see no override.
        setChannel("test");
        System.setProperty("weather.server.test", "http://127.0.0.1:9/test/");
        try {
            AboutUsFragment page = open(new AboutUsFragment());
            // Ten clicks on the version title bring up a confirm dialog, and confirming must store
            // KEY_DEBUG_ENV as true.
            for (int i = 0; i < 10; i++) page.mDatabind.textWithdrawTitle.performClick();
            app.settle();
            app.tap("tv_confirm");
            assertTrue(MmkvStore.INSTANCE.getBoolean("KEY_DEBUG_ENV", false));
            assertEquals("http://127.0.0.1:9/test/", RequestParams.getBaseUrl(true, false));
        } finally {
            System.clearProperty("weather.server.test");
        }
    }

    @Test
    public void otherChannelsKeepTheServer() {
        setChannel("store");
        AboutUsFragment page = open(new AboutUsFragment());
        for (int i = 0; i < 10; i++) page.mDatabind.textWithdrawTitle.performClick();
        app.settle();
        // For the store channel the same ten clicks bring no dialog, and the flag stays off.
        assertNull(app.find("tv_confirm"));
        assertFalse(MmkvStore.INSTANCE.getBoolean("KEY_DEBUG_ENV", false));
    }

    @Test
    public void withdrawingConsentOpensTheAppsSystemSettings() {
        open(new AboutUsFragment());
        app.tap("撤回隐私授权");
        // Cancelling starts nothing outside the app; confirming starts the system's details screen
        // for this package.
        app.tap("tvCancel");
        assertTrue(app.otherApps.isEmpty());
        app.tap("撤回隐私授权");
        app.tap("tvConfirm");
        Intent next = app.otherApps.get(0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), next.getDataString());
    }

    @Test
    public void deletingTheAccountClearsTheUsersCitiesOnTheServer() throws Exception {
        // The city name is URL-encoded as UTF-8 so the Chinese text survives the form body; the
        // list check confirms the server holds the city before the deletion.
        post("TianQi/addCity", "&city_id=440100&city_name=" + java.net.URLEncoder.encode("广州市", "UTF-8"));
        assertTrue(post("TianQi/morenCityList", "").contains("440100"));
        // The page's link was loaded once in this JVM, from an earlier test's server: point it at this one's.
        com.brivalio.weather.viewmodel.SettingViewModel.Companion.getSharedAboutUrl()
                .setValue("http://127.0.0.1:" + app.server.port() + "/web/page?name=privacy");
        LogOutFragment page = open(new LogOutFragment());
        // The consent line appears once the page has loaded, and tapping it must enable the delete
        // button.
        waitUntil(() -> app.find("我已阅读并同意") != null);
        app.tap("我已阅读并同意");
        assertTrue(page.mDatabind.logOutBtn.isEnabled());
        app.tap("注销账户");
        // The first tv_confirm confirms the deletion and the second closes the success dialog;
        // afterwards the uid is empty and the server no longer lists the city.
        app.tap("tv_confirm");
        waitUntil(() -> app.find("注销成功") != null);
        app.tap("tv_confirm");
        assertEquals("", AppInfo.getInstance().getUid());
        assertFalse(post("TianQi/morenCityList", "").contains("440100"));
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(T fragment) {
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(fragment, RuntimeEnvironment.getApplication()));
        app.waitFor(300);
        return fragment;
    }

    /** Drags the picker to the row at this position and lets it come to rest there, as a finger would. */
    private void pick(RecyclerView picker, int position) throws Exception {
        // setScrollState is private in RecyclerView, so reflection is used to mark the list as
        // dragging and later as idle.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(picker, RecyclerView.SCROLL_STATE_DRAGGING);
        ((LinearLayoutManager) picker.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        app.waitFor(100);
        // One pixel down and back moves nothing overall but makes the list report scrolling before
        // it goes idle.
        picker.scrollBy(0, 1);
        picker.scrollBy(0, -1);
        state.invoke(picker, RecyclerView.SCROLL_STATE_IDLE);
    }

    private static void setChannel(String channel) {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Robolectric's package info may have no meta-data bundle yet, so one is created before
        // CHANNEL is set.
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("CHANNEL", channel);
    }

    /** A form POST to the server as this user (the app's own view of the account). */
    private String post(String path, String fields) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + app.server.port() + "/" + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST; fields must start with & to follow
        // uid=7002, as in &city_id=440100.
        c.setDoOutput(true);
        c.getOutputStream().write(("uid=" + UID + fields).getBytes(StandardCharsets.UTF_8));
        // A non-2xx reply throws from getInputStream and fails the test; the body is read whole as
        // UTF-8.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void waitUntil(BooleanSupplier condition) {
        // Up to 100 waits of 50 ms, about 5 s, then the condition is asserted once more with a
        // screen dump.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.waitFor(50);
        }
        assertTrue("condition not met\n" + app.dump(), condition.getAsBoolean());
    }
}
