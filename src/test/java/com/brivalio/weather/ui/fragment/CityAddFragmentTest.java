/*
 * Adds cities for one uid through the add-city page and checks the server's saved list after each
 * add. openAddCity hosts the page and waits for the hot grid. savedCities asks a new
 * CityManageViewModel for the list, so every check reads the server rather than the page. Two
 * tests go through the full app launch instead, where the first-run flow decides which screen
 * shows. The location property is cleared after each test because the locating test sets it.
 */
package com.brivalio.weather.ui.fragment;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.LocationClient;
import com.brivalio.weather.viewmodel.CityAddViewModel;
import com.brivalio.weather.viewmodel.CityManageViewModel;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.tq.CityItemBean;
import com.garrilix.common.model.callshow.BaseRequestModel;
import com.garrilix.common.network.mvvm.QdRequest;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.splash.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppDriver;
import unnamed.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user's start on the add-city screen; adding a city by search, hot grid, province walk and location. */
@RunWith(RobolectricTestRunner.class)
public class CityAddFragmentTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        // The location SDK's privacy consent is set before any locating can start.
        LocationClient.setAgreePrivacy(true);
        // All tests in this class share this uid on the server.
        AppInfo.getInstance().setUid("city-user");
    }

    @After
    public void tearDown() {
        System.clearProperty("weather.location");
        app.stop();
    }

    private CityAddViewModel openAddCity() {
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(new CityAddFragment(), RuntimeEnvironment.getApplication()));
        app.waitUntil(() -> app.find("深圳市") != null);
        // The view model is taken from the fragment actually shown, not from the instance passed
        // in.
        return ((CityAddFragment) shownFragment()).getMViewModel();
    }

    private Object shownFragment() {
        return ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(0);
    }

    /** The user's cities as the city manager loads them from the server. */
    private List<CityItemBean> savedCities() {
        CityManageViewModel vm = new CityManageViewModel();
        vm.requestDefCityInfo();
        app.waitUntil(() -> vm.getDefCityInfo().getValue() != null);
        return vm.getDefCityInfo().getValue().getMoRenList();
    }

    private List<String> names(List<CityItemBean> cities) {
        List<String> names = new ArrayList<>();
        for (CityItemBean c : cities) names.add(c.getName());
        return names;
    }

    @Test
    public void newUserWithoutCityHasTheListClearedAndLandsOnAddCityWithoutBack() {
        boolean[] added = {false};
        // A city is saved for the user on the server before launch, so the test can show that
        // launch leaves the saved list empty.
        new QdRequest().addCity("深圳市", "440300", "CN440300", new QdRequest.ResponseCallback<BaseRequestModel>() {
            public void onSuccess(BaseRequestModel data, int code, String msg) {
                added[0] = true;
            }

            public void onFailed(boolean netError, int code, String msg) {
            }
        });
        app.waitUntil(() -> added[0]);
        app.launch();
        // The full startup path runs before the shown page is read.
        app.waitFor(40000);
        CityAddFragment page = (CityAddFragment) shownFragment();
        assertEquals(View.GONE, page.getMDatabind().searchIcon.getVisibility());
        assertTrue(savedCities().isEmpty());
        // The page opens on the hot cities and provinces; a search without a match says so, and back leaves the search.
        assertTrue(page.getMDatabind().hotCityList.isShown() && page.getMDatabind().searchResultList.isShown());
        app.type("inputEt", "xyz");
        // The empty-state text shows at once, before the server answers. The no-match text arrives
        // later.
        assertNotNull(app.find("暂无数据"));
        app.waitUntil(() -> app.find("未搜索到相关城市") != null);
        assertFalse(page.getMDatabind().hotCityList.isShown());
        app.back();
        assertTrue(app.dump(), page.getMDatabind().hotCityList.isShown());
    }

    @Test
    public void searchByPartOfNameAddsTheTappedCity() {
        CityAddViewModel vm = openAddCity();
        // The page opens with a prompt offering 去开启 and 取消. Declining it frees the search field
        // and the grid for use.
        app.tap("取消");
        app.type("inputEt", "杭");
        // A district of the city appearing is the sign that results for the single character have
        // arrived.
        app.waitUntil(() -> app.find("上城区") != null);
        app.tap("杭州市");
        app.waitUntil(() -> vm.getAddCityModel().getValue() != null);
        assertEquals(List.of("杭州市"), names(savedCities()));
    }

    @Test
    public void hotCityIsAddedWithOneTap() {
        CityAddViewModel vm = openAddCity();
        app.tap("取消");
        app.tap("深圳市");
        // A hot-grid add reports on its own LiveData, separate from a search add.
        app.waitUntil(() -> vm.getAddHotCityModel().getValue() != null);
        assertEquals(List.of("深圳市"), names(savedCities()));
    }

    @Test
    public void newUserWalksAProvinceDownToTheAddedDistrictAndReachesTheMainScreen() {
        // as agreeing on first run does: locating starts at once, and fails without a place
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.launch();
        app.waitFor(40000);
        app.tap("浙江省");
        app.waitUntil(() -> app.find("杭州市") != null);
        app.tap("杭州市");
        app.waitUntil(() -> app.find("西湖区") != null);
        app.tap("西湖区");
        // Adding a district is what moves a new user on to the main screen.
        app.waitUntil(() -> app.current() instanceof MainActivity);
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals(List.of("西湖区"), names(savedCities()));
    }

    @Test
    public void locatingAddsTheLocatedCity() {
        // The fields are in order: latitude, longitude, province, city, district, street.
        System.setProperty("weather.location", "30.259,120.130,浙江省,杭州市,西湖区,龙井路");
        CityAddViewModel vm = openAddCity();
        app.tap("去开启");
        app.waitUntil(() -> vm.getSetDefCityModel().getValue() != null);
        List<CityItemBean> cities = savedCities();
        assertEquals(1, cities.size());
        assertEquals(1, cities.get(0).isDingwei());
        // The city is stored as longitude then latitude, with 120.130 written as 120.13.
        assertEquals("120.13,30.259", cities.get(0).getLonlat());
    }

    @Test
    public void blankSearchSendsNoRequest() throws InterruptedException {
        CityAddViewModel vm = openAddCity();
        app.tap("取消");
        app.find("inputEt").requestFocus();
        ((EditText) app.find("inputEt")).setText("   ");
        // Over a second of real time and half a second of looper time pass, enough for a search on
        // blank text to have been sent. Neither the result nor the failure is set.
        Thread.sleep(1200);
        app.waitFor(500);
        assertNull(vm.getSearchCityResult().getValue());
        assertNull(vm.getSearchCityFail().getValue());
    }
}
