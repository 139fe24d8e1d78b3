/*
 * Taps the rain-day chip on the forecast tab and follows it through the unlock dialog to the trend
 * list. The chip label and the expected list length are both counted from daily.tsv, so the test
 * follows the data rather than fixed numbers.
 */
package com.brivalio.weather.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ygtq.R;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The rain-day chip of the 30-day tab counts the forecast's rainy days and opens them as a trend list. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTrendFragmentTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    /** Guangzhou's days after today whose day or night text has rain, as the data file gives them. */
    private static long rainyDaysAfterToday() throws IOException {
        // Column 0 is the area code, column 1 the day offset, and columns 2 and 4 the day and
        // night text. The pattern accepts "+1" or "+12" but not "+0", so today is left out.
        return Files.readAllLines(Paths.get("stubs/weather-server/data/daily.tsv")).stream()
                .map(l -> l.split("\t"))
                .filter(f -> f[0].equals("440100") && f[1].matches("\\+[1-9].*") && (f[2] + f[4]).contains("雨"))
                .count();
    }

    @Test
    public void rainDaysOpenAsATrendListOnceUnlocked() throws IOException {
        WeatherDaysFragment2Test.openTab(app);
        String chip = rainyDaysAfterToday() + "天降雨";

        app.tap(chip);
        assertNotNull(app.find("解锁天气趋势"));
        // This is set before cancelling, so the next check shows that cancel keeps the lock even
        // when a reward would be granted.
        RewardAdPresenter.grantRewardForTests = true;
        app.tap("取消");
        app.waitFor(1000);
        app.tap(chip);
        assertNotNull("cancel unlocks nothing", app.find("解锁天气趋势"));

        app.tap("确定");
        app.waitFor(1000);
        app.tap(chip);
        app.waitFor(1000);
        assertNull(app.find("解锁天气趋势"));
        assertNotNull(app.dump(), app.find("降雨日期"));
        RecyclerView list = app.current().findViewById(R.id.weather_trend_recyclerview);
        // The file is read again here, and the list must hold exactly one row per counted day.
        assertEquals(rainyDaysAfterToday(), list.getAdapter().getItemCount());
    }
}
