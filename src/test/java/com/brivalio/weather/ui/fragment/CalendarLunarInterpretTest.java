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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: the lunar-day interpretation page reads the chosen day's almanac from the server and steps between days. */
@RunWith(RobolectricTestRunner.class)
public class CalendarLunarInterpretTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void showsTheChosenDaysAlmanacAndStepsToTheNextDay() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 14);
        WeatherCalendarViewModel.Companion.setSelectedCalendar(day);
        CalendarLunarInterpretFragment page = new CalendarLunarInterpretFragment();
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(page, RuntimeEnvironment.getApplication()));
        waitFor(page, "十一月初六");
        assertEquals("2026年12月14日", page.mDatabind.tvLunarYear.getText().toString());
        assertEquals("丙午年 庚子月 壬戌日 周一", page.mDatabind.tvWeek.getText().toString());
        assertEquals("嫁娶 纳采 出行", page.mDatabind.tvTitle.getText().toString());
        assertEquals("动土 安葬", page.mDatabind.tvDate.getText().toString());
        assertEquals("冲龙", page.mDatabind.tvSolarTop.getBottomTextView().getText().toString());
        assertEquals("天河水", page.mDatabind.tvYiTop.getBottomTextView().getText().toString());

        // The third image of the title bar (binding_3) steps to the next day.
        List<ImageView> images = new ArrayList<>();
        collect(page.getView(), images);
        images.get(2).performClick();
        app.settle();
        assertEquals("2026年12月15日", page.mDatabind.tvLunarYear.getText().toString());
        assertEquals("十一月初七", page.mDatabind.tvLunarDate.getText().toString());
    }

    private void waitFor(CalendarLunarInterpretFragment page, String lunar) {
        for (int i = 0; i < 100 && !lunar.contentEquals(page.mDatabind.tvLunarDate.getText()); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            app.waitFor(50);
        }
        assertTrue(app.dump(), lunar.contentEquals(page.mDatabind.tvLunarDate.getText()));
    }

    private static void collect(View v, List<ImageView> out) {
        if (v instanceof ImageView) out.add((ImageView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
