package com.brivalio.weather.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.brivalio.weather.utils.ChannelCategoriesKt;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16: a news tab shows the news feed's view for its channel. */
@RunWith(RobolectricTestRunner.class)
public class NewsTypeListFragmentTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void newsTabShowsTheFeedView() {
        int channel = ChannelCategoriesKt.getCategory(1).getChannelId();
        assertEquals(1021, channel);
        app.start(BaseReplaceFragmentActivity.Companion.createIntent(
                NewsTypeListFragment.Companion.newInstance(channel), RuntimeEnvironment.getApplication()));
        ViewGroup list = (ViewGroup) app.find("content");
        assertTrue(app.dump(), contains(list, CpuAdView.class));
    }

    private static boolean contains(View v, Class<?> type) {
        if (type.isInstance(v)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), type)) return true;
            }
        }
        return false;
    }
}
