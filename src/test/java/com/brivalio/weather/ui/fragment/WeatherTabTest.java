/*
 * Exercises MainWeatherFragment and its WeatherDetailFragment pages, along with locating, the
 * broadcast, the voice list, the notification and the first-use guide, through AppDriver over a
 * per-test copy of the server's data. Tests edit that copy through setTemp and keepDays before the
 * tab opens. setUp resets state that outlives a test in the JVM: an open guide, the key-value
 * store, the reward flag and the saved-city table. Cities reach the tab only through addCities,
 * which posts them to the server and waits for the answer; openTab then starts the tab and waits
 * for page 0. page and find search the fragment tree recursively, and until polls without
 * asserting, so every wait is followed by its own assertion.
 */
package com.brivalio.weather.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.brivalio.weather.notify.WeatherNotifyHelper;
import com.brivalio.weather.ui.adapter.Main40DayWeatherAdapter;
import com.brivalio.weather.ygtq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.model.callshow.BaseRequestModel;
import com.garrilix.common.model.weather.NotifyBean;
import com.garrilix.common.network.mvvm.QdRequest;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.splash.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import testsupport.AppDriver;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import unnamed.AppInfo;
import unnamed.CitySelectDao;
import unnamed.CitySelectEntity;
import unnamed.GuideHelper;
import unnamed.MmkvStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weather tab's city pages, locating, the broadcast, voices, the notification and the guide; its
 * almanac leads to the calendar tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {
    /**
     * The folder and its data copy are removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Path data;
    private AppDriver app;

    @Before
    public void setUp() throws IOException {
        // Each test gets its own copy, so edits made by setTemp and keepDays never leak into
        // another test.
        data = AppDriver.copyOfData(tmp.newFolder("data").toPath());
        app = new AppDriver(data);
        // A first-use guide an earlier test left open in this JVM: close its steps as their buttons do (new process).
        for (int i = 0; i < 2 && GuideHelper.INSTANCE.currentGuide() != null; i++) {
            AppKT.getAppViewModelInstance().getMainGuideClosed().setValue(true);
        }
        // The store writes that follow come after freshStore, so they are the values every test
        // starts from.
        AppDriver.freshStore();
        RewardAdPresenter.grantRewardForTests = false;
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        // Privacy consent is given to the location library before anything can locate.
        LocationClient.setAgreePrivacy(true);
        AppInfo.getInstance().setUid("7001");
        // The first-use guide was seen already.
        MmkvStore.INSTANCE.putBoolean("KEY_WEATHER_SET_MAIN_GUIDE", true);
        // The Room database outlives a test in this JVM: start from an empty saved-city table (off the main thread).
        Thread clear = new Thread(() -> {
            CitySelectDao dao = DatabaseManager.INSTANCE.citySelectDao();
            for (CitySelectEntity e : dao.queryAll()) dao.delete(e);
        });
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        RewardAdPresenter.grantRewardForTests = false;
        // The location property is cleared so that a later test does not locate unless it sets the
        // property itself.
        System.clearProperty("weather.location");
        app.stop();
    }

    @Test
    public void pagesShowEachSavedCityAndPullToRefreshReloads() throws IOException {
        // The data copy is edited before the cities are added and the tab opens, so the first
        // answer already carries these temperatures.
        setTemp("440100", 27);
        setTemp("330100", 9);
        addCities("440100", "330100");
        MainWeatherFragment tab = openTab();
        WeatherDetailFragment gz = page(0);
        // The title is bound: it follows on the next frame.
        until(() -> "27".equals(text(gz.mDatabind.tvTemperature)) && "广州市".equals(text(tab.mDatabind.tvTitle)));
        assertEquals("27", text(gz.mDatabind.tvTemperature));
        assertEquals("广州市", text(tab.mDatabind.tvTitle));
        assertTrue(tab.mDatabind.tvTitle.isShown());
        // Guangzhou has no warning: no chip. Its life-index grid lays out every cell.
        assertFalse(gz.mDatabind.tvCity.isShown());
        RecyclerView life = gz.mDatabind.includeMainWeather.thirdRecyclerView;
        until(() -> life.getChildCount() > 0);
        // A child count equal to the item count means every cell is laid out, not only those on
        // screen.
        assertEquals(life.getAdapter().getItemCount(), life.getChildCount());
        assertTrue(life.getHeight() > 0);
        // The hourly strip holds 24 entries.
        assertEquals(24, gz.mDatabind.includeMainWeather.firstRecyclerView.getAdapter().getItemCount());

        // Switching without smooth scrolling; the title must follow the current page, not page 0.
        tab.mDatabind.vpWeather.setCurrentItem(1, false);
        until(() -> page(1) != null && "9".equals(text(page(1).mDatabind.tvTemperature)) && "杭州市".equals(text(tab.mDatabind.tvTitle)));
        assertEquals("杭州市", text(tab.mDatabind.tvTitle));
        assertEquals("9", text(page(1).mDatabind.tvTemperature));
        assertTrue(page(1).mDatabind.tvCity.isShown());
        // Hangzhou's data carries a warning, so its chip is shown with that text.
        assertEquals("寒潮预警", text(page(1).mDatabind.tvCity));

        // The copy is edited while the tab is open; only a refresh can bring the new value to page
        // 1.
        setTemp("330100", 12);
        tab.mDatabind.refreshLayout.autoRefresh();
        until(() -> "12".equals(text(page(1).mDatabind.tvTemperature)));
        assertEquals("12", text(page(1).mDatabind.tvTemperature));
    }

    @Test
    public void pageShowsTheRoomCopyWhenTheServerIsGone() throws IOException {
        setTemp("440100", 31);
        addCities("440100");
        openTab();
        until(() -> "31".equals(text(page(0).mDatabind.tvTemperature)));
        // The half-second lets the page keep its copy; stopping the driver takes the server away,
        // back closes the page, and the reopened tab can only show 31 from what it kept.
        app.waitFor(500);
        app.stop();
        app.back();
        openTab();
        until(() -> page(0) != null && "31".equals(text(page(0).mDatabind.tvTemperature)));
        assertEquals("31", text(page(0).mDatabind.tvTemperature));
    }

    @Test
    public void pageShowsTodayTomorrowAndTheMoonFromTheListThatStartsYesterday() throws IOException {
        addCities("440100");
        openTab();
        until(() -> page(0) != null && !text(page(0).mDatabind.tvTemperature).equals("--"));
        WeatherDetailFragment gz = page(0);
        RecyclerView days = gz.mDatabind.includeMainWeather.secondRecyclerView;
        // The first item of the day list is today's date in ISO form.
        assertEquals(LocalDate.now().toString(), ((Main40DayWeatherAdapter) days.getAdapter()).getItem(0).getDate());
        // getAqi holds 15/20°, the same range the 30-day tab shows for day 1.
        assertEquals("12/22°", gz.mViewModel.getDailyRange().getValue());
        assertEquals("15/20°", gz.mViewModel.getAqi().getValue());
        // Both values must be HH:mm times, joined by a space for the match and the message.
        assertTrue(gz.mViewModel.getTempRange().getValue() + " " + gz.mViewModel.getRainfall().getValue(),
                (gz.mViewModel.getTempRange().getValue() + " " + gz.mViewModel.getRainfall().getValue()).matches("\\d\\d:\\d\\d \\d\\d:\\d\\d"));
        assertFalse(gz.mViewModel.getUvText().getValue().isEmpty());

        // A life index, tapped as the page's grid hands it on.
        BaseQuickAdapter<?, ?> life = (BaseQuickAdapter<?, ?>) gz.mDatabind.includeMainWeather.thirdRecyclerView.getAdapter();
        // The item listener is called directly with position 0, as the grid would call it on a
        // tap.
        life.getOnItemClickListener().onItemClick(life, gz.mDatabind.includeMainWeather.thirdRecyclerView, 0);
        app.waitFor(500);
        String url = shadowOf((WebView) app.find("jl_web_view")).getLastLoadedUrl();
        // With limit -1 the split keeps empty trailing parts, so parts minus one counts the
        // question marks; "a?b" gives 2 parts, which is one mark.
        assertEquals(url, 1, url.split("\\?", -1).length - 1);
    }

    @Test
    public void tappingTheAqiOpensTheAirQualityPage() {
        addCities("440100");
        openTab();
        until(() -> page(0) != null && page(0).mViewModel.getWeatherText().getValue() != null);
        // Taps the view whose text is the page's weather text.
        app.tap(page(0).mViewModel.getWeatherText().getValue());
        app.waitUntil(() -> find(AirQualityFragment.class, 0) != null);
        assertNotNull(app.dump(), find(AirQualityFragment.class, 0));
    }

    @Test
    public void tappingTheAlmanacOpensTheCalendarTab() {
        addCities("440100");
        // The full MainActivity is started so that the bottom navigation exists for the check.
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        until(() -> page(0) != null && !text(page(0).mDatabind.tvTemperature).equals("--"));
        app.scrollTo("宜");
        app.tap("宜");
        // The almanac tap switches the bottom navigation to navigation_four.
        assertEquals(R.id.navigation_four, ((BottomNavigationView) app.find("bottomNavigation")).getSelectedItemId());
    }

    @Test
    public void locatedCityIsAddedFromTheReportedPosition() throws IOException {
        // locateAt sets the fix and the store flags before openTab, so the tab locates on this
        // open.
        locateAt("23.125,113.361,广东省,广州市,天河区,天河路");
        addCities("330100");
        MainWeatherFragment tab = openTab();
        // One page for the located city plus one for the saved city.
        until(() -> tab.mDatabind.vpWeather.getAdapter() != null && tab.mDatabind.vpWeather.getAdapter().getItemCount() == 2);
        assertEquals(2, tab.mDatabind.vpWeather.getAdapter().getItemCount());
        assertTrue(text(tab.mDatabind.tvTitle), text(tab.mDatabind.tvTitle).contains("天河"));
        // The located place is also kept in the store, with its district.
        assertTrue(MmkvStore.INSTANCE.getString("sp_save_location_city", "").contains("天河"));
    }

    @Test
    public void locatingFromTheCityManagerReloadsThePages() {
        locateFromTheCityManagerBy("我的城市");
    }

    @Test
    public void locatingFromTheAddCityPageReloadsThePages() {
        locateFromTheCityManagerBy("addIv");
    }

    /** With one saved city and location allowed but not yet used by the tab, taps the view in the city manager. */
    private void locateFromTheCityManagerBy(String view) {
        // Unlike locateAt, the store flags are left unset, so the tab itself does not locate and
        // only the tap in the city manager does.
        System.setProperty("weather.location", "23.125,113.361,广东省,广州市,天河区,天河路");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        addCities("330100");
        MainWeatherFragment tab = openTab();
        until(() -> page(0) != null && !text(page(0).mDatabind.tvTemperature).equals("--"));
        // Opens the city manager from the tab.
        tab.mDatabind.ivAddCity.performClick();
        until(() -> app.find(view) != null);
        app.tap(view);
        // Back on the tab, the pages reload and gain the located city.
        until(() -> tab.mDatabind.vpWeather.getAdapter().getItemCount() == 2);
        assertEquals(2, tab.mDatabind.vpWeather.getAdapter().getItemCount());
        assertTrue(text(tab.mDatabind.tvTitle), text(tab.mDatabind.tvTitle).contains("天河"));
    }

    @Test
    public void aFixWithin200MetresOfTheLastOneKeepsTheList() throws IOException {
        locateAt("23.125,113.361,广东省,广州市,天河区,天河路");
        // The last fix lies 0.0001° away on each axis, about 11 m north and 10 m east at this
        // latitude, so about 15 m in all.
        MmkvStore.INSTANCE.putDouble("LAST_LOCATION_LATITUDE", 23.1251);
        MmkvStore.INSTANCE.putDouble("LAST_LOCATION_LONGITUDE", 113.3611);
        addCities("330100");
        MainWeatherFragment tab = openTab();
        until(() -> page(0) != null && !text(page(0).mDatabind.tvTemperature).equals("--"));
        // The extra second gives any late relocation time to happen before the single page and the
        // empty stored city are checked.
        app.waitFor(1000);
        assertEquals(1, tab.mDatabind.vpWeather.getAdapter().getItemCount());
        assertEquals("", MmkvStore.INSTANCE.getString("sp_save_location_city", ""));
    }

    @Test
    public void voiceButtonSpeaksTheBroadcastWithTheChosenVoice() throws IOException {
        // The chosen voice is stored before the tab opens.
        MmkvStore.INSTANCE.putString("IFLY_CLOUD_VOICE_NAME", "xiaoyu");
        addCities("440100");
        openTab();
        until(() -> page(0) != null && !text(page(0).mDatabind.tvTemperature).equals("--"));
        // Tapping sllBottom starts the spoken broadcast of the page.
        page(0).mDatabind.sllBottom.performClick();
        app.waitFor(100);
        assertTrue(SpeechSynthesizer.lastSpokenText(), SpeechSynthesizer.lastSpokenText().startsWith("广州市今天"));
        assertEquals("xiaoyu", SpeechSynthesizer.lastVoiceName());
    }

    @Test
    public void theFirstFinishedBroadcastOffersTheVoiceList() throws IOException {
        addCities("440100");
        openTab();
        until(() -> page(0) != null && !text(page(0).mDatabind.tvTemperature).equals("--"));
        page(0).mDatabind.sllBottom.performClick();
        // The offer appears only after the broadcast finishes, so the wait is on the dialog's
        // button.
        until(() -> app.find("更多语音") != null);
        assertNotNull("the dialog offers the first paid voice", app.find("小燕"));
        app.tap("更多语音");
        assertTrue(app.current().getClass().getName(), find(VoiceListFragment.class, 0) != null);
        // The first-play flag is cleared, so later broadcasts do not offer the list again.
        assertFalse(MmkvStore.INSTANCE.getBoolean("IS_FIRST_PLAY_CLOUD_VOICE", true));
    }

    @Test
    public void voiceListPreviewsButPaidVoicesStayLocked() {
        VoiceListFragment list = openVoices();
        // Item 0, the free voice, shows as in use.
        assertTrue("the free voice is in use", item(list, 0).findViewById(R.id.tvVoiceUseNow).isShown());
        item(list, 1).findViewById(R.id.llListen).performClick();
        app.waitFor(100);
        // Previewing item 1 speaks with its voice even though that voice is locked.
        assertEquals("xiaoyan", SpeechSynthesizer.lastVoiceName());
        item(list, 1).findViewById(R.id.tvVoiceUse).performClick();
        app.waitFor(500);
        // With no reward, choosing item 1 leaves the stored voice unset, so the default given to
        // getString comes back.
        assertEquals("aisxping", MmkvStore.INSTANCE.getString("IFLY_CLOUD_VOICE_NAME", "aisxping"));
    }

    @Test
    public void aWatchedRewardUnlocksAndChoosesTheVoice() {
        RewardAdPresenter.grantRewardForTests = true;
        VoiceListFragment list = openVoices();
        item(list, 2).findViewById(R.id.tvVoiceUse).performClick();
        app.waitFor(500);
        assertEquals("xiaoyu", MmkvStore.INSTANCE.getString("IFLY_CLOUD_VOICE_NAME", "aisxping"));
        // The chosen voice's own name serves as its unlocked flag in the store.
        assertTrue(MmkvStore.INSTANCE.getBoolean("xiaoyu", false));
    }

    @Test
    public void locatedCityWeatherGoesToTheNotificationUntilSwitchedOff() throws IOException {
        setTemp("440100", 27);
        locateAt("23.125,113.361,广东省,广州市,天河区,天河路");
        // The app view model outlives a test in this JVM: drop an earlier test's notification content.
        AppKT.getAppViewModelInstance().getNotifyBeanEvent().setValue(null);
        openTab();
        // The notification content is taken from the app view model once the located city's
        // weather has been posted there.
        NotifyBean bean = notifyBean();
        assertTrue(bean.getTqDesText(), bean.getTqDesText().endsWith(" 12～22°"));
        // The helper is called directly with that content instead of waiting for an observer.
        WeatherNotifyHelper.Companion.getInstance(app.current()).updateContent(bean);
        // The test reads the notification back under this id, both here and after the switch is
        // turned off.
        Notification n = shadowOf(notifications()).getNotification(60038);
        assertNotNull(n);
        Context context = RuntimeEnvironment.getApplication();
        // The RemoteViews are applied into a real view so that the temperature text can be read.
        View shown = n.contentView.apply(context, new FrameLayout(context));
        assertEquals("27°", text(shown.findViewById(R.id.tempTv)));

        MmkvStore.INSTANCE.putBoolean("IS_WEATHER_NOTIFICATION", false);
        WeatherNotifyHelper.Companion.getInstance(app.current()).updateContent(bean);
        // With the switch off, the same update leaves no notification under that id.
        assertNull(shadowOf(notifications()).getNotification(60038));
    }

    @Test
    public void firstUseGuideShowsOnceOnTheFirstPage() throws IOException {
        // Overrides the value set in setUp, so that this test shows the guide.
        MmkvStore.INSTANCE.putBoolean("KEY_WEATHER_SET_MAIN_GUIDE", false);
        addCities("440100");
        openTab();
        until(() -> app.find("下一步") != null);
        app.tap("下一步");
        assertNotNull(app.find("我知道了"));
        app.tap("我知道了");
        assertNull(app.find("我知道了"));
        // The flag is stored once the last step is closed.
        assertTrue(MmkvStore.INSTANCE.getBoolean("KEY_WEATHER_SET_MAIN_GUIDE", false));

        // The tab is reopened after the flag is set, and after it has loaded the guide must not
        // appear.
        app.back();
        openTab();
        until(() -> page(0) != null && !text(page(0).mDatabind.tvTemperature).equals("--"));
        app.waitFor(500);
        assertNull(app.find("下一步"));
    }

    // ---- helpers ----

    /** Runs the app (main looper time and real time for the server and Room) until the condition holds, at most 10 s. */
    @Test
    public void aForecastOfTodayAloneStillShowsThePage() throws IOException {
        // Keeps only Guangzhou's "+0" row of the daily data.
        keepDays("440100", "+0");
        addCities("440100");
        openTab();
        until(() -> page(0) != null && !text(page(0).mDatabind.tvTemperature).equals("--"));
        // Today's range still comes through when no other day is present.
        assertEquals("12/22°", page(0).mViewModel.getDailyRange().getValue());
    }

    private void until(java.util.function.BooleanSupplier condition) {
        // At most 100 rounds of 100 ms, which is 10 s; it does not assert, so callers check the
        // condition afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) app.waitFor(100);
    }

    private MainWeatherFragment openTab() {
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(new MainWeatherFragment(), RuntimeEnvironment.getApplication()));
        // page(0) is non-null only once the first city page has a view.
        until(() -> page(0) != null);
        return (MainWeatherFragment) find(MainWeatherFragment.class, 0);
    }

    private VoiceListFragment openVoices() {
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(new VoiceListFragment(), RuntimeEnvironment.getApplication()));
        // The fragment is found before its adapter fills; after the wait, the extra 100 ms lets
        // the items lay out so that item() finds their views.
        VoiceListFragment list = (VoiceListFragment) find(VoiceListFragment.class, 0);
        until(() -> list.mDatabind.rvVoice.getAdapter().getItemCount() >= 2);
        app.waitFor(100);
        return list;
    }

    private View item(VoiceListFragment list, int position) {
        RecyclerView rv = list.mDatabind.rvVoice;
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so the caller
        // must wait for layout first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The city page of the given ViewPager position, once it exists. */
    private WeatherDetailFragment page(int position) {
        List<Fragment> pages = new ArrayList<>();
        collect(((FragmentActivity) app.current()).getSupportFragmentManager(), WeatherDetailFragment.class, pages);
        for (Fragment f : pages) {
            // Pages are told apart by their POSITION argument; a page without a view yet is
            // skipped.
            if (f.getArguments() != null && f.getArguments().getInt("POSITION") == position && f.getView() != null) {
                return (WeatherDetailFragment) f;
            }
        }
        return null;
    }

    private Fragment find(Class<?> type, int index) {
        List<Fragment> found = new ArrayList<>();
        collect(((FragmentActivity) app.current()).getSupportFragmentManager(), type, found);
        // Returns null when fewer than index + 1 fragments of the type are in the tree.
        return found.size() > index ? found.get(index) : null;
    }

    private static void collect(FragmentManager fm, Class<?> type, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) out.add(f);
            // Depth-first, and it descends only into fragments that are added.
            if (f.isAdded()) collect(f.getChildFragmentManager(), type, out);
        }
    }

    private static String text(View v) {
        // A missing view reads as empty text, so waits can compare before the page binds.
        return v == null ? "" : String.valueOf(((TextView) v).getText());
    }

    private NotifyBean notifyBean() {
        // Waits up to 10 s, then asserts, because until itself never fails.
        until(() -> AppKT.getAppViewModelInstance().getNotifyBeanEvent().getValue() != null);
        NotifyBean bean = AppKT.getAppViewModelInstance().getNotifyBeanEvent().getValue();
        assertNotNull(bean);
        return bean;
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Location allowed and reported at the given place; the locating starts from the second open on. */
    private void locateAt(String place) {
        System.setProperty("weather.location", place);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These flags make the tab locate on this open; leaving them unset, as
        // locateFromTheCityManagerBy does, keeps it from locating.
        MmkvStore.INSTANCE.putBoolean("IS_FIRST_LOCATION", false);
        MmkvStore.INSTANCE.putBoolean("IS_HAVE_LOCATION", true);
    }

    /** Adds the cities to this user's list on the server, as the city search does. */
    private void addCities(String... areaCodes) {
        for (String code : areaCodes) {
            // A one-element array lets the anonymous callback set the flag.
            boolean[] done = {false};
            // The first argument is empty and the third is the area code with a CN prefix, as in
            // CN440100.
            new QdRequest().addCity("", code, "CN" + code, new QdRequest.ResponseCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel response, int status, String message) {
                    done[0] = true;
                }

                @Override
                public void onFailed(boolean isApiError, int errorCode, String message) {
                    // A failed answer throws an AssertionError from the callback.
                    throw new AssertionError(message);
                }
            });
            until(() -> done[0]);
            // Asserted after until, since until stops at its limit without failing.
            assertTrue(done[0]);
        }
    }

    /** Sets every hour's temperature of a city in the server's data copy. */
    /** Keeps only the given days of a city's daily forecast in the server's data copy. */
    private void keepDays(String areaCode, String... days) throws IOException {
        Path file = data.resolve("daily.tsv");
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            // A limit of -1 keeps trailing empty fields, so the column count is preserved.
            String[] f = line.split("\t", -1);
            // Lines of other cities are kept as read; for areaCode, only rows whose day column is
            // one of days, such as "+0", remain.
            if (!f[0].equals(areaCode) || List.of(days).contains(f[1])) out.add(line);
        }
        Files.write(file, out, StandardCharsets.UTF_8);
    }

    private void setTemp(String areaCode, int temp) throws IOException {
        Path file = data.resolve("hourly.tsv");
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t", -1);
            if (f[0].equals(areaCode)) {
                // The fifth column holds the hour's temperature; the row is rejoined with the same
                // tabs.
                f[4] = String.valueOf(temp);
                line = String.join("\t", f);
            }
            out.add(line);
        }
        Files.write(file, out, StandardCharsets.UTF_8);
    }
}
