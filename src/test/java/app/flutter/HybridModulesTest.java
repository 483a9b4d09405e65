/*
 * Drives the native modules that the app registers on the Flutter engine by calling them over
 * method channels as the Dart pages do, then checks their effects on preferences, started
 * activities, toasts, dialogs, the gallery and the test servers. The Program rule opens the main
 * activity and supplies the engine and servers, which the @Before method copies into fields. Calls
 * that expect an answer go through DartSide.hybrid or DartSide.call, which poll the main looper
 * until the reply arrives; fire-and-forget calls go through send. WeChatProvider records the
 * queries the WeChat SDK makes to launch a mini program.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.dialog.SDHz2BtnDialog;
import com.zenvotia.agent.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.hybrid.DartSide;
import app.hybrid.Program;
import app.share2.WeChatShareTest;
import app.storage.AnalyticsHub;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import stubserver.AppServers;

/** The native modules and channels the hub registers on an engine, called as the Dart pages call them. */
@RunWith(RobolectricTestRunner.class)
public class HybridModulesTest {
    @Rule
    public final Program program = new Program();
    private AppServers servers;
    private FlutterEngine engine;
    private MainActivity main;

    /** Stands in for WeChat's provider, through which the SDK launches a mini program. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read what the provider saw after Robolectric has built the
         * instance; a test clears it before registering the provider because it outlives each
         * instance.
         */
        public static final List<String> launched = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            // Records the last path segment as the launch action, followed by the selection
            // arguments; the null cursor is what the SDK gets back.
            launched.add(uri.getLastPathSegment() + " " + Arrays.asList(args));
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void openTheMainPage() throws Exception {
        main = (MainActivity) program.main();
        servers = program.servers;
        engine = program.engine();
    }

    /** Sends as Dart does when it does not wait for an answer. */
    private void send(String module, String method, Object params) {
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), "sd_hybrid_channel_send")
                .invokeMethod("send", DartSide.request(module, method, params));
        // invokeMethod is given no result callback here, so idling the main looper is what lets
        // the native handler run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dartReadsTheCompanyIdTheAppKeeps() throws Exception {
        AnalyticsHub.getInstance().getMmkvStore().putString("com_id", "C-17");
        Map<?, ?> answer = DartSide.hybrid(engine, "sdUat", "getComId", null);
        // An error of 0 with the stored com_id as data is the success shape a hybrid module
        // returns.
        assertEquals(0, answer.get("error"));
        assertEquals("C-17", answer.get("data"));
    }

    @Test
    public void revokingTheAgreementForgetsTheConsentAndEndsTheProcess() {
        // Clearing first makes wasKilled reflect only the kill caused by this revoke.
        ShadowProcess.clearKilledProcesses();
        send("revokeChannel", "revokeAgreement", new HashMap<>());

        // getBoolean defaults to true here, so a false result proves the key was actually written
        // as false, not merely absent.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).getBoolean("agree", true));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("cache_config", Context.MODE_PRIVATE).getBoolean("is_installed", true));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void dartGoesBackToTheMainPageClearingTheStack() throws Exception {
        // The module answers true, and the activity it starts carries the "/main" route and
        // FLAG_ACTIVITY_CLEAR_TASK so earlier pages are dropped.
        assertEquals(true, DartSide.hybrid(engine, "pageStack", "main", null).get("data"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/main", started.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void dartOpensAMiniProgramInWeChatOrSaysWeChatIsMissing() throws Exception {
        Map<String, Object> applet = new HashMap<>();
        applet.put("appletId", "gh_0a1b2c");
        send("wechat", "jumpApplet", applet);
        // With WeChat not installed, the jump ends in a toast instead of a launch.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        WeChatShareTest.installWeChat();
        WeChatProvider.launched.clear();
        // Registering under this authority is what lets the SDK's query reach WeChatProvider.
        Robolectric.buildContentProvider(WeChatProvider.class).create("com.tencent.mm.sdk.comm.provider");
        assertEquals(0, DartSide.hybrid(engine, "wechat", "jumpApplet", applet).get("error"));
        assertEquals(1, WeChatProvider.launched.size());
        // The recorded entry is the assertion message so a mismatch shows what was sent; the
        // pattern expects the applet id as the second argument and 0 as the fourth.
        assertTrue(WeChatProvider.launched.get(0), WeChatProvider.launched.get(0).matches("launchWXMiniprogram \\[.*, gh_0a1b2c, .*, 0, .*\\]"));
    }

    /** Dart's batch download of the pictures at these server paths; returns Dart's answer. */
    private Map<?, ?> downloadPictures(String... paths) throws InterruptedException {
        ArrayList<String> urls = new ArrayList<>();
        for (String path : paths) {
            // The paths become absolute URLs on the running test server, so the downloads are real
            // HTTP requests.
            urls.add(servers.url() + path);
        }
        Map<String, Object> batch = new HashMap<>();
        batch.put("batch_down_pics", urls);
        batch.put("posterid", "poster-5");
        return DartSide.hybrid(engine, "batch_down", "down_pics", batch);
    }

    @Test
    public void batchDownloadedPicturesGoToTheGalleryThenTheUserIsToldLoadingEndsAndTheShareIsCounted() throws Exception {
        // Signing in matters because the share is counted under a key built from the mobile
        // number, "sk-13600000004".
        program.signIn("13600000004");
        byte[] png = Program.picture();
        servers.storedObjects.put("/pics/1.png", png);
        servers.storedObjects.put("/pics/2.png", png);

        // Dart's one answer comes once both are saved.
        assertEquals(0, downloadPictures("/pics/1.png", "/pics/2.png").get("error"));
        // The two-button dialog appears only after the saves, so the gallery check that follows
        // waits for it.
        DartSide.await(() -> ShadowDialog.getLatestDialog() instanceof SDHz2BtnDialog);
        try (Cursor gallery = main.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // One gallery row per picture, so two.
            assertEquals(2, gallery.getCount());
        }
        assertFalse(main.loadingDialog.isShowing());
        // The share is counted on the server for the user's share key.
        DartSide.await(() -> Integer.valueOf(1).equals(servers.shareCounts.get("sk-13600000004")));
    }

    @Test
    public void aBatchWithAPictureThatCannotLoadAnswersOnceAndEndsWithoutTheDialog() throws Exception {
        byte[] png = Program.picture();
        servers.storedObjects.put("/pics/1.png", png);

        // One missing picture makes the whole batch answer with error 1.
        assertEquals(1, downloadPictures("/pics/1.png", "/pics/missing.png").get("error"));
        // The batch ends (a second answer would throw on the main thread) without telling the user it is saved.
        DartSide.await(() -> !main.loadingDialog.isShowing());
        // The save-complete dialog must not appear after a failed batch.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SDHz2BtnDialog);
    }

    @Test
    public void theAppVersionComesFromThePackage() throws Exception {
        Map<?, ?> answer = (Map<?, ?>) DartSide.call(engine, "sd-device-info", DartSide.method("getAppVersion", null));
        // The version is read from the package, which is "1.0" in the test build.
        assertEquals("1.0", answer.get("result"));
    }

    @Test
    public void anEventDartReportsReachesTheLog() throws Exception {
        Map<String, Object> custom = new HashMap<>();
        custom.put("productId", "P-3");
        Map<String, Object> report = new HashMap<>();
        report.put("reportType", "click");
        report.put("elementCode", "ProductCard");
        report.put("customParams", custom);
        report.put("immediatelySend", true);
        // immediatelySend is set so the event is sent at once rather than held back, letting the
        // wait below see it on the server.
        DartSide.call(engine, "sd-report", DartSide.method("report", report));

        // The server's event log is searched as text for the element code and then for the custom
        // productId value.
        DartSide.await(() -> String.valueOf(servers.eventLogs).contains("ProductCard"));
        assertTrue(String.valueOf(servers.eventLogs).contains("P-3"));
    }

    @Test
    public void aWeChatSignInAnswersDartWithTheAuthorizationCode() throws Exception {
        WeChatShareTest.installWeChat();
        // The holder stays empty until the WeChat response arrives, because the sign-in answers
        // only after WeChat replies.
        Object[] sent = DartSide.send(engine, "sd-thirdlogin", "invoke", DartSide.method("wx", null));
        SendAuth.Req req = new SendAuth.Req();
        // The authorization request is rebuilt from the extras of the activity the SDK started, to
        // check the scope it asked for.
        req.fromBundle(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-3";
        // Delivering an ERR_OK response with a code to WXEntryActivity is what completes the
        // pending Dart call.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        DartSide.await(() -> sent[0] != null);
        Map<?, ?> answer = (Map<?, ?>) ((Map<?, ?>) sent[0]).get("result");
        assertEquals("wx-code-3", answer.get("code"));
        // ErrCode 0 in the answer matches ERR_OK from the response.
        assertEquals(0, answer.get("ErrCode"));
    }
}
