/*
 * Drives the lunar-day interpretation page under Robolectric. A static selected day is set before
 * the page is built, AppDriver hosts the page, and the test polls the title text until the
 * server's almanac for that day is bound. It then collects the view tree's image views and clicks
 * the third one to move to the next day. waitFor is the only synchronisation point, so every
 * assertion after it reads text that is fully bound.
 */
package com.brivalio.weather.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivalio.weather.viewmodel.WeatherCalendarViewModel;
import com.garrilix.common.app.AppContext;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The lunar-day interpretation page reads the chosen day's almanac from the server and steps between days. */
@RunWith(RobolectricTestRunner.class)
public class CalendarLunarInterpretTest {
    /**
     * M and d are unpadded, so the fifth day of a month prints as 5 rather than 05. The pattern
     * must match the page's own format exactly.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void showsTheChosenDaysAlmanacAndStepsToTheNextDay() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // The selected day is static state on the view model's companion. It must be set before
        // the page is created and started, or the page opens on whatever an earlier test left
        // there.
        WeatherCalendarViewModel.Companion.setSelectedCalendar(day);
        CalendarLunarInterpretFragment page = new CalendarLunarInterpretFragment();
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(page, RuntimeEnvironment.getApplication()));
        // Yesterday: the server's almanac row "-1", with the day's lunar date and ganzhi.
        waitFor(page, "嫁娶 纳采 出行");
        assertEquals(DATE.format(day.getTime()), page.mDatabind.tvLunarYear.getText().toString());
        String lunar = page.mDatabind.tvLunarDate.getText().toString();
        assertTrue(lunar, lunar.matches(CalendarTabTest.LUNAR_DATE));
        // The year and day ganzhi match any two characters. Only 庚子月 is fixed, coming from the
        // server row. EEE in the China locale gives the short weekday name.
        assertTrue(page.mDatabind.tvWeek.getText().toString(), page.mDatabind.tvWeek.getText().toString()
                .matches("..年 庚子月 ..日 " + new SimpleDateFormat("EEE", Locale.CHINA).format(day.getTime())));
        assertEquals("动土 安葬", page.mDatabind.tvDate.getText().toString());
        assertEquals("冲龙", page.mDatabind.tvSolarTop.getBottomTextView().getText().toString());
        assertEquals("天河水", page.mDatabind.tvYiTop.getBottomTextView().getText().toString());

        // The third image of the title bar (binding_3) steps to the next day: today, row "+0".
        List<ImageView> images = new ArrayList<>();
        collect(page.getView(), images);
        // Index 2 is the third ImageView in depth-first tree order, so an image added earlier in
        // the layout moves the target.
        images.get(2).performClick();
        waitFor(page, "祭祀 祈福 求嗣");
        assertEquals(DATE.format(new Date()), page.mDatabind.tvLunarYear.getText().toString());
        assertTrue(page.mDatabind.tvLunarDate.getText().toString().matches(CalendarTabTest.LUNAR_DATE));
        assertNotEquals(lunar, page.mDatabind.tvLunarDate.getText().toString());
    }

    private void waitFor(CalendarLunarInterpretFragment page, String fitting) {
        // The loop is bounded at 100 rounds of a 50 ms real sleep (for the server's answer) plus
        // 50 of driver time (for the looper), about five seconds of sleep in all. The title text
        // is the ready signal.
        for (int i = 0; i < 100 && !fitting.contentEquals(page.mDatabind.tvTitle.getText()); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            app.waitFor(50);
        }
        // The title is checked again after the loop, so a timeout fails with the driver's dump
        // instead of passing silently.
        assertTrue(app.dump(), fitting.contentEquals(page.mDatabind.tvTitle.getText()));
    }

    private static void collect(View v, List<ImageView> out) {
        // The walk is pre-order: a parent is listed before its children, which fixes the index
        // used above.
        if (v instanceof ImageView) out.add((ImageView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
