package router;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** ARouter keeps the first application of the process; each Robolectric test has its own. */
public final class RouterApp {
    private RouterApp() {
    }

    public static void useCurrentApplication() throws Exception {
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
    }
}
