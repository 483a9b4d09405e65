/*
 * Each test launches the program to its main page and then plays either Dart or a web page asking
 * native code for something. It checks what the host shows or starts in answer. Dart's side goes
 * through Flutter channels on the program's engine. A page's side goes through JavaScript
 * interfaces on the commission dialog's web view, called by reflection because their classes are
 * not visible here. Idling the main looper after each call lets posted work finish before the
 * assertions read its results.
 */
package com.zenvotia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zenvotia.agent.dialog.CommissionRateDialog;
import com.zenvotia.agent.setting.PermissionActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.hybrid.DartSide;
import app.hybrid.Program;
import app.share2.WeChatShareTest;
import io.flutter.plugin.common.MethodChannel;

/** The main container's jobs, asked for by Dart on the program's engine after the launch. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    @Rule
    public final Program program = new Program();

    @Before
    public void openTheMainPage() throws Exception {
        program.main();
    }

    /** What the page's script does: posts a message to the bridge that the app added to its web view. */
    private static void postFromPage(ShadowWebView page, JSONObject message) throws Exception {
        Object bridge = page.getJavascriptInterface("SDNativeBridge");
        // The interface's class is unknown at compile time, so postMessage is looked up by name
        // with one String argument, and the message goes in as JSON text.
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.invoke(bridge, message.toString());
        // Runs the work the bridge posted to the main thread, so the page has been answered before
        // the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dart asks the main page for the commission page, as its product page does. */
    private CommissionRateDialog openCommissionPage() {
        Map<String, Object> page = new HashMap<>();
        page.put("title", "佣金设置");
        page.put("url", "https://pages.example/commission");
        // The channel answers nothing: Dart sends and does not wait.
        new MethodChannel(program.engine().getDartExecutor().getDartMessenger(), "sd_hybrid_channel_send")
                .invokeMethod("send", DartSide.request("product_commission_module", "product_commission_method", page));
        shadowOf(Looper.getMainLooper()).idle();
        // The commission page opens as a dialog, so the latest dialog the shadow recorded is the
        // one this request opened.
        return (CommissionRateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void dartOpensTheCommissionPageWhoseWebPageSharesToWeChat() throws Exception {
        CommissionRateDialog dialog = openCommissionPage();
        assertTrue(dialog.isShowing());
        assertEquals("佣金设置", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ShadowWebView web = shadowOf(dialog.webView);
        assertEquals("https://pages.example/commission", web.getLastLoadedUrl());

        WeChatShareTest.installWeChat();
        JSONObject link = new JSONObject().put("title", "Plan").put("url", "https://pages.example/plan");
        // ext carries the link as a JSON string rather than as a nested object.
        JSONObject share = new JSONObject().put("platform", "wxChat").put("type", "web").put("ext", link.toString());
        // The message carries id 7 for matching the answer, from 0, and params that name module
        // share, method share and the share data.
        postFromPage(web, new JSONObject().put("id", "7").put("from", "0")
                .put("params", new JSONObject().put("module", "share").put("method", "share").put("data", share)));

        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals("https://pages.example/plan", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The bridge answers the page by evaluating script that calls nativeCallJS.
        assertTrue(web.getLastEvaluatedJavascript().contains("nativeCallJS"));
    }

    @Test
    public void aPermissionThatThePageHasByDefaultGetsOneAnswerGranted() throws Exception {
        ShadowWebView web = shadowOf(openCommissionPage().webView);
        // Asks for the stepCount permission, which must come back granted as "1".
        postFromPage(web, new JSONObject().put("id", "9").put("from", "0").put("params", new JSONObject()
                .put("module", "base").put("method", "permissionRequest").put("data", new JSONObject().put("name", "stepCount"))));

        // A second answer, the bridge callback's refusal, would come last.
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("\"granted\":\"1\""));
    }

    @Test
    public void aDsBridgeCallToAMethodTheAppLacksIsRefused() throws Exception {
        ShadowWebView web = shadowOf(openCommissionPage().webView);
        Object dsBridge = web.getJavascriptInterface("_dsbridge");
        Method call = dsBridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the reflective call go through even if the declaring class is not
        // public.
        call.setAccessible(true);
        // A call to a method the bridge does not have returns JSON text whose code is -1.
        assertEquals(-1, new JSONObject((String) call.invoke(dsBridge, "noSuchMethod", "{}")).getInt("code"));
    }

    @Test
    public void dartOpensThePermissionPageWhoseSwitchesShowWhatIsGranted() throws Exception {
        Map<String, Object> route = new HashMap<>();
        route.put("pageName", "agent://native/page/permissionSetting");
        // Dart pushes a native route through the flutter_boost channel, and the permission page
        // then opens as a new activity.
        new MethodChannel(program.engine().getDartExecutor().getDartMessenger(), "flutter_boost").invokeMethod("pushNativeRoute", route);

        // The camera is granted before follow() returns the permission page, and the page's first
        // switch shows that grant as selected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionActivity page = (PermissionActivity) program.follow();
        assertTrue(page.tv_switch1.isSelected());
        assertFalse(page.tv_switch4.isSelected());
        // Tapping the fourth switch, which is not granted, starts the system's details page for
        // the app.
        page.tv_switch4.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }
}
