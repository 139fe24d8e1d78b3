/*
 * Tests the month page WeatherDaysFragment, the 30-day tab's lock, and the hours of a far day,
 * over data that fortyDays extends so that 30 days always cross into the next month. Each test
 * builds its own AppDriver over that copy. It then runs WeatherDaysFragment2Test.openTab to set up
 * consent, config and Guangzhou before opening the page under test. gridLocks reads every page of
 * the month grid into a date-sorted map, which the lock test compares with a cut-off four days
 * ahead.
 */
package com.brivalio.weather.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.adapter.WeatherDaysRecyclerAdapter;
import com.brivalio.weather.ui.adapter.WeatherMonthRecyclerAdapter;
import com.brivalio.weather.ygtq.R;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The month page opened from the 30-day tab: month grid, temperature chart, previous and next month; the 30-day tab's lock
 * on its grid and the hours of a far day on the tab, both counted in calendar days (across the year's end in December).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherDaysFragmentTest {
    /**
     * Assigned in each test, because every test builds its driver over its own extended data copy.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    /** The server's data with Guangzhou's two weeks repeated to 40 days, so 30 days always reach the next month. */
    private static Path fortyDays() throws IOException {
        // A copy, so appending rows never touches the shared data folder.
        Path dir = AppDriver.copyOfData(Files.createTempDirectory("weather-data"));
        List<String> rows = new ArrayList<>();
        for (String l : Files.readAllLines(dir.resolve("daily.tsv"))) {
            // A limit of 3 keeps everything after the second tab intact in f[2], so the copied
            // rows carry the same forecast fields.
            String[] f = l.split("\t", 3);
            if (f[0].equals("440100") && f[1].startsWith("+")) {
                int day = Integer.parseInt(f[1].substring(1));
                // Each day is repeated every 14 days below 40: +3 adds +17 and +31, and +13 adds
                // only +27, so the offsets +0 to +13 grow to +0 to +39.
                for (int n = day + 14; n < 40; n += 14) rows.add(f[0] + "\t+" + n + "\t" + f[2]);
            }
        }
        // Appended after the original rows, so the first two weeks are unchanged.
        Files.write(dir.resolve("daily.tsv"), rows, java.nio.file.StandardOpenOption.APPEND);
        return dir;
    }

    private String month(int id) {
        // Reads a TextView's text on the current activity; it is used for the month label and also
        // for the feel-like text.
        return String.valueOf(((TextView) app.current().findViewById(id)).getText());
    }

    @Test
    public void monthGridWithChartAndNextMonth() throws IOException {
        app = new AppDriver(fortyDays());
        WeatherDaysFragment2Test.openTab(app);
        // The reward is granted before the taps: the first tap on the title is answered by a
        // dialog confirmed with 确定, and after a second the next tap opens the month page.
        RewardAdPresenter.grantRewardForTests = true;
        app.scrollTo("future_title_tv");
        app.tap("future_title_tv");
        app.tap("确定");
        app.waitFor(1000);
        app.scrollTo("future_title_tv");
        app.tap("future_title_tv");
        // Waits for the chart and today's range, so the month label and grid below are bound.
        app.waitUntil(() -> app.find("component_weather_chart_temperature_tv") != null
                && app.find("12°~22°") != null);

        Calendar today = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        // The 30th day counts today, so it is 29 days ahead.
        last.add(Calendar.DAY_OF_YEAR, 29);
        assertNotNull(app.dump(), app.find("12°~22°"));
        assertEquals((today.get(Calendar.MONTH) + 1) + "月", month(R.id.weather_month_tv));
        RecyclerView grid = app.current().findViewById(R.id.weather_month_recycler_view);
        // One grid page when all 30 days fall in this month, otherwise two; for example, from 10
        // June the last day is 9 July, so there are two pages.
        int pages = today.get(Calendar.MONTH) == last.get(Calendar.MONTH) ? 1 : 2;
        assertEquals(pages, grid.getAdapter().getItemCount());
        // The arrow steps below only make sense when there is a next month to move to.
        if (pages == 1) return;

        app.scrollTo("weather_right_arrow");
        app.tap("weather_right_arrow");
        app.waitFor(500);
        assertEquals((last.get(Calendar.MONTH) + 1) + "月", month(R.id.weather_month_tv));
        app.scrollTo("weather_left_arrow");
        app.tap("weather_left_arrow");
        app.waitFor(500);
        assertEquals((today.get(Calendar.MONTH) + 1) + "月", month(R.id.weather_month_tv));
    }

    /** The month grid's days, of every page, that have a forecast: its date (local midnight) and whether it shows the lock. */
    private java.util.Map<Long, Boolean> gridLocks() {
        // A TreeMap keeps the days in date order, so a failing entry is reported in order.
        java.util.Map<Long, Boolean> locks = new java.util.TreeMap<>();
        RecyclerView grid = app.current().findViewById(R.id.weather_month_recycler_view);
        for (List<WeatherDaysRecyclerAdapter.AdapterWeatherBean> page : ((WeatherMonthRecyclerAdapter) grid.getAdapter()).getBeans()) {
            for (WeatherDaysRecyclerAdapter.AdapterWeatherBean day : page) {
                // Cells dated 0 are padding with no forecast; a day counts as locked when its icon
                // is the lock mipmap.
                if (day.getDate() != 0) locks.put(day.getDate(), day.getIcon() == R.mipmap.icon_weather_lock);
            }
        }
        return locks;
    }

    @Test
    public void gridLocksPastTheFourthDayUntilUnlockedAndTheLastDayGetsItsHours() throws IOException {
        app = new AppDriver(fortyDays());
        WeatherDaysFragment2Test.openTab(app);
        // The month page is started on top of the 30-day tab that openTab left open.
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(new WeatherDaysFragment(), RuntimeEnvironment.getApplication()));
        // More than 25 dated cells means the grid has been filled with the extended forecast.
        app.waitUntil(() -> app.current().findViewById(R.id.weather_month_recycler_view) != null && gridLocks().size() > 25);

        // The cut-off is 23:00 four days ahead, and grid keys are local midnight; with today as 1
        // March, 5 March 00:00 is before it and unlocked, while 6 March 00:00 is after it and
        // locked.
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DAY_OF_YEAR, 4);
        limit.set(Calendar.HOUR_OF_DAY, 23);
        for (java.util.Map.Entry<Long, Boolean> day : gridLocks().entrySet()) {
            // The message shows the failing day's date.
            assertEquals(new java.util.Date(day.getKey()).toString(), day.getKey() > limit.getTimeInMillis(), day.getValue());
        }

        RewardAdPresenter.grantRewardForTests = true;
        app.scrollTo("weather_trend_ad_unlock_button");
        app.tap("weather_trend_ad_unlock_button");
        // After the reward, every dated cell must drop the lock icon.
        app.waitUntil(() -> !gridLocks().containsValue(true));
        assertFalse(gridLocks().toString(), gridLocks().containsValue(true));

        // The last forecast day, tapped on its page of the grid, gets its hours (feels-like).
        RecyclerView grid = app.current().findViewById(R.id.weather_month_recycler_view);
        List<List<WeatherDaysRecyclerAdapter.AdapterWeatherBean>> pages = ((WeatherMonthRecyclerAdapter) grid.getAdapter()).getBeans();
        // Starts at the last cell of the last page and steps back over padding cells dated 0 to
        // reach the last forecast day.
        int last = pages.size() - 1, cell = pages.get(last).size() - 1;
        while (pages.get(last).get(cell).getDate() == 0) cell--;
        // The page must be scrolled into view so that its item view and inner days list exist
        // before findViewByPosition.
        grid.scrollToPosition(last);
        app.waitFor(500);
        RecyclerView days = grid.getLayoutManager().findViewByPosition(last).findViewById(R.id.item_weather_days_recycle_view);
        // Clicks the cell's view holder directly, because the inner list belongs to one grid page.
        days.findViewHolderForAdapterPosition(cell).itemView.performClick();
        // The feel-like text keeps 暂无数据 until the day's hours arrive.
        app.waitUntil(() -> !"暂无数据".equals(month(R.id.weather_day_detail_feel_tv)));
        assertNotEquals("暂无数据", month(R.id.weather_day_detail_feel_tv));
    }

    @Test
    public void theLastOfThirtyDaysShowsItsHoursOnceUnlocked() throws IOException {
        app = new AppDriver(fortyDays());
        WeatherDaysFragment2Test.openTab(app);
        RewardAdPresenter.grantRewardForTests = true;
        // Offset 29 is the last of the 30 days, far past the lock.
        WeatherDaysFragment2Test.pick(app, 29);
        app.scrollTo("weather_ad_unlock_button");
        app.tap("weather_ad_unlock_button");
        RecyclerView hours = app.current().findViewById(R.id.recyclerView);
        // Once unlocked, the hours list fills with all 24 hours of that day.
        app.waitUntil(() -> hours.getAdapter().getItemCount() == 24);
        assertEquals(24, hours.getAdapter().getItemCount());
    }
}
