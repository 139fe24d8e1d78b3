package com.brivalio.weather.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ygtq.R;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J27: the month page opened from the 30-day tab: month grid, temperature chart, previous and next month. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDaysFragmentTest {
    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    /** The server's data with Guangzhou's two weeks repeated to 40 days, so 30 days always reach the next month. */
    private static Path fortyDays() throws IOException {
        Path dir = Files.createTempDirectory("weather-data");
        try (var files = Files.list(Paths.get("stubs/weather-server/data"))) {
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, dir.resolve(f.getFileName()));
        }
        List<String> rows = new ArrayList<>();
        for (String l : Files.readAllLines(dir.resolve("daily.tsv"))) {
            String[] f = l.split("\t", 3);
            if (f[0].equals("440100") && f[1].startsWith("+")) {
                int day = Integer.parseInt(f[1].substring(1));
                for (int n = day + 14; n < 40; n += 14) rows.add(f[0] + "\t+" + n + "\t" + f[2]);
            }
        }
        Files.write(dir.resolve("daily.tsv"), rows, java.nio.file.StandardOpenOption.APPEND);
        return dir;
    }

    private String month(int id) {
        return String.valueOf(((TextView) app.current().findViewById(id)).getText());
    }

    @Test
    public void monthGridWithChartAndNextMonth() throws IOException {
        app = new AppDriver(fortyDays());
        WeatherDaysFragment2Test.openTab(app);
        RewardAdPresenter.grantRewardForTests = true;
        app.tap("future_title_tv");
        app.tap("确定");
        app.waitFor(1000);
        app.tap("future_title_tv");
        app.waitUntil(() -> app.find("component_weather_chart_temperature_tv") != null
                && app.find("12°~22°") != null);

        Calendar today = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_YEAR, 29);
        assertNotNull(app.dump(), app.find("12°~22°"));
        assertEquals((today.get(Calendar.MONTH) + 1) + "月", month(R.id.weather_month_tv));
        RecyclerView grid = app.current().findViewById(R.id.weather_month_recycler_view);
        int pages = today.get(Calendar.MONTH) == last.get(Calendar.MONTH) ? 1 : 2;
        assertEquals(pages, grid.getAdapter().getItemCount());
        if (pages == 1) return;

        app.tap("weather_right_arrow");
        app.waitFor(500);
        assertEquals((last.get(Calendar.MONTH) + 1) + "月", month(R.id.weather_month_tv));
        app.tap("weather_left_arrow");
        app.waitFor(500);
        assertEquals((today.get(Calendar.MONTH) + 1) + "月", month(R.id.weather_month_tv));
    }
}
