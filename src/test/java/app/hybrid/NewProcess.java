package app.hybrid;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.hybrid.bridge.ChannelRouter;
import app.util2.PreferencesHelper;
import k.q.a.cache.CacheManager;

/**
 * Robolectric runs every test's app in one process, where the app's statics outlive it. Before the
 * host creates each test's MainApplication, the singletons it fills start empty, as in a new process.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ChannelRouter.instance = null;
        PreferencesHelper.instance = null;
        CacheManager.instance = null;
    }
}
