/*
 * Places each home-screen widget in Robolectric's widget host, then opens its configuration screen
 * as the host would. It saves the setting and reads the text the widget shows once its services
 * have fetched data from the server. Each test works on a private copy of the data directory, a
 * fresh store and an empty city table, and adds cities through the same view models the city
 * manager uses. The order matters: cities are saved before placing, the widget is placed before it
 * is configured, and its view is read only after saving has run the services.
 */
package com.garrilix.common.appwidget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivalio.weather.viewmodel.CityAddViewModel;
import com.brivalio.weather.viewmodel.CityManageViewModel;
import com.garrilix.common.R;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.appwidget.bean.MoreDaySettingBean;
import com.garrilix.common.appwidget.provider.DoubleCityWidgetProvider;
import com.garrilix.common.appwidget.provider.MoreDayWidgetProvider;
import com.garrilix.common.appwidget.provider.MoreHoursWidgetProvider;
import com.garrilix.common.appwidget.service.HoursWeatherService;
import com.garrilix.common.appwidget.service.KeepLiveService;
import com.garrilix.common.appwidget.service.MoreDayWidgetService;
import com.garrilix.common.databinding.DialogSelectCityBinding;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import testsupport.AppDriver;
import testsupport.WidgetHostShadow;
import unnamed.AppInfo;
import unnamed.CitySelectDao;
import unnamed.CitySelectEntity;
import unnamed.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home-screen widgets placed in Robolectric's widget host, configured and filled from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHostShadow.class)
public class WidgetTest {
    /**
     * A new folder for each test, removed afterwards, holding the data copy that setTodayHigh may
     * edit.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Path data;
    private AppDriver app;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws IOException {
        // Copies the data into the temporary folder and runs the app against the copy, so changing
        // daily.tsv cannot affect other tests.
        data = AppDriver.copyOfData(tmp.newFolder("data").toPath());
        app = new AppDriver(data);
        AppDriver.freshStore();
        ((AppContext) context).initAppCore();
        AppInfo.getInstance().setUid("widget-user");
        // Empties the saved-city table so each test's cities are exactly those that saveCities
        // adds. This runs off the main thread because Room refuses the main thread.
        offMain(() -> {
            CitySelectDao dao = DatabaseManager.INSTANCE.citySelectDao();
            for (CitySelectEntity e : dao.queryAll()) dao.delete(e);
        });
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void placedMoreDaysWidgetShowsTheSavedCityAndItsDays() {
        saveCities("440100", "330100");
        // Saving without a choice leaves the first saved city, 广州市, on the widget.
        int id = place(MoreDayWidgetProvider.class, R.layout.app_widget_more_day_weather);
        WidgetSettingActivity setting = configure(id);
        save(setting);
        // The host reads RESULT_OK as a confirmed configuration. The cancelled case is checked in
        // the no-city test.
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // The label holds a newline, and find compares the whole text, so the expected string must
        // include it.
        View widget = widget(id, "今天\n12~22°");
        assertEquals("广州市", text(widget, R.id.tv_city));
        assertEquals("明天\n15~20°", text(widget, R.id.tv_time_temperature_tomorrow));
        assertEquals("后天\n14~24°", text(widget, R.id.tv_time_temperature_two_day));
    }

    @Test
    public void doubleCityWidgetShowsBothChosenCities() {
        saveCities("440100", "330100");
        int id = place(DoubleCityWidgetProvider.class, R.layout.app_widget_double_city_weather);
        WidgetSettingActivity setting = configure(id);
        // Opens the second-city dialog, and settle lets it show before the wheel is searched for.
        setting.mDatabind.clSecondaryCity.performClick();
        app.settle();
        WheelView wheel = find(setting.getWindow().getDecorView(), WheelView.class);
        // Sets index 1, the second saved city, and fires the selection listener by hand, as
        // turning the wheel would.
        wheel.setDefaultPosition(1);
        wheel.getOnWheelChangedListener().onSelected(wheel, 1);
        // The dialog's binding is reached from the wheel so the test can press its confirm button.
        DialogSelectCityBinding dialog = DataBindingUtil.findBinding(wheel);
        dialog.tvConfirm.performClick();
        app.settle();
        assertEquals("杭州市", setting.mDatabind.tvSecondaryCity.getText().toString());
        save(setting);
        // Waits for the second city, since the widget fills in only after the services answer.
        View widget = widget(id, "杭州市");
        assertEquals("广州市", text(widget, R.id.tv_position_city));
        assertEquals("杭州市", text(widget, R.id.tv_other_city));
        // Opened again, the wheel starts on 杭州市, and confirmed unturned it keeps it.
        setting = configure(id);
        setting.mDatabind.clSecondaryCity.performClick();
        app.settle();
        wheel = find(setting.getWindow().getDecorView(), WheelView.class);
        DataBindingUtil.<DialogSelectCityBinding>findBinding(wheel).tvConfirm.performClick();
        app.settle();
        assertEquals("杭州市", setting.mDatabind.tvSecondaryCity.getText().toString());
    }

    @Test
    public void refreshOnTheWidgetReloadsChangedDataAndABodyTapOpensTheApp() throws IOException {
        saveCities("440100");
        int id = place(MoreDayWidgetProvider.class, R.layout.app_widget_more_day_weather);
        save(configure(id));
        widget(id, "今天\n12~22°");
        // Raises today's high in the copied data from 22 to 30, so only a reload can show the new
        // label.
        setTodayHigh("440100", 30);
        tapOnWidget(id, R.id.iv_refresh);
        // Waiting for 12~30° proves that the refresh tap fetched the data again.
        widget(id, "今天\n12~30°");
        // A tap elsewhere on the widget opens the app.
        tapOnWidget(id, R.id.rl_main);
        // The tap should bring up the package's launcher activity.
        assertEquals(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName(),
                app.current().getClass().getName());
    }

    @Test
    public void listenOnTheWidgetSpeaksTheBulletin() {
        saveCities("440100");
        int id = place(MoreDayWidgetProvider.class, R.layout.app_widget_more_day_weather);
        save(configure(id));
        widget(id, "今天\n12~22°");
        tapOnWidget(id, R.id.ll_listen_weather);
        app.waitFor(500);
        // The spoken text is the failure message, so a wrong bulletin shows in the report.
        assertTrue(SpeechSynthesizer.lastSpokenText(), SpeechSynthesizer.lastSpokenText().startsWith("广州市今天多云"));
    }

    @Test
    public void moreHoursWidgetListsTheHours() {
        saveCities("440100");
        int id = place(MoreHoursWidgetProvider.class, R.layout.app_widget_more_hours_weather);
        save(configure(id));
        widget(id, "今天\n12~22°");
        // The host asks the list's service for its factory.
        RemoteViewsService.RemoteViewsFactory hours = Robolectric.buildService(HoursWeatherService.class).create().get()
                .onGetViewFactory(new Intent());
        // onCreate is called first, as the host does, before the factory is asked for its count.
        hours.onCreate();
        // One row per hour, 24 in all.
        assertEquals(24, hours.getCount());
    }

    @Test
    public void withNoSavedCitySavingOpensTheAppInstead() {
        saveCities(); // the user removed every city: the city manager keeps an empty list
        int id = place(MoreDayWidgetProvider.class, R.layout.app_widget_more_day_weather);
        WidgetSettingActivity setting = configure(id);
        // Lets the screen load the empty city list before its text is read.
        app.waitFor(300);
        assertEquals("无", setting.mDatabind.tvPrimaryCity.getText().toString());
        setting.mDatabind.tvSave.performClick();
        // With no city, save opens the app's launcher activity instead of finishing the setup.
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent(), opened.getComponent());
        // Nothing is stored under the more-day setting key and the host sees RESULT_CANCELED, so
        // no widget is configured.
        assertNull(MmkvStore.INSTANCE.getParcelable("key_more_day_widget_setting_info", MoreDaySettingBean.class, null));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).getResultCode());
    }

    @Test
    public void afterBootThePlacedWidgetsServiceStartsAgain() {
        place(MoreDayWidgetProvider.class, R.layout.app_widget_more_day_weather);
        // Drains the services started while placing, so the next one taken must come from the boot
        // broadcast.
        while (shadowOf(context).getNextStartedService() != null) { }
        // setPackage makes the broadcast explicit to this app's receivers, and idling the main
        // looper then delivers it.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(MoreDayWidgetService.class.getName(), started.getComponent().getClassName());
        // The restart asks for a refresh through the click_refresh extra.
        assertTrue(started.getBooleanExtra("click_refresh", false));
    }

    @Test
    public void keepLiveServiceStopsItselfRightAfterStarting() {
        ServiceController<KeepLiveService> c = Robolectric.buildService(KeepLiveService.class).create();
        // isStoppedBySelf is already true right after onCreate, before any start command.
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
    }

    /** Adds the cities on the server and caches the user's list, as the city manager does. */
    private void saveCities(String... areaCodes) {
        // Each code is added through CityAddViewModel with an empty first argument and "CN" plus
        // the code, for example "CN440100". The loop waits for each reply before adding the next
        // city.
        for (String code : areaCodes) {
            CityAddViewModel add = new CityAddViewModel();
            add.requestAddCity("", code, "CN" + code);
            app.waitUntil(() -> add.getAddCityModel().getValue() != null);
        }
        // Then the city list is fetched and saved to the database, as the city manager does.
        CityManageViewModel vm = new CityManageViewModel();
        vm.requestCitySelect();
        app.waitUntil(() -> vm.getMoRenResult().getValue() != null);
        vm.saveDataBaseSelectCity(vm.getMoRenResult().getValue().getMoRenList());
        // Polls the table off the main thread until rows appear, since the save finishes later.
        app.waitUntil(() -> {
            List<CitySelectEntity> saved = new ArrayList<>();
            offMain(() -> saved.addAll(DatabaseManager.INSTANCE.citySelectDao().queryAll()));
            return !saved.isEmpty();
        });
    }

    /** The user drops a widget on the home screen; the host binds it and calls its provider. */
    private int place(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        // createWidget binds the provider with its layout and returns the new widget id.
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));
        int id = host.createWidget(provider, layout);
        // Registers provider info for the id, so getAppWidgetInfo for it names this provider.
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new android.content.ComponentName(context, provider);
        host.putWidgetInfo(id, info);
        return id;
    }

    /** The host opens the provider's configuration screen for the new widget. */
    private WidgetSettingActivity configure(int id) {
        // Sends the same action and id extra that the host would send for a new widget.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(context, WidgetSettingActivity.class.getName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetSettingActivity setting = (WidgetSettingActivity) app.start(intent);
        // 300 ms lets the screen load the saved cities before the test acts.
        app.waitFor(300);
        return setting;
    }

    /**
     * Runs the services that the save started, so the widget gets its first update.
     */
    private void save(WidgetSettingActivity setting) {
        setting.mDatabind.tvSave.performClick();
        app.runServices();
    }

    /** The widget's view once it shows the text (the services answer from the server on other threads). */
    private View widget(int id, String shown) {
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));
        // Polls up to 50 times at 100 ms, about 5 s in all, running services each round because
        // they answer from the server on other threads.
        for (int i = 0; i < 50 && find(host.getViewFor(id), shown) == null; i++) {
            app.waitFor(100);
            app.runServices();
        }
        View v = host.getViewFor(id);
        // Fails with the missing text if it never appeared.
        assertTrue("widget does not show " + shown, find(v, shown) != null);
        return v;
    }

    private void tapOnWidget(int id, int viewId) {
        // Clicks the view inside the widget's rendered layout, then runs any service the click
        // started.
        shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id).findViewById(viewId).performClick();
        app.waitFor(100);
        app.runServices();
    }

    private void setTodayHigh(String areaCode, int high) throws IOException {
        Path file = data.resolve("daily.tsv");
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            // A limit of -1 keeps trailing empty fields, so join writes the same number of columns
            // back. Without it, "a\t\t" would split to one field.
            String[] f = line.split("\t", -1);
            // Only today's row for the given area, offset "+0", is changed. Column 6 is the high,
            // as the change from 12~22° to 12~30° shows.
            if (f[0].equals(areaCode) && f[1].equals("+0")) {
                f[6] = String.valueOf(high);
                line = String.join("\t", f);
            }
            out.add(line);
        }
        // The whole file is rewritten in UTF-8.
        Files.write(file, out, StandardCharsets.UTF_8);
    }

    private static String text(View root, int id) {
        // String.valueOf turns the view's CharSequence into a String.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /**
     * Searches depth-first in child order for the first TextView whose whole text equals the given
     * one. It returns null if none matches, or if the root is null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The same depth-first search, by type. The root itself is returned if it matches.
     */
    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Room refuses the main thread. */
    private static void offMain(Runnable r) {
        // Runs the work on a new thread and joins it, so the caller waits and sees what the work
        // wrote.
        Thread t = new Thread(r);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
