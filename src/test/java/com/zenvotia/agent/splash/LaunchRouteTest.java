package com.zenvotia.agent.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvotia.base.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.activity.LaunchController;
import router.RouterApp;

@RunWith(RobolectricTestRunner.class)
public class LaunchRouteTest {

    @Test
    public void aPageOpenedBeforeTheLaunchRanGoesToTheLaunchScreen() throws Exception {
        RouterApp.useCurrentApplication();
        LaunchController.getInstance().setLaunchState(0);

        HostActivity restored = Robolectric.buildActivity(HostActivity.class).setup().get();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(restored.isFinishing());
    }
}
