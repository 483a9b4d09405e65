package app.hybrid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.agent.R;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.flutter.embedding.engine.FlutterEngine;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.AppServers;

/**
 * The program as its host runs it, for one test: the host has created MainApplication from the
 * manifest, and with it the engine, against the stand-in servers that the agent.server setting points
 * at (NewProcess); this opens pages as the host does and closes them after the test.
 */
public final class Program extends ExternalResource {
    public AppServers servers;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        // Read for each test, after NewProcess has started this test's servers.
        servers = NewProcess.servers;
    }

    @Override
    protected void after() {
        close();
    }

    /** Closes every page that the test opened, as the host does when the user leaves the app. */
    public void close() {
        for (ActivityController<?> page : opened) {
            // Pages already destroyed during the test are skipped, so each goes through destroy
            // only once.
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
    }

    /** The engine that the program made at its start. */
    public FlutterEngine engine() {
        // The engine belongs to FlutterBoost's singleton, not to any page, so it outlives the
        // pages.
        return FlutterBoost.instance().getEngine();
    }

    /**
     * Starts an activity as the host does for the intent (created, then started and resumed unless it
     * finished while being created); a page that finished meanwhile is paused first, and stopped and
     * destroyed once the new one shows.
     */
    public <T extends Activity> ActivityController<T> start(Class<T> page, Intent intent) {
        List<ActivityController<?>> leaving = new ArrayList<>();
        for (ActivityController<?> earlier : opened) {
            // Only finishing pages leave. The others stay open under the new one.
            if (earlier.get().isFinishing() && !earlier.get().isDestroyed()) {
                // Paused before the new page is created and stopped after it shows, in the order
                // the host uses when one page replaces another.
                leaving.add(earlier.pause());
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        for (ActivityController<?> earlier : leaving) {
            earlier.stop().destroy();
        }
        // Added even if it finished while being created, so close still destroys it.
        opened.add(controller);
        return controller;
    }

    public <T extends Activity> T open(Class<T> page, Intent intent) {
        return start(page, intent).get();
    }

    /**
     * Starts the page that the program asked for last, as the host does once the main thread's work
     * is done, and runs the main thread's work that the new page left.
     */
    public ActivityController<? extends Activity> next() throws Exception {
        // Idle first: the start request is often posted, so the intent exists only after the main
        // thread runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent must name its component, since the class is loaded from it.
        ActivityController<? extends Activity> page = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    public Activity follow() throws Exception {
        return next().get();
    }

    /** Starts the manifest's launcher as the host does when the user taps the app's icon. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent points at the manifest's launcher activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
    }

    /** Agrees to the terms at the first launch and opens the main container on the page the launch went to. */
    public Activity main() throws Exception {
        agree();
        return follow();
    }

    /**
     * A user whom the server signed in, kept by the app as Dart keeps a user after its login page
     * (sd-user saveUserInfo); returns the token.
     */
    public String signIn(String mobile) throws InterruptedException {
        // The token comes from the mobile, for example "13800000000" gives "tok-13800000000". The
        // servers map it back to that mobile.
        String token = "tok-" + mobile;
        servers.tokens.put(token, mobile);
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", token);
        user.put("mobile", mobile);
        // Expires an hour from now, so the user stays signed in through the test.
        user.put("expiresTime", System.currentTimeMillis() + 3_600_000L);
        DartSide.call(engine(), "sd-user", DartSide.method("saveUserInfo", user));
        return token;
    }

    /** A small PNG picture, as pages, Dart and the servers hand them to the app. */
    public static byte[] picture() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 bitmap encoded as real PNG bytes that decoders accept. PNG ignores the quality of
        // 100.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** A user with a password signs in straight at the server, as the login page asks it; returns what it issued. */
    public JSONObject passwordSignIn(String mobile) throws Exception {
        // Registers "pw-" + mobile so the login below matches.
        servers.passwords.put(mobile, "pw-" + mobile);
        Response signedIn = new OkHttpClient().newCall(new Request.Builder()
                .url(servers.url() + "/api/account/v3/login-with-password")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"mobile\":\"" + mobile + "\",\"password\":\"pw-" + mobile + "\"}"))
                .build()).execute();
        // Returns the reply's "data" object. This throws if the server left it out.
        return new JSONObject(signedIn.body().string()).getJSONObject("data");
    }

    /** Launches the program and agrees to the privacy terms as the user does; returns the launch screen. */
    public Activity agree() throws Exception {
        Activity splash = launch();
        // The privacy dialog must be the latest dialog shown. Its OK button is the user agreeing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Runs the work delayed up to 1 s after agreeing, so the next page has been asked for
        // before main follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }
}
