/*
 * Robolectric tests of the 30-day weather tab; the helpers are static and take the driver as an
 * argument. openTab resets the click debounce, consent, reward and unlock flags, loads the app
 * config, sets the location and waits for both the days and today's 24 hours. Every test therefore
 * starts from the same data and state.
 */
package com.brivalio.weather.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.adapter.WeatherDaysRecyclerAdapter2;
import com.brivalio.weather.ygtq.R;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.model.AppConfigModel;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import testsupport.AppDriver;
import unnamed.AgreementStore;
import unnamed.ClickUtil;
import unnamed.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The 30-day tab for Guangzhou (two weeks of server data) as a new user sees it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDaysFragment2Test {
    final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        openTab(app);
    }

    /** Consent and the app config as the splash leaves them, Guangzhou as the weather tab leaves it, then the tab. */
    static void openTab(AppDriver app) {
        // The click debounce keeps the last click's uptime across tests, while Robolectric's clock restarts with each.
        try {
            // Reflection sets the private static lastClick to 0, so the first tap in this test is
            // not taken for a repeat.
            java.lang.reflect.Field last = ClickUtil.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AgreementStore.INSTANCE.agree();
        // No reward is granted and both unlock flags are off, so the later days start locked.
        RewardAdPresenter.grantRewardForTests = false;
        MmkvStore.INSTANCE.putBoolean("sp_weather_data_unlock", false);
        MmkvStore.INSTANCE.putBoolean("sp_weather_trend_unlock", false);
        // A fresh config bean, then a load whose result is waited on until getJie_suo_tq is filled
        // in.
        AppConfigModel.mAppConfigBean = new com.garrilix.common.bean.AppConfigBean();
        new AppConfigModel(msg -> { }).loadData();
        app.waitUntil(() -> AppConfigModel.mAppConfigBean.getJie_suo_tq() != null);
        // Area code, coordinates and name are set on the shared app view model before the tab
        // starts.
        AppKT.getAppViewModelInstance().setWeatherAreaCode("440100");
        AppKT.getAppViewModelInstance().setWeatherLonLat("113.264,23.129");
        AppKT.getAppViewModelInstance().setWeatherCityName("广州市");
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(new WeatherDaysFragment2(), RuntimeEnvironment.getApplication()));
        app.waitUntil(() -> days(app) != null && days(app).getItemCount() > 0);
        // Today's hours answered first, so that a later pick's answer is the last to land.
        RecyclerView hours = app.current().findViewById(R.id.recyclerView);
        app.waitUntil(() -> hours.getAdapter().getItemCount() == 24);
    }

    static WeatherDaysRecyclerAdapter2 days(AppDriver app) {
        RecyclerView list = app.current().findViewById(R.id.weather_days_recycle_view);
        // Null while the current layout has no days list, so waitUntil can poll before the list
        // exists.
        return list == null ? null : (WeatherDaysRecyclerAdapter2) list.getAdapter();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    static String monthDay(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        // MONTH is zero-based, hence the +1; add rolls over month and year, so offset 1 from 31
        // December gives 1/1.
        return (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Swipes the list of days to the day, then taps it. */
    static void pick(AppDriver app, int offset) {
        ((RecyclerView) app.current().findViewById(R.id.weather_days_recycle_view)).scrollToPosition(offset);
        app.waitFor(100);
        app.scrollTo(monthDay(offset));
        app.tap(monthDay(offset));
        app.waitFor(500);
    }

    @Test
    public void showsTheDaysAndTheHoursOfAPickedDay() {
        WeatherDaysRecyclerAdapter2 adapter = days(app);
        assertEquals(14, adapter.getItemCount());
        // The days and the cards below them are laid out in the page's scroll view, the trend card with its word.
        app.waitUntil(() -> app.current().findViewById(R.id.future_title_tv).getHeight() > 0);
        assertTrue(app.current().findViewById(R.id.weather_days_recycle_view).getHeight() > 0);
        assertTrue(app.current().findViewById(R.id.future_title_tv).getHeight() > 0);
        // Today is titled 今天, and each row's subtitle is its month/day counted from today.
        assertEquals("今天", adapter.getItem(0).getTitle());
        for (int i = 0; i < 14; i++) assertEquals(monthDay(i), adapter.getItem(i).getSubTitle());
        // These temperature strings come from the server's data for today and, after the pick, for
        // tomorrow.
        assertNotNull(app.dump(), app.find("12/22℃"));

        pick(app, 1);
        // Picking tomorrow selects its row, shows its details and refills the hours list with 24
        // entries.
        assertTrue(adapter.getItem(1).getSelect());
        assertNotNull(app.find("15/20℃"));
        assertNotNull(app.dump(), app.find("21km"));
        RecyclerView hours = app.current().findViewById(R.id.recyclerView);
        app.waitUntil(() -> hours.getAdapter().getItemCount() == 24);
        assertEquals(24, hours.getAdapter().getItemCount());
        assertTrue(app.current().findViewById(R.id.weather_hour_content_layout).isShown());
    }

    @Test
    public void tomorrowPickedBeforeTheDaysArriveIsTheDayShown() {
        String server = System.getProperty("weather.server");
        // The property is switched while the tab starts and tomorrow is picked, then put back, so
        // the pick is made before any days have loaded.
        System.setProperty("weather.server", "http://127.0.0.1:9/");
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(new WeatherDaysFragment2(), RuntimeEnvironment.getApplication()));
        AppKT.getAppViewModelInstance().getSelectDayOffsetLive().setValue(1);
        System.setProperty("weather.server", server);
        // Each refresh asks again until the answer to one lands.
        app.waitUntil(() -> {
            AppKT.getAppViewModelInstance().getWeatherRefreshEvent().setValue(true);
            return days(app).getItemCount() > 0;
        });
        // The pick made earlier must survive the days arriving.
        assertTrue(days(app).getItem(1).getSelect());
    }

    @Test
    public void daysPastTheFourthStayLockedUntilTheRewardIsGranted() {
        pick(app, 5);
        // Day 5 shows the unlock button in place of the hours.
        assertNotNull(app.find("weather_ad_unlock_button"));
        assertNull(app.find("weather_hour_content_layout"));

        app.scrollTo("weather_ad_unlock_button");
        app.tap("weather_ad_unlock_button");
        app.waitFor(500);
        assertNotNull("the stand-in grants nothing", app.find("weather_ad_unlock_button"));

        // Once the reward is granted, one more tap removes the button and shows the hours.
        RewardAdPresenter.grantRewardForTests = true;
        app.scrollTo("weather_ad_unlock_button");
        app.tap("weather_ad_unlock_button");
        app.waitFor(500);
        assertNull(app.find("weather_ad_unlock_button"));
        assertNotNull(app.find("weather_hour_content_layout"));
    }
}
