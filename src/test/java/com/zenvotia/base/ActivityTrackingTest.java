package com.zenvotia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenvotia.common.common.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ui.activity.LaunchController;

import app.activity.ActivityStack;

@RunWith(RobolectricTestRunner.class)

public class ActivityTrackingTest {

    @Before
    public void launchedThroughSplash() {
        // SplashActivity marks the launch; pages opened before it hand over to the splash page.
        LaunchController.getInstance().setLaunchState(1);
    }

    @Test
    public void lifecycleReachesTheStackAndItsListeners() {
        final List<AppManager.ActivityLifecycle> events = new ArrayList<>();
        AppManager.ActivityListener listener = (activity, event) -> events.add(event);
        AppManager.addListener(listener);
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity page = controller.get();

        assertSame(page, AppManager.currentActivity());
        assertSame(page, ActivityStack.getInstance().getCurrentActivity());
        assertNotNull(ActivityStack.getInstance().getTopPage());
        assertTrue(events.contains(AppManager.ActivityLifecycle.onResumed));

        controller.pause().stop().destroy();
        AppManager.removeListener(listener);
        assertEquals(AppManager.ActivityLifecycle.onDestroyed, events.get(events.size() - 1));
        for (java.lang.ref.Reference<Activity> entry : AppManager.getActivityStack()) {
            assertNotSame(page, entry.get());
        }
        assertNull(ActivityStack.getInstance().getPageManager(page));
    }
}
