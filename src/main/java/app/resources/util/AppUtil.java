/*
 * Keeps the Application in a static field that init sets and serves resources, identity and system
 * services from it. Before init, getApplication and getContext return null, and the getters that
 * call through the application throw a NullPointerException. A Handler on the main looper carries
 * work to the main thread for runOnUiThread and runAsync.
 */
package app.resources.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;


/**
 * The application, its resources and its threads, for code that holds no context of its own.
 * {@link #init(Application)} runs once, when the application is created.
 */
public final class AppUtil {
    private static Application application;
    /**
     * Bound to the main looper whatever thread loads the class, so every post runs on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppUtil() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }

    public static String getAppId() {
        return application.getPackageName();
    }

    public static String getAppName() {
        ApplicationInfo info = application.getApplicationInfo();
        // The label comes back as a CharSequence; String.valueOf turns it into a String.
        return String.valueOf(application.getPackageManager().getApplicationLabel(info));
    }

    public static String getString(int resId) {
        return application.getString(resId);
    }

    public static int getColor(int resId) {
        // Resolves the colour against the application's theme rather than an activity's. This
        // two-argument getColor needs API 23.
        return application.getResources().getColor(resId, application.getTheme());
    }

    public static int getDimensionPixelSize(int resId) {
        return application.getResources().getDimensionPixelSize(resId);
    }

    public static int getScreenWidth() {
        // Width in pixels, as the application's resources report it.
        return application.getResources().getDisplayMetrics().widthPixels;
    }

    public static Object getSystemService(String name) {
        return application.getSystemService(name);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this call returns; on any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs the page's action later on the main thread, where its UI work belongs. */
    public static void runAsync(Runnable runnable) {
        // Always posts, even from the main thread, so the runnable runs after the current message
        // finishes and never inside the caller.
        MAIN.post(runnable);
    }
}
