/*
 * Stand-in for the hjq Toast library (com.hjq.toast), which no registry here serves: the members the
 * app calls, showing a plain Android toast in the configured style.
 */
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BaseToastStyle;

public final class ToastUtils {
    private static Application application;
    private static BaseToastStyle style;

    private ToastUtils() {
    }

    public static void init(Application app) {
        init(app, new BaseToastStyle(app));
    }

    public static void init(Application app, BaseToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    /**
     * Nothing checks that init ran, so the posted Runnable fails later on the main thread, whereas
     * hjq's ToastUtils throws IllegalStateException at the call.
     */
    public static void show(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView view = new TextView(application);
                view.setText(text);
                view.setTextColor(style.getTextColor());
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
                GradientDrawable background = new GradientDrawable();
                background.setColor(style.getBackgroundColor());
                view.setBackground(background);
                Toast toast = new Toast(application);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}
