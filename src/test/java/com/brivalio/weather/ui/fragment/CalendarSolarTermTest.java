/*
 * Opens the calendar tab, clicks its holiday card, and reads the three pages of the screen that
 * opens: festivals, solar terms and public holidays. Each page's list is found by its ViewPager2
 * fragment tag. data polls until that list's adapter holds the server's items, then returns the
 * adapter's own data list. The test checks the first entries and that days-to-go never decreases
 * along a list.
 */
package com.brivalio.weather.ui.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.adapter.HolidayRecyclerAdapter;
import com.brivalio.weather.ui.adapter.VacationRecyclerAdapter;
import com.brivalio.weather.ygtq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.common.app.AppContext;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The calendar tab's holiday card opens festivals, solar terms and public holidays, each in order of days to go. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSolarTermTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void listsAreInOrderOfDaysToGo() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        WeatherCalendarFragment calendar = new WeatherCalendarFragment();
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(calendar, RuntimeEnvironment.getApplication()));
        calendar.mDatabind.holidayCalendarView.getRoot().performClick();
        app.settle();
        // The festival tab label is the sign that the holiday screen is now the current activity.
        assertEquals("节日", ((TextView) app.find("节日")).getText().toString());

        List<HolidayRecyclerAdapter.HolidayBean> festivals = data(0);
        assertEquals("中秋节", festivals.get(0).getHoliday());
        for (int i = 1; i < festivals.size(); i++) {
            // The order must be non-decreasing, so equal counts side by side pass.
            assertTrue(festivals.get(i - 1).getHowManyDays() <= festivals.get(i).getHowManyDays());
        }
        RecyclerView shown = list(0);
        for (int i = 0; i < festivals.size(); i++) {
            RecyclerView.ViewHolder row = shown.findViewHolderForAdapterPosition(i);
            // Only rows already laid out have a holder, so rows off screen are skipped rather than
            // failing.
            if (row == null) continue;
            int days = festivals.get(i).getHowManyDays();
            // The label rule traced: -2 gives 已过, 0 gives 今天 and 3 gives 3天后.
            assertEquals(days < 0 ? "已过" : days == 0 ? "今天" : days + "天后",
                    ((TextView) row.itemView.findViewById(R.id.item_holder_how_many_days_tv)).getText().toString());
        }

        List<HolidayRecyclerAdapter.HolidayBean> terms = data(1);
        assertEquals("大雪", terms.get(0).getHoliday());
        assertEquals("农历十月廿九", terms.get(0).getLunar());
        List<VacationRecyclerAdapter.VacationBean> holidays = data(2);
        assertEquals("国庆节", holidays.get(0).getHoliday());
        for (int i = 1; i < holidays.size(); i++) {
            assertTrue(holidays.get(i - 1).getHowManyDays() <= holidays.get(i).getHowManyDays());
        }
        // The break's range is shown month-day to month-day, from "10月1日至10月7日放假，共7天".
        app.tap("节假");
        // The holiday tab must be shown and scrolled to the top before its first row is bound and
        // can be read.
        list(2).scrollToPosition(0);
        app.waitFor(500);
        RecyclerView.ViewHolder first = list(2).findViewHolderForAdapterPosition(0);
        assertEquals("10月1日~10月7日", ((TextView) first.itemView.findViewById(R.id.item_holder_range_tv)).getText().toString());
    }

    /** The items of the list on page [page] (0 festivals, 1 solar terms, 2 holidays), once the server has answered. */
    private <T> List<T> data(int page) {
        // Up to 100 rounds of a 50 ms sleep plus 50 of driver time. list() is queried again each
        // round because the page's fragment or view may not exist yet.
        for (int i = 0; i < 100 && (list(page) == null || list(page).getAdapter().getItemCount() == 0); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            app.waitFor(50);
        }
        assertTrue("page " + page + "\n" + app.dump(), list(page) != null && list(page).getAdapter().getItemCount() > 0);
        // The cast is unchecked: the caller's T must match the bean type of that page's adapter,
        // or it fails at first use.
        @SuppressWarnings("unchecked")
        List<T> items = ((BaseQuickAdapter<T, ?>) list(page).getAdapter()).getData();
        return items;
    }

    private RecyclerView list(int page) {
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, which by default is
        // its position. The result is null until that page is created and has a view.
        Fragment f = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("f" + page);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.solar_recycler_view);
    }
}
