/*
 * Drives the web page end to end under Robolectric. Each test starts the main page through the
 * Program rule, opens a URL with the router and takes the resulting WebActiviy from
 * program.follow(). The tests then check four things: the URL the web view loaded, a back-button
 * click, and two JavaScript bridge calls sent as JSON to the SDNativeBridge interface. Their
 * answers show up as evaluated JavaScript or as a dialog. The main looper is idled after each step
 * that posts work, so the assertions see its effects.
 */
package com.zenvotia.agent.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.SDTrusteeshipDialog;
import com.zenvotia.module.webapi.widget.DWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.hybrid.Program;
import app.router.UrlRouter;
import app.share2.WeChatShareTest;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Rule
    public final Program program = new Program();

    @Before
    public void openTheMainPage() throws Exception {
        program.main();
    }

    /** What the app does for a web address: the router opens the web page, as the host starts it. */
    private WebActiviy openPage(String url) throws Exception {
        UrlRouter.openUrl(url);
        // The cast fails the test if the router opened anything other than WebActiviy.
        WebActiviy page = (WebActiviy) program.follow();
        // Runs the queued main-looper tasks so the page's load work is done before the web view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aWebAddressOpensTheWebPageWhichLoadsIt() throws Exception {
        WebActiviy page = openPage("https://pages.example/plan?id=3");
        DWebView web = page.findViewById(com.zenvotia.module.webapi.R.id.webapi_web_view);
        // The shadow records the URL given to loadUrl, so the router's address, query string
        // included, must reach the web view unchanged.
        assertEquals("https://pages.example/plan?id=3", shadowOf((WebView) web).getLastLoadedUrl());
    }

    @Test
    public void theErrorViewsBackButtonLeavesThePage() throws Exception {
        WebActiviy page = openPage("https://pages.example/broken");
        page.findViewById(R.id.tv_pmc_goback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePageAsksWhetherTheUserIsSignedIn() throws Exception {
        program.signIn("13600000040");
        WebActiviy page = openPage("https://pages.example/mine");
        ShadowWebView web = shadowOf((WebView) page.findViewById(com.zenvotia.module.webapi.R.id.webapi_web_view));

        // getJavascriptInterface returns a plain Object, so postMessage is reached through
        // reflection.
        Object bridge = web.getJavascriptInterface("SDNativeBridge");
        // Bridge messages carry an id, a from field and params naming the module, the method and
        // the data.
        JSONObject ask = new JSONObject().put("id", "3").put("from", "0")
                .put("params", new JSONObject().put("module", "auth").put("method", "isLogin").put("data", new JSONObject()));
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, ask.toString());
        shadowOf(Looper.getMainLooper()).idle();

        // The reply comes back as evaluated JavaScript, and after signIn, isLogin is expected as
        // the string 1.
        assertTrue(web.getLastEvaluatedJavascript().contains("\"isLogin\":\"1\""));
    }

    @Test
    public void thePageOpensTheTrusteeshipSheetWhoseWeChatEntrySharesToMoments() throws Exception {
        WeChatShareTest.installWeChat();
        WebActiviy page = openPage("https://pages.example/trust");
        ShadowWebView web = shadowOf((WebView) page.findViewById(com.zenvotia.module.webapi.R.id.webapi_web_view));
        JSONObject link = new JSONObject().put("platform", "wxCircle").put("type", "web")
                .put("ext", new JSONObject().put("title", "托管").put("url", "https://pages.example/trust/share"));
        JSONObject share = new JSONObject().put("title", "托管").put("shareArray", new JSONArray().put(link));
        Object bridge = web.getJavascriptInterface("SDNativeBridge");
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, new JSONObject().put("id", "5").put("from", "0")
                .put("params", new JSONObject().put("module", "page").put("method", "trusteeship").put("data", share)).toString());
        shadowOf(Looper.getMainLooper()).idle();

        // getLatestDialog returns the last dialog shown, so the cast fails if something other than
        // the trusteeship sheet appeared last.
        SDTrusteeshipDialog sheet =
                (SDTrusteeshipDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.wx_circle_share).performClick();
        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        // The wxCircle entry must target the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("https://pages.example/trust/share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }
}
