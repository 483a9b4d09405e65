/*
 * Exercises the native-open, share and hybrid channels that Dart uses to save images, share to
 * WeChat and drive the agent and speech share sheets, checking what reaches WeChat, the gallery,
 * the servers and the sheets' views. Most tests go through showAgentSheet, which sends a
 * shareAgent "show" request with a single share entry and returns the dialog it opened; the test
 * then clicks tiles on that dialog. Image sources vary between raw bytes, Base64, server URLs and
 * a rendered poster card, so each test stores what it needs on program.servers first. Storage
 * permissions are granted where the save path needs them, and signedIn adds a signed-in user for
 * flows that call user-specific server endpoints.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import com.fendetor.flutterbase.flutter.util.media.MediaResultActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.util.Base64;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.SdCrmNewShareBottomDialog;
import com.zenvotia.agent.common.dialog.SdSpeechBottomDialog;

import java.io.File;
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

import app.hybrid.DartSide;
import app.hybrid.Program;
import app.share2.WeChatShareTest;
import io.flutter.embedding.engine.FlutterEngine;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class NativeAndShareChannelsTest {
    @Rule
    public final Program program = new Program();
    private FlutterEngine engine;
    private Activity page;

    @Before
    public void openTheMainPage() throws Exception {
        page = program.main();
        engine = program.engine();
    }

    @Test
    public void dartSavesAnImageItSends() throws Exception {
        byte[] png = Program.picture();
        Map<String, Object> image = new HashMap<>();
        image.put("byte", png);
        // The image bytes go in the "byte" param of openSaveImg, and the answer holder fills once
        // the native side replies.
        Object[] answer = DartSide.send(engine, "sd-opennative", "invoke", DartSide.method("openSaveImg", image));
        DartSide.await(() -> answer[0] != null);

        Map<?, ?> saved = (Map<?, ?>) ((Map<?, ?>) answer[0]).get("result");
        assertEquals("success", saved.get("msg"));
        // Success is reported as msg "success" plus the saved file's path, and the file must hold
        // data.
        assertTrue(new File((String) saved.get("path")).length() > 0);
    }

    @Test
    public void dartSharesAWebPageToWeChatThroughTheShareChannel() throws Exception {
        // WeChat has to look installed before sharing, or no request reaches it.
        WeChatShareTest.installWeChat();
        Map<String, Object> link = new HashMap<>();
        link.put("type", "WX");
        link.put("title", "Plan");
        link.put("url", "https://pages.example/plan");
        Object[] answer = DartSide.send(engine, "sd-share", "invoke", DartSide.method("shareWeb", link));
        DartSide.await(() -> answer[0] != null);
        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        // Type "WX" maps to a session share, and the link goes out as a web page object with the
        // given URL.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("https://pages.example/plan", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /** Dart shows the agent share sheet with one entry, as its pages do. */
    private SdCrmNewShareBottomDialog showAgentSheet(String platform, String type, Map<String, Object> ext) throws Exception {
        // Passes a null sheet ext, so the shareInfo map gets no "ext" key at all.
        return showAgentSheet(platform, type, ext, null);
    }

    /** The same, with the sheet's own ext (a Moments poster card). */
    private SdCrmNewShareBottomDialog showAgentSheet(String platform, String type, Map<String, Object> ext, Map<String, Object> sheetExt) throws Exception {
        WeChatShareTest.installWeChat();
        Map<String, Object> kid = new HashMap<>();
        kid.put("platform", platform);
        kid.put("type", type);
        kid.put("name", "微信");
        // Each share entry names its platform and type; these two values pick which tile the sheet
        // shows and what clicking it does, as the tests below show.
        kid.put("ext", ext);
        Map<String, Object> shareInfo = new HashMap<>();
        shareInfo.put("title", "Plan");
        shareInfo.put("shareArray", List.of(kid));
        // The key is added only when given, so a sheet without a poster card sees no ext rather
        // than a null one.
        if (sheetExt != null) {
            shareInfo.put("ext", sheetExt);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("shareInfo", shareInfo);
        // The request goes through the shareAgent module's "show" method on the hybrid send
        // channel.
        Object[] answer = DartSide.send(engine, "sd_hybrid_channel_send", "invoke", DartSide.request("shareAgent", "show", data));
        DartSide.await(() -> answer[0] != null);
        // The cast fails with a ClassCastException if the latest dialog is not the share sheet,
        // which also catches a sheet that never opened.
        SdCrmNewShareBottomDialog sheet = (SdCrmNewShareBottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void dartShowsTheAgentShareSheetWithOnlyTheWeChatEntryItGaveWhichSharesTheLink() throws Exception {
        Map<String, Object> ext = new HashMap<>();
        ext.put("title", "Plan");
        ext.put("url", "https://pages.example/plan");
        SdCrmNewShareBottomDialog sheet = showAgentSheet("wxChat", "web", ext);
        // Every tile that does not belong to the single wxChat entry must be hidden.
        for (int tile : new int[] {R.id.wx_circle_linear_one, R.id.share_pic_cons_one, R.id.share_copy_cons_one,
                R.id.share_video_down_one, R.id.poster_share_layout, R.id.share_part_two}) {
            assertEquals(View.GONE, sheet.findViewById(tile).getVisibility());
        }
        // Clicking the one visible tile shares the entry's ext URL as a web page.
        sheet.findViewById(R.id.wx_share_linear_one).performClick();
        assertEquals("https://pages.example/plan", ((WXWebpageObject) WeChatShareTest.sentToWeChat().message.mediaObject).webpageUrl);
    }

    @Test
    public void theSheetsSavePictureTileSavesThePictureToTheGallery() throws Exception {
        byte[] png = Program.picture();
        program.servers.storedObjects.put("/posters/save.png", png);
        // Saving to the gallery needs both storage permissions granted before the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Map<String, Object> ext = new HashMap<>();
        ext.put("url", program.servers.url() + "/posters/save.png");
        showAgentSheet("picture", "download", ext).findViewById(R.id.share_pic_cons_one).performClick();
        program.next();

        // Waits for the save-success toast, since the download runs off the main thread.
        DartSide.await(() -> "图片保存成功，请到本地相册查看".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        try (android.database.Cursor gallery = page.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Exactly one gallery row confirms the picture was stored once.
            assertEquals(1, gallery.getCount());
        }
    }

    @Test
    public void anActivityPosterIsSharedToWeChatAtThePostersSize() throws Exception {
        // The activity poster flow needs a signed-in user and storage permissions.
        signedIn("13600000007");
        Map<String, Object> ext = new HashMap<>();
        ext.put("activityPath", "pages/activity/5");
        SdCrmNewShareBottomDialog sheet = showAgentSheet("activity", "picture", ext);
        sheet.findViewById(R.id.share_pic_cons_one).performClick();
        // Idling lets the poster view lay out, so its width is known before the share.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.shareImgLinear_one.isShown());

        sheet.findViewById(R.id.wx_chat_share_two).performClick();
        byte[] shared = ((WXImageObject) WeChatShareTest.sentToWeChat().message.mediaObject).imageData;
        Bitmap poster = android.graphics.BitmapFactory.decodeByteArray(shared, 0, shared.length);
        // The shared image is decoded back to a bitmap; its width must equal the poster view's
        // width, showing the poster is shared at its on-screen size.
        assertEquals(sheet.shareImgLinear_one.getWidth(), poster.getWidth());
        assertTrue(poster.getWidth() > 1 && poster.getHeight() > 1);
    }

    @Test
    public void aPictureTheSheetCarriesAsBase64IsSavedThenSharedToMoments() throws Exception {
        byte[] png = Program.picture();
        Map<String, Object> ext = new HashMap<>();
        // NO_WRAP keeps the Base64 on one line, as a single string field carries it.
        ext.put("imgBase64String", Base64.encodeToString(png, Base64.NO_WRAP));
        showAgentSheet("wxCircle", "picture", ext).findViewById(R.id.wx_circle_linear_one).performClick();

        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        // The wxCircle entry shares to the timeline, and the saved picture is passed as a content
        // URI instead of raw bytes.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imagePath.startsWith("content://"));
    }

    @Test
    public void aPictureTheSheetNamesByAddressIsDownloadedThenSharedToASession() throws Exception {
        byte[] png = Program.picture();
        program.servers.storedObjects.put("/posters/p1.png", png);
        Map<String, Object> ext = new HashMap<>();
        // An imgUrl makes the sheet download the picture first, then share it as a content URI to
        // a session.
        ext.put("imgUrl", program.servers.url() + "/posters/p1.png");
        showAgentSheet("wxChat", "picture", ext).findViewById(R.id.wx_share_linear_one).performClick();

        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imagePath.startsWith("content://"));
    }

    @Test
    public void aPictureThatCannotBeDownloadedIsNotSharedAndTheProgressCloses() throws Exception {
        AppServers gone = AppServers.start();
        // Stopping the server right after starting it leaves a URL whose connections are refused.
        gone.stop();
        Map<String, Object> ext = new HashMap<>();
        ext.put("imgUrl", gone.url() + "/posters/p1.png");
        showAgentSheet("wxChat", "picture", ext).findViewById(R.id.wx_share_linear_one).performClick();

        // The refused connection answers at once; its callback then runs on the main thread, where
        // a crash goes to the thread's handler.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Crashes on this thread are collected instead of failing the run, and the previous
        // handler is put back in finally so later tests keep it.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Twenty rounds of 50 ms give the failure callback about a second to run on the main
            // looper.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
        // No crash and no started activity: the failed download ends without opening WeChat.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theSheetsMomentsPosterCardIsRenderedSavedAndSharedAsAPicture() throws Exception {
        Map<String, Object> card = new HashMap<>();
        card.put("userName", "李明");
        card.put("title", "家庭保障规划");
        card.put("mobile", "13800000000");
        Map<String, Object> sheetExt = new HashMap<>();
        // The sheet-level friendCirclePoster ext makes the sheet render a poster card from these
        // fields instead of using an image from the entry.
        sheetExt.put("friendCirclePoster", card);
        SdCrmNewShareBottomDialog sheet = showAgentSheet("wxCircle", "picture", new HashMap<>(), sheetExt);
        sheet.findViewById(R.id.wx_circle_linear_one).performClick();

        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The rendered card is saved and shared to the timeline by content URI.
        assertTrue(((WXImageObject) req.message.mediaObject).imagePath.startsWith("content://"));
    }

    /** A signed-in user, with storage allowed; returns the server stand-in. */
    private AppServers signedIn(String mobile) throws InterruptedException {
        program.signIn(mobile);
        // Storage is granted so the flows under test can save pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return program.servers;
    }

    @Test
    public void aQrCodeChosenForThePosterCardIsUploadedSavedAndDartIsTold() throws Exception {
        AppServers servers = signedIn("13600000003");
        final List<Map<?, ?>> told = new ArrayList<>();
        // Registering a handler on the receive channel captures the messages native code sends
        // back to Dart.
        new BasicMessageChannel<Object>(engine.getDartExecutor().getDartMessenger(), "sd_hybrid_channel_receive", StandardMessageCodec.INSTANCE)
                .setMessageHandler((message, reply) -> told.add((Map<?, ?>) message));
        Map<String, Object> card = new HashMap<>();
        card.put("userName", "李明");
        Map<String, Object> sheetExt = new HashMap<>();
        sheetExt.put("friendCirclePoster", card);
        SdCrmNewShareBottomDialog sheet = showAgentSheet("wxCircle", "picture", new HashMap<>(), sheetExt);

        sheet.findViewById(R.id.upload_photo_layout).performClick();
        program.next();
        // program.follow returns the picker activity, whose request for a gallery result is
        // answered below.
        MediaResultActivity picker = (MediaResultActivity) program.follow();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        File qr = new File(picker.getCacheDir(), "wx-qr.jpg");
        Files.write(qr.toPath(), Program.picture());
        // A real file in the picker's cache is returned as the chosen image, so the upload has
        // bytes to send.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));

        DartSide.await(() -> !told.isEmpty());
        // Dart is told through shareQRCodeDidUpdate, with the uploaded URL in its params.
        assertEquals("shareQRCodeDidUpdate", told.get(0).get("method"));
        String url = (String) ((Map<?, ?>) told.get(0).get("params")).get("url");
        // The same URL must be stored as the posterUrl in the server's poster config for this
        // user's mobile number.
        assertEquals(url, servers.posterConfigs.get("13600000003").get("posterUrl"));
        // Fetching the URL proves the upload is retrievable and non-empty.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void anArticlePosterCarriesTheInvitersQrCodeIsSavedOnALongPressAndSharedAsAPicture() throws Exception {
        AppServers servers = signedIn("13600000006");
        Map<String, Object> ext = new HashMap<>();
        ext.put("title", "重疾险怎么选");
        ext.put("summary", "三个要点");
        ext.put("name", "李明");
        ext.put("url", "https://pages.example/article/9?id=C43&src=app");
        SdCrmNewShareBottomDialog sheet = showAgentSheet("article", "picture", ext);
        sheet.findViewById(R.id.share_pic_cons_one).performClick();
        // Tapping the picture tile shows the second part of the sheet with the article poster.
        assertEquals(View.VISIBLE, sheet.sharePartTwo.getVisibility());
        DartSide.await(() -> servers.lastRequests.containsKey("/api/sdb/broker/activity/inviter/qrcode/get"));
        // The inviter QR code request carries the article URL, query string included, as its path
        // parameter.
        assertEquals("https://pages.example/article/9?id=C43&src=app", servers.lastRequests.get("/api/sdb/broker/activity/inviter/qrcode/get").get("path"));
        // The GET carries the app's headers like every other request.
        assertEquals("3", servers.lastRequests.get("/api/sdb/broker/activity/inviter/qrcode/get").get("header:platform"));

        // A long press on the poster saves it; the toast and one gallery row confirm the save.
        sheet.shareImgLinear_two.performLongClick();
        program.next();
        assertEquals("已保存到相册!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        try (android.database.Cursor gallery = page.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, gallery.getCount());
        }

        // Idling lets pending main-thread work finish before the poster is shared.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.wx_chat_share_two).performClick();
        SendMessageToWX.Req req = WeChatShareTest.sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The article poster goes to a session as raw image data rather than a file path.
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void aVideoTheSheetOffersIsDownloadedAndOpenedThenWeChatIsOpened() throws Exception {
        AppServers servers = program.servers;
        // A few bytes are enough for the download and the open intent; their content is never
        // checked.
        servers.storedObjects.put("/videos/v1.mp4", new byte[] {0, 0, 0, 24, 102, 116, 121, 112});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ComponentName weChatHome = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        Map<String, Object> ext = new HashMap<>();
        ext.put("url", servers.url() + "/videos/v1.mp4");
        SdCrmNewShareBottomDialog sheet = showAgentSheet("video", "download", ext);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weChatHome);
        // WeChat's launcher activity is registered with a MAIN/LAUNCHER filter so the app can
        // resolve a way to open WeChat after the video is saved.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(weChatHome, launcher);

        sheet.findViewById(R.id.share_video_down_one).performClick();
        program.next();
        // Waits until the download finishes and the viewer intent has started.
        DartSide.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The downloaded video is opened with ACTION_VIEW and type "video/mp4".
        assertEquals("video/mp4", opened.getType());
        // Once the video is open, the sheet offers the button that opens WeChat.
        assertEquals(View.VISIBLE, sheet.videoHelper.openWechatLayout.getVisibility());

        sheet.videoHelper.openWechatLayout.performClick();
        // Clicking it starts an activity in WeChat's package.
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void dartShowsTheSpeechShareSheetWithTheSpeech() throws Exception {
        Map<String, Object> speech = new HashMap<>();
        speech.put("title", "开场白");
        speech.put("answer", "您好，我是您的顾问");
        speech.put("username", "李明");
        Map<String, Object> data = new HashMap<>();
        data.put("shareInfo", speech);
        // The speech sheet is opened through the shareSpeech module's "showSpeech" method, with
        // the speech in shareInfo.
        Object[] answer = DartSide.send(engine, "sd_hybrid_channel_send", "invoke", DartSide.request("shareSpeech", "showSpeech", data));
        DartSide.await(() -> answer[0] != null);

        SdSpeechBottomDialog sheet = (SdSpeechBottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("开场白", sheet.speech_title.getText().toString());
        // The sheet shows the speech title and the answer text as its content.
        assertEquals("您好，我是您的顾问", sheet.speech_content.getText().toString());
    }
}
