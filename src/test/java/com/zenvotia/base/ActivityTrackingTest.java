/*
 * Checks that AppManager and ActivityStack both track one page's lifecycle. The page opened
 * through the router becomes current in both, a listener sees it resume, and once the page is
 * destroyed neither registry keeps it.
 */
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.activity.ActivityStack;
import app.hybrid.Program;
import app.router.UrlRouter;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {
    @Rule
    public final Program program = new Program();

    @Test
    public void thePagesLifecycleReachesTheStackAndItsListeners() throws Exception {
        program.main();
        UrlRouter.openUrl("https://pages.example/plan");
        final List<AppManager.ActivityLifecycle> events = new ArrayList<>();
        // The listener is added before program.next() creates the page, so it receives the page's
        // events from the start.
        AppManager.ActivityListener listener = (activity, event) -> events.add(event);
        AppManager.addListener(listener);
        ActivityController<? extends Activity> controller = program.next();
        Activity page = controller.get();

        assertSame(page, AppManager.currentActivity());
        assertSame(page, ActivityStack.getInstance().getCurrentActivity());
        assertNotNull(ActivityStack.getInstance().getTopPage());
        assertTrue(events.contains(AppManager.ActivityLifecycle.onResumed));

        controller.pause().stop().destroy();
        AppManager.removeListener(listener);
        // The listener is removed only after destroy, so the last recorded event must be
        // onDestroyed.
        assertEquals(AppManager.ActivityLifecycle.onDestroyed, events.get(events.size() - 1));
        // Stack entries are references, and none of them may still hold the destroyed page.
        for (java.lang.ref.Reference<Activity> entry : AppManager.getActivityStack()) {
            assertNotSame(page, entry.get());
        }
        assertNull(ActivityStack.getInstance().getPageManager(page));
    }
}
