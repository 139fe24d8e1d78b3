/*
 * Walks from the tool tab to the desktop-widget page and checks how it responds to a placed
 * widget. It opens ToolFragment inside BaseReplaceFragmentActivity, taps the desktop weather
 * entry, places a more-day widget through Robolectric's AppWidgetManager shadow, then follows the
 * settings and steps links. Each test prepares the core and a user id first.
 */
package com.brivalio.weather.ui.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.fragment.ToolFragment;
import com.garrilix.common.R;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.appwidget.WidgetSettingActivity;
import com.garrilix.common.appwidget.provider.MoreDayWidgetProvider;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import testsupport.AppDriver;
import testsupport.WidgetHostShadow;
import unnamed.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The desktop tool lists the four widget types with their placed state and opens settings or the how-to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHostShadow.class)
public class DesktopWeatherActivityTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        AppInfo.getInstance().setUid("7003");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void catalogueShowsPlacedWidgetsAndOpensSettingsOrSteps() {
        ToolFragment tool = new ToolFragment();
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(tool, RuntimeEnvironment.getApplication()));
        app.waitUntil(() -> app.find("桌面天气") != null);
        app.tap("桌面天气");
        DesktopWeatherActivity page = (DesktopWeatherActivity) app.current();
        RecyclerView list = page.mDatabind.rvDesktopWeather;
        assertEquals(4, list.getAdapter().getItemCount());
        // With no widget placed yet, no item offers the change-settings action.
        assertTrue(app.dump(), app.find("修改设置") == null);

        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(page));
        // createWidget returns the new widget id, and putWidgetInfo ties that id to
        // MoreDayWidgetProvider's component so the host reports that provider for it.
        int id = host.createWidget(MoreDayWidgetProvider.class, R.layout.app_widget_more_day_weather);
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new ComponentName(page, MoreDayWidgetProvider.class);
        host.putWidgetInfo(id, info);
        // onResume is called directly so the page refreshes as it would on returning, and settle
        // lets the resulting work finish.
        page.onResume();
        app.settle();
        app.tap("修改设置");
        Activity settings = app.current();
        assertTrue(app.dump(), settings instanceof WidgetSettingActivity);
        assertEquals(1, settings.getIntent().getIntExtra("widget_type", 0));
        // Finishing the settings page and settling returns to the widget list before the steps
        // link is tapped.
        settings.finish();
        app.settle();

        app.waitFor(1000); // the page takes one tap per 800 ms
        app.tap("tv_steps");
        assertTrue(app.dump(), app.current() instanceof WebActivity);
        assertTrue(app.current().getIntent().getStringExtra("web_url").endsWith("name=teach"));
    }
}
