/*
 * Opens a web page in WebActiviy through the router after consent, then plays the page's script
 * against the app. ask posts a module, a method and data to SDNativeBridge and returns the last
 * script the app evaluated, which is the page's answer. Because only the last script can be read,
 * tests compare the script before and after an event to tell that a new answer arrived. host and
 * controller are the main page's and the web page's activity controllers, kept so tests can move
 * them through the lifecycle. The stub servers hold files, tokens, accounts and event logs for the
 * tests that reach them.
 */
package com.zenvotia.agent.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zenvotia.agent.common.dialog.productShareDialog.ProductLandingShareDialog;
import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.common.dialog.SdCrmShareBottomDialog;
import com.zenvotia.agent.dialog.SDHz2BtnDialog;
import com.zenvotia.agent.common.dialog.fissionwx.FissionWxDialog;
import com.zenvotia.agent.MainApplication;
import com.zenvotia.agent.R;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.flutter.HybridModulesTest;
import app.hybrid.DartSide;
import app.hybrid.Program;
import app.share2.WeChatShareTest;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import app.storage.AnalyticsHub;
import app.tracking.UserInfoCache;
import stubserver.AppServers;

/** A web page's calls into the app through window.SDNativeBridge, and the answers it gets back. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    @Rule
    public final Program program = new Program();
    /**
     * Stub servers from the program: tests put files there and read back what the app sent.
     */
    private AppServers servers;
    /**
     * Controller of the main page opened after consent; it is stopped together with the web page
     * to put the app in the background.
     */
    private ActivityController<? extends Activity> host;
    /**
     * Controller of the web page's activity, used to pause, stop, restart and resume it.
     */
    private ActivityController<? extends Activity> controller;
    private WebActiviy page;
    /**
     * Shadow of the page's web view, used to reach its JavaScript interfaces and the last script
     * it evaluated.
     */
    private ShadowWebView web;

    /** The program started, consent given, on its main page; a web address opened through its router. */
    @Before
    public void open() throws Exception {
        servers = program.servers;
        // Gives consent, so the launch goes on to the main page.
        program.agree();
        // program.next() hands back the next started activity as a controller, and the first one
        // here is the main page.
        host = program.next();
        // Opening a web address through the router starts WebActiviy, which is taken next as
        // controller.
        app.router.UrlRouter.openUrl("https://pages.example/plan");
        controller = program.next();
        page = (WebActiviy) controller.get();
        // Runs the page's posted setup work before its web view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The web view's id comes from the web module's resources, not from the app's own.
        web = shadowOf((WebView) page.findViewById(com.zenvotia.module.webapi.R.id.webapi_web_view));
    }

    /** Posts a call as the page's script does and returns the script the app evaluates in answer. */
    private String ask(String module, String method, JSONObject data) throws Exception {
        Object bridge = web.getJavascriptInterface("SDNativeBridge");
        // The call is JSON with id 9 and from 0, and its params name the module, the method and
        // the data.
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, new JSONObject().put("id", "9").put("from", "0")
                .put("params", new JSONObject().put("module", module).put("method", method).put("data", data)).toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Returns whatever script was last evaluated, which is an earlier answer if this call
        // evaluated none.
        return web.getLastEvaluatedJavascript();
    }

    @Test
    public void thePageGoesBackOutOfTheApp() throws Exception {
        // goBack finishes the web page's activity.
        ask("page", "goBack", new JSONObject());
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePageTakesOverTheBackButtonUntilItLetsGo() throws Exception {
        // onPageBack registers the page for the back button, and its answer is kept so a later
        // answer can be told apart from it.
        String registered = ask("page", "onPageBack", new JSONObject());
        // While the page is registered, the title bar's back button calls into the page and leaves
        // the activity open.
        page.titlebar.getIvBack().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertNotEquals(registered, web.getLastEvaluatedJavascript());

        // offPageBack releases the back button, so the next press finishes the page.
        ask("page", "offPageBack", new JSONObject());
        page.titlebar.getIvBack().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePageSetsItsTitleHidesTheTitleBarAndGoesFullScreen() throws Exception {
        ask("page", "setPageTitle", new JSONObject().put("title", "我的计划"));
        assertEquals("我的计划", page.titlebar.getTvTitle().getText().toString());
        // hideTitleBar hides the title bar's root view.
        ask("titleBar", "control", new JSONObject().put("hideTitleBar", true));
        assertNotEquals(View.VISIBLE, page.titlebar.getRlRoot().getVisibility());
        // Full screen hides the title bar's status bar strip, and offFullScreen shows it again.
        ask("page", "onFullScreen", new JSONObject());
        assertNotEquals(View.VISIBLE, page.titlebar.getStatusBar().getVisibility());
        ask("page", "offFullScreen", new JSONObject());
        assertEquals(View.VISIBLE, page.titlebar.getStatusBar().getVisibility());
    }

    @Test
    public void thePageOpensTheAppsCustomerPageAndIsToldOfARouteItDoesNotKnow() throws Exception {
        // A clientmanager page route with customerNo=C-4 starts MainActivity on the Flutter route
        // /clientmanager, with customerNo C-4 as a parameter.
        String answer = ask("router", "navigateTo", new JSONObject().put("routeUrl", "zenvotia://shuidiagent/page/clientmanager?customerNo=C-4"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/clientmanager", started.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertEquals("C-4", ((Map<?, ?>) started.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM)).get("customerNo"));

        // An unknown page name yields an answer that differs from the answer to a known route.
        String refused = ask("router", "navigateTo", new JSONObject().put("routeUrl", "zenvotia://shuidiagent/page/nowhere"));
        assertNotEquals(answer, refused);
    }

    @Test
    public void thePageGetsTheSignedInUsersToken() throws Exception {
        // signIn returns the token, and getUserInfo must hand that same token to the page.
        String token = program.signIn("13600000030");
        assertTrue(ask("auth", "getUserInfo", new JSONObject()).contains("\"token\":\"" + token + "\""));
    }

    @Test
    public void thePageReadsTheSystemTheDeviceAndTheCompanyId() throws Exception {
        // The company id is read from the key-value store under com_id.
        AnalyticsHub.getInstance().getMmkvStore().putString("com_id", "C-9");
        assertTrue(ask("base", "getComId", new JSONObject()).contains("\"comId\":\"C-9\""));
        assertTrue(ask("base", "getSystemInfo", new JSONObject()).contains("\"screenWidth\""));
        assertTrue(ask("system", "getDeviceInfo", new JSONObject()).contains("\"brand\""));
    }

    @Test
    public void aCookieThePageSetsIsKeptForItsAddress() throws Exception {
        // The cookie is set for the given address in the platform's CookieManager.
        ask("cookie", "setCookie", new JSONObject().put("url", "https://pages.example").put("value", "city=sh"));
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie("https://pages.example")).contains("city=sh"));
    }

    @Test
    public void thePageHearsWhenItIsShownAgain() throws Exception {
        // The page registers for onPageShow, then is stopped and restarted; showing it again must
        // evaluate a new onPageShow script.
        String registered = ask("page", "onPageShow", new JSONObject());
        controller.pause().stop();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(registered, web.getLastEvaluatedJavascript());
        assertTrue(web.getLastEvaluatedJavascript().contains("onPageShow"));
    }

    @Test
    public void thePageSendsTheUserToTheAppStore() throws Exception {
        // The market intent's data must carry the app's package name.
        ask("base", "goToAppStore", new JSONObject());
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(market.getData()), String.valueOf(market.getData()).contains(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @Test
    public void aFileThePageNamesIsDownloadedOnceAndFoundThereTheNextTime() throws Exception {
        // Four bytes are stored at /docs/plan.pdf on the stub server.
        servers.storedObjects.put("/docs/plan.pdf", new byte[] {37, 80, 68, 70});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        JSONObject file = new JSONObject().put("fileUrl", servers.url() + "/docs/plan.pdf").put("fileName", "plan-7");
        // The success toast starts with this prefix and ends with the saved file's path.
        String saved = "下载文件成功，路径为:";

        ask("page", "fileDown", file);
        // Steps past the activity that the call starts before waiting for the toast.
        program.next();
        DartSide.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(saved));
        // The saved path is the toast text after the prefix: fileName plan-7 plus the address's
        // .pdf extension gives plan-7.pdf.
        File downloaded = new File(ShadowToast.getTextOfLatestToast().substring(saved.length()));
        assertEquals("plan-7.pdf", downloaded.getName());
        assertEquals(4, downloaded.length());

        // With the server's files removed, a second call must still succeed from the file already
        // on disk and toast the same path.
        servers.storedObjects.clear();
        ShadowToast.reset();
        ask("page", "fileDown", file);
        program.next();
        DartSide.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(saved + downloaded.getPath(), ShadowToast.getTextOfLatestToast());

        // A file whose address has no extension is named by its address.
        servers.storedObjects.put("/docs/report", new byte[] {1, 2});
        ShadowToast.reset();
        ask("page", "fileDown", new JSONObject().put("fileUrl", servers.url() + "/docs/report"));
        program.next();
        DartSide.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(saved));
        // The file saved under its address's name holds the two stored bytes.
        assertEquals(2, new File(ShadowToast.getTextOfLatestToast().substring(saved.length())).length());
    }

    @Test
    public void thePageOpensAMiniProgramInWeChatUnderTheAppsId() throws Exception {
        WeChatShareTest.installWeChat();
        HybridModulesTest.WeChatProvider.launched.clear();
        // A test provider at WeChat's provider authority records each mini-program launch it
        // receives.
        Robolectric.buildContentProvider(HybridModulesTest.WeChatProvider.class).create("com.tencent.mm.sdk.comm.provider");
        ask("page", "jumpApplet", new JSONObject().put("appletId", "gh_77").put("path", "pages/plan").put("miniprogramType", 2));
        // The launch must pass the app's WeChat id, applet gh_77, path pages/plan, type 2 and an
        // empty last argument.
        assertEquals(List.of("launchWXMiniprogram [" + MainApplication.WECHAT_APP_ID + ", gh_77, pages/plan, 2, ]"),
                HybridModulesTest.WeChatProvider.launched);
    }

    @Test
    public void thePageAsksFlutterPagesToRefreshTheCustomerListAndShowAUnionTab() throws Exception {
        final List<Object> received = new ArrayList<>();
        // Listens on the channel where native code sends to Dart, recording each message's method
        // name.
        new BasicMessageChannel<Object>(program.engine().getDartExecutor().getDartMessenger(), "sd_hybrid_channel_receive", StandardMessageCodec.INSTANCE)
                .setMessageHandler((message, reply) -> received.add(((Map<?, ?>) message).get("method")));
        ask("page", "refreshCustomerList", new JSONObject());
        ask("page", "jumpUnionPage", new JSONObject().put("index", 2));
        // refreshCustomerList goes to Dart under its own name, while jumpUnionPage arrives as
        // changeSegmentIndex.
        assertEquals(List.of("refreshCustomerList", "changeSegmentIndex"), received);
    }

    @Test
    public void aFileInputOnThePageGetsThePictureTheUserPicksFromTheAlbum() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebView view = page.findViewById(com.zenvotia.module.webapi.R.id.webapi_web_view);
        final List<Uri[]> chosen = new ArrayList<>();
        assertTrue(web.getWebChromeClient().onShowFileChooser(view, chosen::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        }));
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<View> album = new ArrayList<>();
        // The chooser is a dialog, and its album entry is found by its text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album,
                page.getString(R.string.file_choose_select_photo), View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        program.next();
        // Picking the album starts ACTION_GET_CONTENT for a result.
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = new File(page.getCacheDir(), "album.jpg");
        Files.write(picture.toPath(), Program.picture());
        // A picture written to the cache is returned to the page as the gallery's result, as a
        // file URI.
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, chosen.size());
        assertEquals(1, chosen.get(0).length);
        // The page receives exactly one URI, and it is a content URI rather than the file URI
        // handed back.
        assertTrue(chosen.get(0)[0].toString().startsWith("content://"));
    }

    @Test
    public void aPageThatAsksForSignInOrABoundMobileGetsTheUserOnceTheFlutterPageSucceeds() throws Exception {
        ask("auth", "login", new JSONObject());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The auth login call starts the Flutter /login page.
        assertEquals("/login", login.getStringExtra(FlutterBoostActivity.EXTRA_URL));

        // The Flutter login page keeps the signed-in user and reports its success.
        String token = program.signIn("13600000031");
        FlutterEngine engine = program.engine();
        Map<String, Object> success = new HashMap<>();
        success.put("isSuccess", true);
        // Dart reports success on the logincallback channel, and the page is then answered with
        // the signed-in user's token.
        DartSide.call(engine, "logincallback", DartSide.method("logincallback", success));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getLastEvaluatedJavascript().contains("\"token\":\"" + token + "\""));

        // Binding a mobile goes the same way, through the Flutter bind page.
        String signedIn = web.getLastEvaluatedJavascript();
        ask("auth", "bindMobile", new JSONObject());
        assertEquals("/login/bindmobilepage", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(FlutterBoostActivity.EXTRA_URL));
        // bindmobilecallback goes over the same logincallback channel, and the answer names
        // bindMobile and carries the token.
        DartSide.call(engine, "logincallback", DartSide.method("bindmobilecallback", success));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(signedIn, web.getLastEvaluatedJavascript());
        assertTrue(web.getLastEvaluatedJavascript().contains("bindMobile"));
        assertTrue(web.getLastEvaluatedJavascript().contains("\"token\":\"" + token + "\""));
    }

    /** WeChat is installed and offers to take a shared PDF. */
    private static void weChatTakesSharedPdfs() {
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        // Registers WeChat's share activity as the resolver for ACTION_SEND of application/pdf.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("application/pdf"), weChat);
    }

    @Test
    public void aFileThePageSharesIsDownloadedAndHandedToTheShareSheet() throws Exception {
        // Five bytes are stored at /docs/terms.pdf.
        servers.storedObjects.put("/docs/terms.pdf", new byte[] {37, 80, 68, 70, 45});
        weChatTakesSharedPdfs();

        // fileShare downloads the file and starts ACTION_SEND with a stream URI from the app's
        // sharefileprovider.
        ask("page", "fileShare", new JSONObject().put("fileUrl", servers.url() + "/docs/terms.pdf").put("fileName", "terms"));
        DartSide.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(page.getPackageName() + ".sharefileprovider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith("/terms.pdf"));
        // The copy is kept in a subfolder under filesDir/fileshare, and the first entry holds
        // terms.pdf with all five bytes.
        File[] kept = new File(page.getFilesDir(), "fileshare").listFiles();
        assertEquals(5, new File(kept[0], "terms.pdf").length());
    }

    @Test
    public void thePageOpensTheFissionSheetWhoseWeChatEntrySharesTheLinkAndBothAreTracked() throws Exception {
        WeChatShareTest.installWeChat();
        // Share events are tracked for a branch agent: the server keeps the account's record, and the page
        // has the app reload it after sign-in.
        Map<String, Object> agent = new HashMap<>();
        agent.put("userType", 2);
        agent.put("roleType", 2);
        agent.put("branch", "b-1");
        agent.put("workplace", "w-1");
        // The account record for 13600000005 gives userType 2, roleType 2, branch b-1 and
        // workplace w-1.
        servers.accounts.put("13600000005", agent);
        program.signIn("13600000005");
        // updateUserInfo makes the app reload the account, and the wait ends when the stored
        // accountinfo contains b-1.
        ask("page", "updateUserInfo", new JSONObject().put("update", true));
        DartSide.await(() -> String.valueOf(AnalyticsHub.getInstance().getMmkvStore().getString("accountinfo")).contains("b-1"));
        // The share entry's reportTrack names element S-77 with poster p-1, and dialogReport names
        // D-12 for the sheet itself.
        JSONObject link = new JSONObject().put("platform", "wxChat").put("type", "web")
                .put("ext", new JSONObject().put("title", "邀请").put("url", "https://pages.example/invite"))
                .put("reportTrack", new JSONObject().put("elementCode", "S-77").put("ext", "{\"posterId\":\"p-1\"}"));
        ask("page", "fissionShare", new JSONObject().put("imageUrl", "https://pages.example/invite.png").put("shareArray", new JSONArray().put(link))
                .put("dialogReport", new JSONObject().put("elementCode", "D-12")));

        FissionWxDialog sheet = (FissionWxDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The first WeChat entry shares the link to a chat session.
        sheet.findViewById(R.id.wx_share_linear_one).performClick();
        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://pages.example/invite", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The event logs must hold both element codes, the poster id and the agent's branch.
        DartSide.await(() -> String.valueOf(servers.eventLogs).contains("S-77") && String.valueOf(servers.eventLogs).contains("D-12"));
        assertTrue(String.valueOf(servers.eventLogs).contains("p-1"));
        assertTrue(String.valueOf(servers.eventLogs).contains("b-1"));
    }

    @Test
    public void thePageOpensTheProductPosterSheetWhoseWeChatEntrySharesThePoster() throws Exception {
        WeChatShareTest.installWeChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The poster names the product and one sale image, and the chat entry shares a picture.
        JSONObject poster = new JSONObject().put("productName", "安心保").put("productSale", new JSONArray().put("https://pages.example/p1.png"));
        JSONObject chat = new JSONObject().put("platform", "wxChat").put("type", "picture").put("ext", new JSONObject());
        ask("page", "productShare", new JSONObject().put("poster", poster).put("shareArray", new JSONArray().put(chat)));

        ProductLandingShareDialog sheet = (ProductLandingShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.wx_share_linear_one).performClick();
        program.next();
        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The image reaches WeChat as a content URI path.
        assertTrue(((WXImageObject) req.message.mediaObject).imagePath.startsWith("content://"));
    }

    @Test
    public void thePageOpensAnotherAppOrGivesWayToAnAppPage() throws Exception {
        // openUri starts ACTION_VIEW on the given address.
        ask("router", "openUri", new JSONObject().put("url", "https://maps.example/route?to=office"));
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://maps.example/route?to=office", other.getDataString());

        // redirectTo with an encoded flutterPath for plan and clearTask=1 finishes this page and
        // starts the Flutter route /plan with FLAG_ACTIVITY_CLEAR_TASK.
        ask("router", "redirectTo", new JSONObject().put("routeUrl",
                "zenvotia://shuidiagent/page/flutter?flutterPath=" + Uri.encode("flutter://plan") + "&clearTask=1"));
        assertTrue(page.isFinishing());
        Intent flutter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/plan", flutter.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertTrue((flutter.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aPictureThePageNamesIsSavedToTheGallery() throws Exception {
        byte[] png = Program.picture();
        servers.storedObjects.put("/pics/card.png", png);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // downImg saves the picture to MediaStore images, and the wait polls until exactly one row
        // exists.
        ask("page", "downImg", new JSONObject().put("imageUrl", servers.url() + "/pics/card.png"));
        program.next();
        DartSide.await(() -> {
            // Each cursor is closed after its check, and a null cursor counts as not yet saved.
            try (Cursor gallery = page.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
                return gallery != null && gallery.getCount() == 1;
            }
        });
    }

    @Test
    public void thePagesShareMenuOffersMomentsAndSharesTheLinkThere() throws Exception {
        WeChatShareTest.installWeChat();
        JSONObject moments = new JSONObject().put("platform", "wxCircle").put("type", "web")
                .put("ext", new JSONObject().put("title", "理赔指南").put("desc", "三步").put("url", "https://pages.example/claims"));
        // The share array holds only the moments entry.
        ask("share", "showShareMenu", new JSONObject().put("shareArray", new JSONArray().put(moments)));

        SdCrmShareBottomDialog menu = (SdCrmShareBottomDialog) ShadowDialog.getLatestDialog();
        // Only the moments entry is visible, because the array offers no chat entry.
        assertEquals(View.VISIBLE, menu.mLlWxCircleShare.getVisibility());
        assertNotEquals(View.VISIBLE, menu.mLlWxChatShare.getVisibility());
        menu.mLlWxCircleShare.performClick();
        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("理赔指南", req.message.title);
        assertEquals("https://pages.example/claims", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void theFamilyPageRenewsItsExpiredTokenAndClosesItself() throws Exception {
        program.signIn("13600000004");
        // SdAgentJsBridge is a second interface on the same web view, called by the family page.
        Object family = web.getJavascriptInterface("SdAgentJsBridge");

        // tokenExpired with TRUE renews the token and answers with window.renewToken, passing a
        // bb- token made of hex digits and dashes.
        family.getClass().getMethod("tokenExpired", String.class).invoke(family, "TRUE");
        DartSide.await(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("renewToken"));
        assertTrue(web.getLastEvaluatedJavascript().matches("javascript:window.renewToken\\('bb-[0-9a-f-]+'\\)"));

        // closeBaiBaoPage finishes the page, and the wait polls isFinishing.
        family.getClass().getMethod("closeBaiBaoPage").invoke(family);
        DartSide.await(page::isFinishing);
    }

    @Test
    public void theFamilyPageSharesAFileToWeChat() throws Exception {
        servers.storedObjects.put("/docs/policy.pdf", new byte[] {37, 80, 68, 70, 45, 49});
        weChatTakesSharedPdfs();
        Object family = web.getJavascriptInterface("SdAgentJsBridge");
        // The family bridge takes link, fileType and fileName as JSON text.
        String file = new JSONObject().put("link", servers.url() + "/docs/policy.pdf").put("fileType", "pdf").put("fileName", "policy").toString();

        // The page's script calls on the web view's own thread.
        Thread bridge = new Thread(() -> {
            try {
                family.getClass().getMethod("shareFile", String.class).invoke(family, file);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        bridge.start();
        // join waits for the call on the other thread before polling for the share intent.
        bridge.join();
        DartSide.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The share intent resolves to WeChat's package through the entry that
        // weChatTakesSharedPdfs registered.
        assertEquals("com.tencent.mm", page.getPackageManager().resolveActivity(shared, 0).activityInfo.packageName);
        assertTrue(String.valueOf(shared.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("/policy.pdf"));
    }

    @Test
    public void thePageRefreshesTheUsersTokenAgainstTheServer() throws Exception {
        // A password sign-in gives a token pair the server knows, so refreshToken can swap it for
        // a new one.
        JSONObject issued = program.passwordSignIn("13700000008");
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", issued.getString("sdToken"));
        user.put("refreshToken", issued.getString("refreshToken"));
        UserInfoCache.saveUserInfo(user);

        ask("auth", "refreshToken", new JSONObject());
        // The answer mentions refreshToken; the new token is stored, known to the server and
        // passed to the page.
        DartSide.await(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("refreshToken"));
        String renewed = UserInfoCache.getUserInfo().optString("sdToken");
        assertNotEquals(issued.getString("sdToken"), renewed);
        assertTrue(servers.tokens.containsKey(renewed));
        assertTrue(web.getLastEvaluatedJavascript().contains(renewed));
    }

    @Test
    public void picturesThePageNamesAreSavedTogetherAndTheUserIsToldHowToPostThem() throws Exception {
        byte[] png = Program.picture();
        servers.storedObjects.put("/pics/a.png", png);
        servers.storedObjects.put("/pics/b.png", png);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // batchDownPics with poster p-9 and two addresses saves both pictures to the gallery and
        // then shows the two-button dialog.
        ask("page", "batchDownPics", new JSONObject().put("posterid", "p-9")
                .put("pics", new JSONArray().put(servers.url() + "/pics/a.png").put(servers.url() + "/pics/b.png")));
        program.next();
        DartSide.await(() -> ShadowDialog.getLatestDialog() instanceof SDHz2BtnDialog);
        try (Cursor gallery = page.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(2, gallery.getCount());
        }
    }

    @Test
    public void aVoiceRecordingThePageAsksForIsUploadedAndItsAddressAnswered() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Shows the record panel, and the toggle starts recording.
        ask("page", "showRecordPanel", new JSONObject().put("showState", true));
        page.findViewById(R.id.img_record_toggle).performClick();
        // Steps past the two activities the toggle starts before the countdown runs.
        program.next();
        program.next();
        // The three-second countdown, then the recorder starts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));

        // The microphone's part: the audio lands in the file the recorder was given.
        Field recorder = RecordManager.class.getDeclaredField("mediaRecorder");
        recorder.setAccessible(true);
        String audio = shadowOf((MediaRecorder) recorder.get(RecordManager.getInstance())).getOutputPath();
        // Four bytes are written to the recorder's output file.
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80});
        }
        // Finishing and then confirming in the dialog uploads the recording.
        page.findViewById(R.id.btn_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();

        DartSide.await(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("/records/"));
        // The answer calls a function with one JSON argument. The regex keeps everything between
        // the first "(" and the last ")", and the address sits at response.data.url.
        String url = new JSONObject(web.getLastEvaluatedJavascript().replaceAll("^[^(]*\\((.*)\\)$", "$1"))
                .getJSONObject("response").getJSONObject("data").getString("url");
        // Fetches the uploaded address, which must return the four bytes written.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertEquals(4, in.readAllBytes().length);
        }
    }

    @Test
    public void thePageHearsWhenTheAppGoesToTheBackgroundAndComesBack() throws Exception {
        // The page registers for onAppHide; stopping both the main page and the web page puts the
        // app in the background.
        String hideRegistered = ask("system", "onAppHide", new JSONObject());
        host.pause().stop();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        String hidden = web.getLastEvaluatedJavascript();
        assertNotEquals(hideRegistered, hidden);
        assertTrue(hidden.contains("onAppHide"));

        ask("system", "onAppShow", new JSONObject());
        // The answer to the onAppShow registration is kept, so the script evaluated on restart can
        // be told apart from it.
        String showRegistered = web.getLastEvaluatedJavascript();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(showRegistered, web.getLastEvaluatedJavascript());
        assertTrue(web.getLastEvaluatedJavascript().contains("onAppShow"));
    }

    @Test
    public void thePageSharesItselfToAWeChatSessionAndThenStepsBack() throws Exception {
        WeChatShareTest.installWeChat();
        // wxH5Share with type 0 shares the page's link to a chat session.
        ask("page", "wxH5Share", new JSONObject().put("type", 0).put("title", "保单体检").put("url", "https://pages.example/check"));
        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://pages.example/check", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // navigateBack with delta 1 finishes the page.
        ask("router", "navigateBack", new JSONObject().put("delta", 1));
        assertTrue(page.isFinishing());
    }
}
