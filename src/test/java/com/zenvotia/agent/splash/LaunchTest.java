/*
 * Runs the splash screen through its routes. A first launch asks for consent and then opens the
 * login page, and refusing the terms shows a second dialog to stay or leave. A kept session goes
 * to main, followed by any page a push names, and an expired token is refreshed against the stub
 * servers before main opens. earlierLaunchSignedIn seeds the stores the splash reads, so it runs
 * before the splash is opened or launched.
 */
package com.zenvotia.agent.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.R;
import com.zenvotia.lanvotix.BuriedPointer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.hybrid.DartSide;
import app.hybrid.Program;
import app.storage.AnalyticsHub;
import app.tracking.UserInfoCache;
import app.util2.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final Program program = new Program();

    /** What an earlier launch left: consent given, the session kept, the account loaded. */
    private static void earlierLaunchSignedIn() throws Exception {
        // Consent is kept as the agree flag in the "cache" preferences.
        PreferencesHelper.getInstance().useSpName("cache").putBoolean3("agree", true);
        // A logout flag of false in the token preferences marks the session as kept; commit writes
        // it to disk before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("token", 0).edit().putBoolean("logout", false).commit();
        // The stored account info carries a currentStatus whose code is 0.
        AnalyticsHub.getInstance().getMmkvStore().putString("accountinfo",
                new JSONObject().put("currentStatus", new JSONObject().put("code", 0)).toString());
    }

    @Test
    public void aFirstLaunchAsksForConsentThenOpensTheLoginPage() throws Exception {
        SplashActivity splash = (SplashActivity) program.launch();
        SplashAgreeDialog consent = (SplashAgreeDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_ok).performClick();
        // Advances the main looper's clock by a second, so the splash's delayed launch work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Accepting consent also turns on event tracking.
        assertTrue(BuriedPointer.sIsInit);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // With no user signed in, main opens on the Flutter route /login.
        assertEquals("/login", started.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheTermsAsksToThinkAgainOrLeave() throws Exception {
        program.launch();
        SplashAgreeDialog consent = (SplashAgreeDialog) ShadowDialog.getLatestDialog();
        // Refusing the terms opens the exit dialog that the consent dialog keeps.
        consent.findViewById(R.id.tv_cancel).performClick();

        AlertDialog leave = consent.exitDialog;
        assertTrue(leave.isShowing());
        // Checks both button labels. The positive one, clicked below, closes only the exit dialog
        // and leaves consent showing.
        assertEquals("再想想", leave.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("退出应用", leave.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(leave.isShowing());
        assertTrue(consent.isShowing());
    }

    @Test
    public void theConsentDialogClosesWithTheLaunchScreen() throws Exception {
        program.launch();
        SplashAgreeDialog consent = (SplashAgreeDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // Closing the splash must dismiss the consent dialog as well and mark it untracked.
        program.close();
        assertFalse(consent.isShowing());
        assertTrue(consent.untracked);
    }

    @Test
    public void aSignedInUserLandsOnMainThenOnThePageAPushNamedAndThePushIdIsBoundToTheUser() throws Exception {
        // The stores are seeded before the splash opens, so the launch sees a kept, signed-in
        // session.
        earlierLaunchSignedIn();
        program.signIn("13700000005");

        // The push's jumpUrl names customer/detail with id=9, which becomes the route
        // /customer/detail with id 9 as a parameter.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("push_data", "{\"jumpUrl\":\"flutter://customer/detail?id=9\"}");
        SplashActivity splash = program.open(SplashActivity.class, push);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The host hands back the last page started first: the pushed page opened after main.
        Intent pushed = shadowOf(splash).getNextStartedActivity();
        assertEquals("/customer/detail", pushed.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertEquals("9", ((Map<?, ?>) pushed.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM)).get("id"));
        // Main comes out second, behind the pushed page.
        assertEquals("/main", shadowOf(splash).getNextStartedActivity().getStringExtra(FlutterBoostActivity.EXTRA_URL));

        // The push registration id on the device must reach the server under the signed-in number;
        // the wait polls until it does.
        String registration = JPushInterface.getRegistrationID(splash);
        assertFalse(registration.isEmpty());
        DartSide.await(() -> registration.equals(program.servers.registrationOf("13700000005")));
    }

    @Test
    public void anExpiredTokenIsRefreshedAgainstTheServerBeforeMain() throws Exception {
        // A password sign-in gives a token pair the server knows, which is then stored with an
        // expiry one second in the past.
        JSONObject issued = program.passwordSignIn("13700000007");
        Map<String, Object> user = new HashMap<>();
        user.put("sdToken", issued.getString("sdToken"));
        user.put("refreshToken", issued.getString("refreshToken"));
        user.put("expiresTime", System.currentTimeMillis() - 1000);
        UserInfoCache.saveUserInfo(user);
        // Seeded after the user info, so the splash finds a kept session whose token has expired.
        earlierLaunchSignedIn();

        SplashActivity splash = (SplashActivity) program.launch();
        // Each poll advances the main looper by 600 ms and checks whether the splash has started
        // anything yet.
        DartSide.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });

        assertEquals("/main", shadowOf(splash).getNextStartedActivity().getStringExtra(FlutterBoostActivity.EXTRA_URL));
        // The stored token has changed from the issued one, and the server knows the new one.
        String refreshed = UserInfoCache.getUserInfo().optString("sdToken");
        assertTrue(program.servers.tokens.containsKey(refreshed));
        assertFalse(refreshed.equals(issued.getString("sdToken")));
    }
}
