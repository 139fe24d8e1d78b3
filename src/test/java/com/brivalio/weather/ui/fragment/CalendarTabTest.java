/*
 * Covers the calendar tab hosted on its own: the month grid and title, the holiday card, picking a
 * date through the title's dialog, the today button, a swipe after a jump within the month, and
 * the almanac lock that opens only after a granted reward. openTab waits until the pager's current
 * month grid has cells, and pick, monthGrid and text then read views from that fragment. waitUntil
 * is the single wait used for server answers. The static reward switch is reset before and after
 * every test because it outlives a test in the same JVM.
 */
package com.brivalio.weather.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.adapter.HolidayRecyclerAdapter;
import com.brivalio.weather.ui.dialog.SelectCalendarDialog;
import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.databinding.FragmentCalendarBinding;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.model.AppConfigModel;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import testsupport.AppDriver;
import unnamed.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The calendar tab's month, the date dialog, "today", and the almanac's unlock gate. The tab is hosted the way
 * the app hosts its single pages (BaseReplaceFragmentActivity); MainTabsTest covers its place in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {
    /** A lunar date as the server writes it, e.g. 十一月初六, 闰五月二十. */
    static final String LUNAR_DATE = "闰?(正|二|三|四|五|六|七|八|九|十|十一|腊)月(初.|十.|二十|廿.|三十)";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Earlier tests in this JVM may leave reward ads counting as watched: none is, as on a new install.
        RewardAdPresenter.grantRewardForTests = false;
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
    }

    @After
    public void tearDown() {
        // The switch is reset again so the grant made by the lock test cannot carry into a later
        // class.
        RewardAdPresenter.grantRewardForTests = false;
        app.stop();
    }

    @Test
    public void monthShowsAlmanacDialogJumpsAndTodayReturns() {
        WeatherCalendarFragment page = openTab();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the third month reads 2 and is shown as 3月. The title
        // has no zero padding.
        String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        assertEquals(month, page.mDatabind.calendarTitleText.getText().toString());
        RecyclerView grid = monthGrid(page);
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The grid must have at least the month's day count, since it may also hold cells from
        // neighbouring months.
        assertTrue("cells for " + days + " days\n" + app.dump(), grid.getAdapter().getItemCount() >= days);

        // The holiday card lists the next four festivals from today on.
        RecyclerView holidays = page.mDatabind.holidayCalendarView.holidayCalendarContentRecycle;
        waitUntil(() -> holidays.getAdapter().getItemCount() > 0);
        List<HolidayRecyclerAdapter.HolidayBean> coming = ((HolidayRecyclerAdapter) holidays.getAdapter()).getData();
        // This also holds for an empty list. It caps the size at four and rules out festivals
        // already past.
        assertTrue(coming.size() <= 4 && coming.stream().allMatch(h -> h.getHowManyDays() >= 0));

        // Yesterday: the server's almanac row "-1", with the day's lunar date and ganzhi.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The month is passed one-based to match the dialog's wheels.
        pick(page, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        waitUntil(() -> "嫁娶 纳采 出行".equals(text(page, R.id.lunar_calendar_easy_detail_tv)));
        assertEquals(yesterday.get(Calendar.YEAR) + "年" + (yesterday.get(Calendar.MONTH) + 1) + "月", page.mDatabind.calendarTitleText.getText().toString());
        assertTrue(text(page, R.id.lunar_calendar_title_tv), text(page, R.id.lunar_calendar_title_tv).matches(LUNAR_DATE));
        assertTrue(text(page, R.id.lunar_calendar_detail_tv), text(page, R.id.lunar_calendar_detail_tv)
                .matches("..年 庚子月 ..日 " + new java.text.SimpleDateFormat("EEE", java.util.Locale.CHINA).format(yesterday.getTime())));
        assertEquals("动土 安葬", text(page, R.id.lunar_calendar_hard_detail_tv));

        // The "today" button is the third view of the screen's column (binding_3, 今天, no id).
        View today = ((ViewGroup) ((ViewGroup) page.getView()).getChildAt(0)).getChildAt(2);
        // The button above is reached by position: the first child of the root, then that child's
        // third child. Reordering that column breaks the lookup.
        assertEquals(View.VISIBLE, today.getVisibility());
        today.performClick();
        app.settle();
        assertEquals(month, page.mDatabind.calendarTitleText.getText().toString());
        // The button hides once the shown month is today's again.
        assertEquals(View.GONE, today.getVisibility());

        // A jump inside the month already shown must not hold back the next swipe's month.
        pick(page, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1);
        int current = page.mDatabind.calendarViewPager.viewPager.getCurrentItem();
        // Moving to current + 1 without animation stands in for a swipe. The title must then name
        // the following month.
        page.mDatabind.calendarViewPager.viewPager.setCurrentItem(current + 1, false);
        app.settle();
        Calendar next = Calendar.getInstance();
        // Calendar.add rolls the year, so from the twelfth month this expects next year's 1月.
        next.add(Calendar.MONTH, 1);
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月",
                page.mDatabind.calendarTitleText.getText().toString());
    }

    @Test
    public void almanacStaysLockedUntilTheRewardIsGranted() {
        // Turns the reward-unlock switch on through the app's static config and the stored unlock
        // flag off, so the lock shows on open.
        AppConfigModel.mAppConfigBean = new Gson().fromJson("{\"gjJlspSwitch\":1}", AppConfigBean.class);
        MmkvStore.INSTANCE.putBoolean("SP_UNLOCK_CALENDAR_KEY", false);
        WeatherCalendarFragment page = openTab();
        View lock = page.mDatabind.lunarCalendarView.linearLayout;
        View detail = page.mDatabind.lunarCalendarView.detailText;
        waitUntil(() -> lock.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.getVisibility());
        // Below the month and the holidays, the almanac card keeps its height inside the page's scroll view.
        assertTrue(app.dump(), page.mDatabind.lunarCalendarContainer.getHeight() > 0
                && page.mDatabind.calendarNestedScrollView.getChildAt(0).getHeight() > page.mDatabind.calendarNestedScrollView.getHeight());

        // The height check above shows the card sits below the scroll view's visible area, so it
        // is scrolled into view before each tap.
        app.scrollTo("解锁黄历解读");
        app.tap("解锁黄历解读");
        app.waitFor(500);
        assertEquals("no reward, still locked", View.VISIBLE, lock.getVisibility());
        // Without a reward the calendar fragment is still in the manager, so nothing replaced it.
        assertTrue(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().contains(page));

        RewardAdPresenter.grantRewardForTests = true;
        app.scrollTo("解锁黄历解读");
        app.tap("解锁黄历解读");
        app.waitFor(500);
        assertEquals(View.GONE, lock.getVisibility());
        // Once the grant is on, the lock hides and the interpretation page is shown.
        assertTrue("interpretation opened\n" + app.dump(), interpretationShown());
        // Back on the calendar, the link opens it again.
        app.back();
        app.scrollTo("查看黄历解读");
        // After unlocking, the card offers a view link in place of the unlock button, and the link
        // opens the page without a new reward.
        app.tap("查看黄历解读");
        assertTrue(interpretationShown());
    }

    private boolean interpretationShown() {
        return ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CalendarLunarInterpretFragment);
    }

    /** Opens the date dialog from the title, turns its wheels to the date and confirms. */
    private void pick(WeatherCalendarFragment page, int year, int month, int day) {
        // Tapping the title by its current text opens the date dialog.
        app.tap(page.mDatabind.calendarTitleText.getText().toString());
        // The dialog is looked up in the current activity's view tree, so this is the first
        // instance found in pre-order.
        SelectCalendarDialog dialog = find(app.current().getWindow().getDecorView(), SelectCalendarDialog.class);
        assertNotNull("date dialog\n" + app.dump(), dialog);
        dialog.setSelectedDate(year, month, day);
        app.tap("确定");
    }

    private WeatherCalendarFragment openTab() {
        WeatherCalendarFragment calendar = new WeatherCalendarFragment();
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(calendar, RuntimeEnvironment.getApplication()));
        // The grid lives in a child fragment the pager creates, so a null here means not yet
        // created.
        waitUntil(() -> monthGrid(calendar) != null && monthGrid(calendar).getAdapter().getItemCount() > 0);
        return calendar;
    }

    /** The month grid of the pager's current page. */
    private static RecyclerView monthGrid(WeatherCalendarFragment page) {
        int item = page.mDatabind.calendarViewPager.viewPager.getCurrentItem();
        // Uses the tag ViewPager2's fragment adapter gives its pages: "f" plus the item id.
        Fragment list = page.getChildFragmentManager().findFragmentByTag("f" + item);
        return list == null || list.getView() == null ? null : list.getView().findViewById(R.id.recyclerView);
    }

    private static String text(WeatherCalendarFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static <T> T find(View v, Class<T> type) {
        // Searches depth-first, returns the first match, and returns null when the tree has none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the server's answers arrive (real time) and the main looper run them, until the condition holds. */
    private void waitUntil(BooleanSupplier condition) {
        // Runs 100 rounds of a 50 ms real sleep and 50 of driver time. The condition is tested
        // once more after the loop so a timeout reports the dump.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            app.waitFor(50);
        }
        assertTrue("condition not met\n" + app.dump(), condition.getAsBoolean());
    }
}
