/*
 * Robolectric tests that start the program through the Program rule and then drive the native
 * handlers on its Flutter engine as Dart would, over named method channels. Each test builds a map
 * of arguments, sends it with DartSide, and checks two things: the reply, and the side effects
 * Robolectric records. Those side effects include started intents, shown dialogs and toasts,
 * gallery rows, cookies and requests to the local test servers. Replies that arrive later land in
 * element 0 of the array returned by DartSide.send, and DartSide.await waits until that element is
 * filled. Setup calls program.main() before reading the engine, so every test talks to the engine
 * of an already running main page.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.agent.R;
import com.zenvotia.agent.setting.PermissionActivity;
import com.zenvotia.agent.update.UpdateDialog;
import com.zenvotia.agent.web.WebActiviy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.hybrid.DartSide;
import app.hybrid.Program;
import app.hybrid.Router;
import io.flutter.embedding.engine.FlutterEngine;

/** The program's own engine, as MainApplication sets it up, answers the channels the hub registers. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHubTest {
    /**
     * Program is a JUnit rule, so it wraps each test; its servers field serves whatever bytes a
     * test puts in storedObjects at servers.url() plus the same path.
     */
    @Rule
    public final Program program = new Program();
    /**
     * Read once per test in setup and used by every call in that test.
     */
    private FlutterEngine engine;

    @Before
    public void openTheMainPage() throws Exception {
        // The engine is only read after main() has run, because the handlers under test are
        // registered on the engine of the running program.
        program.main();
        engine = program.engine();
    }

    /** The gallery's rows of one kind of media ("video/%", "image/%"). */
    private static int galleryRows(String mimeTypes) {
        // Queries the external MediaStore files collection with a LIKE filter on the MIME type, so
        // "video/%" counts every video row; the try-with-resources closes the cursor, and no match
        // gives 0.
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Files.getContentUri("external"),
                null, MediaStore.MediaColumns.MIME_TYPE + " LIKE ?", new String[] {mimeTypes}, null)) {
            return rows.getCount();
        }
    }

    @Test
    public void theHubRegistersTheNativeHandlersOnTheProgramsEngine() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", "tok-hub");
        // Saving on sd-user and reading it back on the same engine shows the handler is registered
        // there; the reply of getUserInfo nests the stored map under "result".
        DartSide.call(engine, "sd-user", DartSide.method("saveUserInfo", user));
        Map<?, ?> read = (Map<?, ?>) ((Map<?, ?>) DartSide.call(engine, "sd-user", DartSide.method("getUserInfo", null))).get("result");
        assertEquals("tok-hub", read.get("sdToken"));
    }

    @Test
    public void dartAsksForThePlatformVersion() {
        // The expected text is "Android " plus the release the Robolectric runner reports, so the
        // check follows whichever SDK the test runs on.
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, DartSide.send(engine, "sd_hybrid_base", "getPlatformVersion", null)[0]);
    }

    @Test
    public void anUpdateShowsItsProgressThenGoesToTheInstallerAndACancelAnswersTheError() throws Exception {
        // Four bytes are served, so the saved file's length of 4 later shows the whole body was
        // written.
        program.servers.storedObjects.put("/releases/agent.apk", new byte[] {80, 75, 3, 4});
        Map<String, Object> update = new HashMap<>();
        update.put("url", program.servers.url() + "/releases/agent.apk");
        update.put("version", "2.1.0");
        // The inner "update" call travels inside an "invoke" call, and its reply comes later,
        // which is why the dialog is checked before waiting.
        Object[] answer = DartSide.send(engine, "sd-update", "invoke", DartSide.method("update", update));
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        // The title is built from the "version" argument, 2.1.0, shown with a "v" prefix.
        assertEquals("正在更新最新版本v2.1.0", dialog.titleTv.getText().toString());
        // Blocks until the download finishes and the handler replies.
        DartSide.await(() -> answer[0] != null);

        // On completion the bar reads 100, the percent text reads "100%", and the dialog is
        // dismissed before the reply.
        assertEquals(100, dialog.getProgressBar().getProgress());
        assertEquals("100%", dialog.getPercentTv().getText().toString());
        assertFalse(dialog.isShowing());
        // The reply's "result" is the path of the downloaded file.
        assertEquals(4, new File((String) ((Map<?, ?>) answer[0]).get("result")).length());
        // The finished download goes to the installer as an ACTION_VIEW intent with the
        // package-archive MIME type.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getType().contains("android.package-archive"));

        // A server that takes the request and never answers: the user cancels.
        try (ServerSocket silent = new ServerSocket(0)) {
            update.put("url", "http://127.0.0.1:" + silent.getLocalPort() + "/agent.apk");
            Object[] cancelled = DartSide.send(engine, "sd-update", "invoke", DartSide.method("update", update));
            UpdateDialog waiting = (UpdateDialog) ShadowDialog.getLatestDialog();
            // Clicking cancel_tv ends the wait, so the reply carries an "error" key and the dialog
            // closes.
            waiting.findViewById(R.id.cancel_tv).performClick();
            DartSide.await(() -> cancelled[0] != null);
            assertTrue(((Map<?, ?>) cancelled[0]).containsKey("error"));
            assertFalse(waiting.isShowing());
        }
    }

    @Test
    public void theAiVideoPageSavesItsVideoAndPictureToTheGallery() throws Exception {
        // The video bytes and the picture from Program.picture() are served under two paths that
        // the download map names.
        program.servers.storedObjects.put("/ai/v1.mp4", new byte[] {0, 0, 0, 24, 102, 116, 121, 112});
        byte[] png = Program.picture();
        program.servers.storedObjects.put("/ai/cover.png", png);
        Map<String, Object> download = new HashMap<>();
        download.put("videoUrl", program.servers.url() + "/ai/v1.mp4");
        download.put("picUrls", List.of(program.servers.url() + "/ai/cover.png"));
        // An "error" of 0 is the success reply; the counts of exactly one video and one image
        // assume the gallery held no such rows before this test.
        assertEquals(0, DartSide.hybrid(engine, "aiVideo", "download", download).get("error"));
        assertEquals(1, galleryRows("video/%"));
        assertEquals(1, galleryRows("image/%"));
    }

    @Test
    public void dartOpensANativeWebPageAndAPopWithAResultReachesThePagesOpener() throws Exception {
        Map<String, Object> page = new HashMap<>();
        page.put("url", "https://pages.example/plan");
        page.put("title", "计划书");
        Map<String, Object> route = new HashMap<>();
        route.put("pageName", "agent://native/page/webView");
        route.put("arguments", page);
        // The route's pageName selects the native web page, and its "arguments" map supplies the
        // url extra.
        DartSide.send(engine, "flutter_boost", "pushNativeRoute", route);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActiviy.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/plan", web.getStringExtra("url"));
        // The same page with the address in the route's query.
        route.put("pageName", "agent://native/page/webView?url=" + Uri.encode("https://pages.example/plan"));
        route.remove("arguments");
        DartSide.send(engine, "flutter_boost", "pushNativeRoute", route);
        assertEquals("https://pages.example/plan", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));

        final Map<?, ?>[] picked = new Map[1];
        // The callback only records the map it is given; program.follow() then returns the Flutter
        // container activity this open started.
        Router.getInstance().openUrlWithCallback("agent://flutter/customer/pick", new Router.ResultCallback() {
            @Override public void onResult(Map<String, Object> resultMap) { picked[0] = resultMap; }
        });
        Activity container = program.follow();
        Map<String, Object> result = new HashMap<>();
        result.put("customerId", "C-9");
        Map<String, Object> pop = new HashMap<>();
        // The pop names the container by its unique id extra; popRoute replies true, the opener's
        // callback receives the pop's arguments map, and the container finishes.
        pop.put("uniqueId", container.getIntent().getStringExtra(FlutterBoostActivity.EXTRA_UNIQUE_ID));
        pop.put("arguments", result);
        assertEquals(true, DartSide.send(engine, "flutter_boost", "popRoute", pop)[0]);
        assertEquals("C-9", picked[0].get("customerId"));
        assertTrue(container.isFinishing());
    }

    @Test
    public void dartKeepsASettingAndReadsItBack() throws Exception {
        Map<String, Object> set = new HashMap<>();
        set.put("key", "theme");
        set.put("type", "string");
        set.put("value", "dark");
        // A value is set and read back with the same key and type; the reply of get holds the
        // value directly under "result".
        DartSide.call(engine, "sd-sp", DartSide.method("set", set));
        Map<String, Object> get = new HashMap<>();
        get.put("key", "theme");
        get.put("type", "string");
        assertEquals("dark", ((Map<?, ?>) DartSide.call(engine, "sd-sp", DartSide.method("get", get))).get("result"));
    }

    @Test
    public void dartShowsAToast() throws Exception {
        Map<String, Object> toast = new HashMap<>();
        toast.put("content", "已复制");
        // showShort shows the "content" argument as the latest toast.
        DartSide.call(engine, "sd-toast", DartSide.method("showShort", toast));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dartClearsTheWebCookies() throws Exception {
        // The cookie is set and confirmed first, so a null afterwards shows the call removed it
        // rather than that it was never there.
        android.webkit.CookieManager.getInstance().setCookie("https://pages.example", "session=abc");
        assertEquals("session=abc", android.webkit.CookieManager.getInstance().getCookie("https://pages.example"));
        DartSide.call(engine, "sd-cookiedelete", DartSide.method("cookiedelete", new HashMap<>()));
        assertEquals(null, android.webkit.CookieManager.getInstance().getCookie("https://pages.example"));
    }

    @Test
    public void dartOpensAWebPageAndThePermissionSettings() throws Exception {
        Map<String, Object> page = new HashMap<>();
        page.put("url", "https://pages.example/plan?x5Enable=false");
        page.put("title", "计划书");
        // openWebView passes the url, query included, and the title unchanged as extras of the web
        // page intent.
        DartSide.call(engine, "sd-opennative", DartSide.method("openWebView", page));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActiviy.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/plan?x5Enable=false", web.getStringExtra("url"));
        assertEquals("计划书", web.getStringExtra("title"));

        // permissionSetting with an empty map starts PermissionActivity.
        DartSide.call(engine, "sd-opennative", DartSide.method("permissionSetting", new HashMap<>()));
        assertEquals(PermissionActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dartUploadsAFileAndGetsWhereItNowIs() throws Exception {
        // The upload runs with a signed-in user.
        program.signIn("13600000002");
        File scan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "claim.jpg");
        try (FileOutputStream out = new FileOutputStream(scan)) {
            out.write("claim scan".getBytes());
        }
        Map<String, Object> file = new HashMap<>();
        file.put("filePath", scan.getPath());
        file.put("type", "image-sdbao");
        // uploadFile takes a list of file maps and replies with one entry per file: the original
        // filePath plus a url. Reading that url back returns the written bytes, which shows the
        // upload reached the server.
        Map<?, ?> answer = (Map<?, ?>) DartSide.call(engine, "sd-opennative", DartSide.method("uploadFile", List.of(file)));

        Map<?, ?> uploaded = (Map<?, ?>) ((List<?>) answer.get("result")).get(0);
        assertEquals(scan.getPath(), uploaded.get("filePath"));
        try (InputStream in = new URL((String) uploaded.get("url")).openStream()) {
            assertEquals("claim scan", new String(in.readAllBytes()));
        }

        // Two uploads at once, one of a file whose name has no extension: each call gets its own.
        File note = new File(Files.createTempDirectory("claim").toFile(), "note");
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write("claim note".getBytes());
        }
        Map<String, Object> second = new HashMap<>(file);
        second.put("filePath", note.getPath());
        // Both calls are sent before any waiting, so they overlap; each reply must still carry its
        // own filePath, which shows the answers are not swapped.
        Object[] first = DartSide.send(engine, "sd-opennative", "invoke", DartSide.method("uploadFile", List.of(file)));
        Object[] other = DartSide.send(engine, "sd-opennative", "invoke", DartSide.method("uploadFile", List.of(second)));
        DartSide.await(() -> first[0] != null && other[0] != null);
        assertEquals(scan.getPath(), ((Map<?, ?>) ((List<?>) ((Map<?, ?>) first[0]).get("result")).get(0)).get("filePath"));
        assertEquals(note.getPath(), ((Map<?, ?>) ((List<?>) ((Map<?, ?>) other[0]).get("result")).get(0)).get("filePath"));
    }

    @Test
    public void dartInstallsADownloadedPackageOnceTheUserAllowsInstalls() throws Exception {
        // A cache-dir file stands as the downloaded package.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "agent.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[] {80, 75, 3, 4});
        }
        Map<String, Object> install = new HashMap<>();
        install.put("apkPath", apk.getPath());
        // While the package manager does not allow install requests, installApk opens the
        // unknown-sources settings screen instead of the installer.
        DartSide.call(engine, "sd-opennative", DartSide.method("installApk", install));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Once installs are allowed, the same call starts ACTION_VIEW with the package-archive
        // MIME type.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        DartSide.call(engine, "sd-opennative", DartSide.method("installApk", install));
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
