/*
 * Checks that a page created in a process where the launch never ran sends the user back to the
 * splash screen. It starts SplashActivity with FLAG_ACTIVITY_CLEAR_TASK and finishes itself.
 */
package com.zenvotia.agent.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvotia.agent.setting.PermissionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hybrid.Program;

@RunWith(RobolectricTestRunner.class)
public class LaunchRouteTest {
    @Rule
    public final Program program = new Program();

    @Test
    public void aPageOpenedBeforeTheLaunchRanGoesToTheLaunchScreen() throws Exception {
        // The host restores the permission page into a new process, before any launch.
        PermissionActivity restored = program.open(PermissionActivity.class, new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The clear-task flag drops the restored page's task, so the launch screen is the only
        // page left in it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(restored.isFinishing());
    }
}
