package com.zenvotia.agent.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.R;
import com.zenvotia.lanvotix.BuriedPointer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.net.constant.ServerHost;
import stubserver.AppServers;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private AppServers servers;

    @Before
    public void start() throws Exception {
        servers = AppServers.start();
        System.setProperty(ServerHost.SETTING, servers.url());
        BuriedPointer.sIsInit = false;
    }

    @After
    public void stop() {
        System.clearProperty(ServerHost.SETTING);
        servers.stop();
    }

    @Test
    public void aFirstLaunchAsksForConsentThenOpensTheLoginPage() {
        ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = launch.get();

        SplashAgreeDialog consent = (SplashAgreeDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(BuriedPointer.sIsInit);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/login", started.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertTrue(splash.isFinishing());
    }
}
