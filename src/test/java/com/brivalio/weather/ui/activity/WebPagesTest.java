/*
 * Starts the warning and life-index web pages with the extras the weather page sends. It checks
 * the loaded URL and the JsBridge registered on the WebView under the name android. The bridge
 * must return the area code and coordinates taken from the intent.
 */
package com.brivalio.weather.ui.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.brivalio.weather.utils.LifeIndexUtil;
import com.garrilix.common.webview.JsBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A warning and a life index open the server's page, and the page can ask for the city. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    private String base() {
        // Base of the local test server's URLs, rebuilt from its port on each call.
        return "http://127.0.0.1:" + app.server.port();
    }

    /** The extras the weather page puts on the intent when its warning or life item is tapped. */
    private Intent page(Class<?> activity, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra("title", "预警信息").putExtra("url", url)
                .putExtra("lonlat", "114.058,22.543").putExtra("areaCode", "440300");
    }

    @Test
    public void warningOpensItsPageWithTitleAndCity() {
        String url = base() + "/web/alarm?areacode=440300";
        app.start(page(WebAlarmActivity.class, url));
        assertNotNull(app.dump(), app.find("预警信息"));
        WebView web = (WebView) app.find("jl_web_view");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // getJavascriptInterface returns the object the page registered under "android", the name
        // the page's scripts call.
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("android");
        assertEquals("440300", bridge.getCurAreaCode());
        assertEquals("114.058,22.543", bridge.getLonlat());
    }

    @Test
    public void lifeIndexOpensTheLifePageOfThatIndex() {
        // The life URL is built from the UV index's type, which must come out as "uv" for the
        // loaded URL to match.
        String url = base() + "/web/index" + "?type=" + LifeIndexUtil.getLifeIndex("紫外线指数").getType();
        app.start(page(WebLifeActivity.class, url));
        WebView web = (WebView) app.find("jl_web_view");
        assertEquals(base() + "/web/index?type=uv", shadowOf(web).getLastLoadedUrl());
        assertEquals("440300", ((JsBridge) shadowOf(web).getJavascriptInterface("android")).getCurAreaCode());
    }
}
