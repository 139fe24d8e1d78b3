/*
 * Saves cities on the server through CityAddViewModel, opens the city manager, and drives its
 * rows: setting the default, entering edit mode, deleting, reordering through the drag callback,
 * and its limits. tapInRow climbs from a city's text up to its row, so a button is clicked in
 * exactly that row. names reads the server's list again each time and stars the default city, so
 * every check compares server state.
 */
package com.brivalio.weather.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.adapter.CityManageItemAdapter;
import com.brivalio.weather.viewmodel.CityAddViewModel;
import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.viewmodel.CityManageViewModel;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.tq.CityItemBean;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppDriver;
import unnamed.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The city manager lists the saved cities with weather, sets the default one, deletes in edit mode; its rules. */
@RunWith(RobolectricTestRunner.class)
public class CityManageFragmentTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        ((AppContext) RuntimeEnvironment.getApplication()).initAppCore();
        AppInfo.getInstance().setUid("manage-user");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Adds the cities (name, id_key) as the add-city screen does. */
    private void addCities(String... namesAndKeys) {
        // Arguments come in name and id_key pairs. An odd count reads past the end of the array.
        for (int i = 0; i < namesAndKeys.length; i += 2) {
            CityAddViewModel vm = new CityAddViewModel();
            // The third argument is the id_key with "CN" in front, so 440100 gives CN440100.
            vm.requestAddCity(namesAndKeys[i], namesAndKeys[i + 1], "CN" + namesAndKeys[i + 1]);
            app.waitUntil(() -> vm.getAddCityModel().getValue() != null);
        }
    }

    private CityManageFragment openManager(String shown) {
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(new CityManageFragment(), RuntimeEnvironment.getApplication()));
        app.waitUntil(() -> app.find(shown) != null);
        return (CityManageFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(0);
    }

    private List<CityItemBean> savedCities() {
        CityManageViewModel vm = new CityManageViewModel();
        vm.requestDefCityInfo();
        app.waitUntil(() -> vm.getDefCityInfo().getValue() != null);
        return vm.getDefCityInfo().getValue().getMoRenList();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // The default city is marked with a star, so 杭州市 set as default reads 杭州市*.
        for (CityItemBean c : savedCities()) names.add(c.getName() + (c.isTixing() == 1 ? "*" : ""));
        return names;
    }

    /** Taps the view of the given id in the row showing the city, once the list is laid out. */
    private void tapInRow(String city, int id) {
        app.waitFor(100);
        // From the city's text, the loop climbs until the parent is the RecyclerView, so row is
        // the whole item and findViewById stays inside it.
        View row = app.find(city);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(id).performClick();
        app.settle();
    }

    @Test
    public void listsSetsDefaultAndDeletesInEditMode() {
        addCities("广州市", "440100", "深圳市", "440300", "杭州市", "330100");
        CityManageFragment manager = openManager("杭州市");
        // 广州市's row shows today's range (daily.tsv, 440100 +0), not tomorrow's.
        assertEquals(app.dump(), "12～22°", String.valueOf(((TextView) app.find("tempTv")).getText()));

        tapInRow("杭州市", R.id.setCityBtn);
        // 杭州市 was added third, so it sits at index 2 of the server's list.
        app.waitUntil(() -> manager.getMViewModel().getDefCityInfo().getValue().getMoRenList().get(2).isTixing() == 1);
        assertEquals(List.of("广州市", "深圳市", "杭州市*"), names());

        // The same button enters and leaves edit mode, hence one click before the deletes and one
        // after.
        manager.getMDatabind().locateIv.performClick();
        tapInRow("广州市", R.id.delIv);
        tapInRow("深圳市", R.id.delIv);
        manager.getMDatabind().locateIv.performClick();
        app.waitUntil(() -> names().size() == 1);
        assertEquals(List.of("杭州市*"), names());
    }

    @Test
    public void aDraggedRowIsTheOneDeleted() {
        addCities("广州市", "440100", "深圳市", "440300", "杭州市", "330100");
        CityManageFragment manager = openManager("杭州市");
        manager.getMDatabind().locateIv.performClick();
        // Header views shift adapter positions, so list indexes 1 and 2 become head + 1 and head +
        // 2.
        int head = ((CityManageItemAdapter) manager.getMDatabind().cityRv.getAdapter()).getHeaderLayoutCount();
        // 深圳市 dragged below 杭州市, as the drag helper reports it in adapter positions.
        manager.accept(head + 1, head + 2);
        app.settle();
        tapInRow("深圳市", R.id.delIv);
        manager.getMDatabind().locateIv.performClick();
        app.waitUntil(() -> names().size() == 2);
        // startsWith is used because a name may carry the default star.
        assertFalse(String.join(",", names()), names().stream().anyMatch(n -> n.startsWith("深圳市")));
    }

    @Test
    public void lastCityIsNotDeleted() throws InterruptedException {
        addCities("深圳市", "440300");
        openManager("深圳市");
        app.tap("btnDelete");
        Thread.sleep(500);
        app.waitFor(500);
        assertEquals("必须保留一个城市！", ShadowToast.getTextOfLatestToast());
        // A single added city becomes the default, hence the star.
        assertEquals(List.of("深圳市*"), names());
    }

    @Test
    public void noAddScreenAtNineCities() {
        // Nine cities reach the limit. The add button must refuse with a toast and keep the
        // manager in front.
        addCities("广州市", "440100", "天河区", "440106", "越秀区", "440104", "深圳市", "440300", "南山区", "440305",
                "福田区", "440304", "杭州市", "330100", "西湖区", "330106", "上城区", "330102");
        CityManageFragment manager = openManager("上城区");
        manager.getMDatabind().addIv.performClick();
        app.waitFor(200);
        assertEquals("最多添加9个城市！", ShadowToast.getTextOfLatestToast());
        assertEquals(manager.requireActivity(), app.current());
    }
}
