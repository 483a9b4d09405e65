/*
 * Styles the status bar according to the Android version. On M and later, StatusBarHelper sets the
 * color and icon mode. From Lollipop up to M, StatusBarCompat sets up the window and colors the
 * bar black. Older versions are left unchanged. setDarkStatusBarIcons combines two
 * reflection-based vendor hooks with the platform light-status-bar flag. Each hook catches its own
 * exceptions, so a device without the looked-up class or fields only gets a printed stack trace.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.jph.takephoto.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.resources.util.AppUtil;
import base.util.StatusBarHelper;
import com.zenvotia.framework.statusbar.StatusBarCompat;

/**
 *
 * 使用{@link #adjustStatusBarPlaceholder(View)}用来设置状态栏站位的高度
 *
 * 使用{@link #setStatusBarDarkStyle(Activity)}来改变状态栏样式
 */
public class StatusBarUtils {

    /**
     * The light-icon flag exists only from M on, so Lollipop up to M gets a black bar, which keeps
     * white icons readable.
     */
    public static void setStatusBarLightStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setColor(activity, Color.WHITE,0);
            StatusBarHelper.setLightMode(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.setupWindow(activity.getWindow(), R.id.action_bar_container);
            StatusBarCompat.setColor(activity, Color.BLACK);
        }
    }

    public static void adjustStatusBarPlaceholder(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusHeight = StatusBarHelper.getStatusBarHeight(AppUtil.getApplication());
            // Example: if the helper reports 0, the placeholder height falls back to the
            // sdk_status_20 dimension in pixels.
            if (statusHeight <= 0) {
                statusHeight = AppUtil.getDimensionPixelSize(R.dimen.sdk_status_20);
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                // Only the LayoutParams field changes here; the new height takes effect on the
                // view's next layout pass.
                view.getLayoutParams().height = statusHeight;
            }
        } else {
            if (view != null) {
                // Below M the placeholder is hidden and given zero height, so it takes no space.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = 0;
            }
        }
    }

    /**
     * Differs from setStatusBarLightStyle only in using a transparent color on M and later; it
     * still calls setLightMode.
     */
    public static void setStatusBarDarkStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setColor(activity, Color.TRANSPARENT,0);
            StatusBarHelper.setLightMode(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.setupWindow(activity.getWindow(), R.id.action_bar_container);
            StatusBarCompat.setColor(activity, Color.BLACK);
        }
    }

    /**
     * Like setStatusBarDarkStyle, but on M and later the icons go through setDarkStatusBarIcons,
     * which also applies the vendor hooks and the full-screen flags.
     */
    public static void setStatusBarDarkStyleCompat(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setColor(activity, Color.TRANSPARENT,0);
            setDarkStatusBarIcons(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.setupWindow(activity.getWindow(), R.id.action_bar_container);
            StatusBarCompat.setColor(activity, Color.BLACK);
        }
    }

    @TargetApi(23)
    public static void setDarkStatusBarIcons(Activity activity) {
        // The vendor hooks run on every API level, before the version check, and print a stack
        // trace where their classes or fields are absent.
        setMiuiStatusBarDarkMode(activity, true);
        setFlymeStatusBarDarkMode(activity, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces all earlier visibility flags instead of adding to
            // them. Besides dark icons, this lays content out under the status bar and hides the
            // navigation bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public static void setMiuiStatusBarDarkMode(Activity activity, boolean isDarkMode) {
        // setExtraFlags is looked up on the window's runtime class, so the call succeeds only for
        // window implementations that declare it.
        Class clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Dark mode passes the flag as both and sets
            // the bit. Light mode passes 0 with the flag as the mask and clears only that bit.
            extraFlagField.invoke(activity.getWindow(), isDarkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFlymeStatusBarDarkMode(Activity activity,boolean isDarkMode) {
        try {
            WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit comes from a static field, hence the null; the current flags are read from
            // this window's params object.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(winParams);
            // Example: value 0b0100 with bit 0b0001 becomes 0b0101 in dark mode, and clearing
            // gives back 0b0100; other bits are untouched.
            if (isDarkMode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(winParams, value);
            // Changing the field alone does not update the window; setAttributes makes the window
            // apply the changed params.
            activity.getWindow().setAttributes(winParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
