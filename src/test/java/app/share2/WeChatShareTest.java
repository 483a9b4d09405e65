/*
 * Drives Dart's share module through the engine into the real WeChat open SDK under Robolectric.
 * Setup opens the main page and initialises sharing with an app id. installWeChat registers a
 * package that the SDK accepts, and sentToWeChat rebuilds the request from the intent the SDK
 * started. The tests share a picture to a session, a web page to moments without a usable
 * thumbnail, and a mini program as the preview build. The last test checks that without WeChat
 * nothing is started and a toast tells the user.
 */
package app.share2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.hybrid.DartSide;
import app.hybrid.Program;
import io.flutter.embedding.engine.FlutterEngine;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {
    @Rule
    public final Program program = new Program();
    /**
     * Read after main(), so every share call goes to the engine of the opened app.
     */
    private FlutterEngine engine;

    /** Dart's page on the program's main page sets sharing up, as it does before its first share. */
    @Before
    public void attach() throws Exception {
        program.main();
        engine = program.engine();
        Map<String, Object> wx = new HashMap<>();
        wx.put("appId", "wx0001");
        Map<String, Object> config = new HashMap<>();
        config.put("wx", wx);
        // doShare is called only after initSDK answers 0 for this app id.
        assertEquals(0, DartSide.hybrid(engine, "share", "initSDK", config).get("error"));
    }

    /** Installs a WeChat that the real SDK accepts: WeChat's own signature, a current open-SDK version (one that takes mini programs) in its metadata. */
    public static void installWeChat() throws Exception {
        // The SDK compares the installed package's signature with this private constant, so
        // reading it by reflection lets the registered package pass that check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The SDK reads WeChat's supported open-SDK version from this metadata entry.
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000001);
        // From here on, Robolectric's package manager reports the package as installed to the
        // SDK's lookups.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Builds a request with only platform, type and one payload entry, for the shorter share
     * tests.
     */
    private Map<?, ?> share(String platform, String type, String key, Object value) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("type", type);
        params.put(key, value);
        return DartSide.hybrid(engine, "share", "doShare", params);
    }

    /**
     * What the real SDK handed WeChat, read back by the SDK itself, once the share has gone out (the
     * main thread runs first: taps re-arm there and thumbnails answer there).
     */
    public static SendMessageToWX.Req sentToWeChat() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK may start WeChat after the main thread has idled, so the test polls until an
        // intent is queued.
        DartSide.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent targets WeChat's package, which shows the share went to WeChat.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // fromBundle parses the extras the SDK wrote, so fields are checked as WeChat would read
        // them.
        req.fromBundle(toWeChat.getExtras());
        return req;
    }

    @Test
    public void dartSharesAPictureToAWeChatSession() throws Exception {
        installWeChat();
        byte[] picture = {1, 2, 3, 4};
        // The picture bytes pass through to the image object unchanged; they are never checked to
        // be a real image.
        assertEquals(0, share("wxChat", "picture", "picData", picture).get("error"));

        SendMessageToWX.Req req = sentToWeChat();
        // wxChat maps to the session scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertArrayEquals(picture, ((WXImageObject) req.message.mediaObject).imageData);
    }

    @Test
    public void dartSharesAWebPageToMomentsEvenWhenItsThumbnailCannotLoad() throws Exception {
        installWeChat();
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "wxCircle");
        params.put("type", "web");
        params.put("title", "Plan");
        params.put("url", "https://pages.example/plan");
        // No thumbUrl is given, yet the share still answers 0 and goes out.
        assertEquals(0, DartSide.hybrid(engine, "share", "doShare", params).get("error"));

        SendMessageToWX.Req req = sentToWeChat();
        // wxCircle maps to the timeline scene, which is moments.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("Plan", req.message.title);
        assertEquals("https://pages.example/plan", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void dartSharesAMiniProgramToASessionAsThePreviewBuild() throws Exception {
        installWeChat();
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "wxChat");
        params.put("type", "applet");
        params.put("title", "Plan");
        params.put("appletId", "gh_0a1b2c");
        params.put("path", "pages/plan?id=7");
        // The 'preview' type ends up as miniprogramType 2 in the SDK's object.
        params.put("miniprogramType", "preview");
        params.put("lowCompatibleUrl", "https://pages.example/plan");
        File thumb = new File(RuntimeEnvironment.getApplication().getFilesDir(), "plan.png");
        // The thumbnail is a real PNG in the app's files folder, given to Dart by its path.
        Files.write(thumb.toPath(), Program.picture());
        params.put("thumbUrl", thumb.getPath());
        assertEquals(0, DartSide.hybrid(engine, "share", "doShare", params).get("error"));

        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        WXMiniProgramObject applet = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals("gh_0a1b2c@app", applet.userName); // the SDK marks the id as a mini program's
        assertEquals("pages/plan.html?id=7", applet.path); // the SDK names the page as WeChat loads it
        assertEquals(2, applet.miniprogramType);
        assertEquals("https://pages.example/plan", applet.webpageUrl);
        // The file's bytes reached the message as thumbnail data.
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void withoutWeChatNothingIsSentAndTheUserIsTold() throws Exception {
        // Without WeChat installed, a picture share still answers 0 but starts nothing and shows a
        // toast.
        assertEquals(0, share("wxChat", "picture", "picData", new byte[] {1}).get("error"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // A mini-program share to moments answers -1, unlike the picture share above.
        assertEquals(-1, share("wxCircle", "applet", "title", "x").get("error"));
    }
}
