package com.zenvotia.agent.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zenvotia.agent.R;
import com.zenvotia.base.HostActivity;
import com.zenvotia.module.webapi.widget.DWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.net.constant.ServerHost;
import app.router.UrlRouter;
import app.tracking.UserInfoCache;
import app.ui.activity.LaunchController;
import stubserver.AppServers;
import router.RouterApp;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private AppServers servers;

    @Before
    public void open() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        LaunchController.getInstance().setLaunchState(1);
        Robolectric.buildActivity(HostActivity.class).setup();
        RouterApp.useCurrentApplication();
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }

    /** What the app does for a web address: the router opens the web page, as the host starts it. */
    private WebActiviy openPage(String url) {
        UrlRouter.openUrl(url);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActiviy.class.getName(), started.getComponent().getClassName());
        WebActiviy page = Robolectric.buildActivity(WebActiviy.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aWebAddressOpensTheWebPageWhichLoadsIt() {
        WebActiviy page = openPage("https://pages.example/plan?id=3");
        DWebView web = page.findViewById(com.zenvotia.module.webapi.R.id.webapi_web_view);
        assertEquals("https://pages.example/plan?id=3", shadowOf((WebView) web).getLastLoadedUrl());
    }

    @Test
    public void theErrorViewsBackButtonLeavesThePage() {
        WebActiviy page = openPage("https://pages.example/broken");
        page.findViewById(R.id.tv_pmc_goback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePageAsksWhetherTheUserIsSignedIn() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", "tok-web");
        UserInfoCache.saveUserInfo(user);
        WebActiviy page = openPage("https://pages.example/mine");
        ShadowWebView web = shadowOf((WebView) page.findViewById(com.zenvotia.module.webapi.R.id.webapi_web_view));

        Object bridge = web.getJavascriptInterface("SDNativeBridge");
        JSONObject ask = new JSONObject().put("id", "3").put("from", "0")
                .put("params", new JSONObject().put("module", "auth").put("method", "isLogin").put("data", new JSONObject()));
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, ask.toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(web.getLastEvaluatedJavascript().contains("\"isLogin\":\"1\""));
    }
}
