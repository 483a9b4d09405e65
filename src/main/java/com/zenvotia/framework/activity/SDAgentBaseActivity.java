/*
 * Gives concrete screens thin status-bar helpers that hand this activity to ImmersiveUtils or
 * StatusBarCompat and keep no state of their own. onCreate only passes up through SDMageActivity,
 * SDBroadcastActivity and SDUniversalActivity, so all setup for subclasses happens there.
 */
package com.zenvotia.framework.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import com.zenvotia.framework.statusbar.StatusBarCompat;
import com.zenvotia.framework.utils.ImmersiveUtils;

/**
 * BaseActivity
 */
public abstract class SDAgentBaseActivity extends SDMageActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    /***
     * 展示状态栏颜色为 白色
     */
    public void lightMode() {

        // lightMode and darkMode differ only in the boolean given to ImmersiveUtils.darkMode:
        // false here, true in darkMode.
        ImmersiveUtils.darkMode(this, false);
    }


    /***
     * 展示状态栏颜色为 黑色
     */
    public void darkMode() {

        ImmersiveUtils.darkMode(this, true);
    }


    /**
     * 沉浸 状态栏
     */
    public void immersive() {

        ImmersiveUtils.immersive(this);
    }

    /**
     * 沉浸 状态栏
     *
     * @param color 状态栏颜色
     */
    public void immersive(@ColorInt int color) {

        ImmersiveUtils.immersive(this, color);
    }

    /**
     * 沉浸 状态栏 半透明
     *
     * @param color 状态栏颜色
     * @param alpha 半透明度值
     */
    public void immersive(@ColorInt int color, final @FloatRange(
            from = 0.0,
            to = 1.0
    ) float alpha) {

        ImmersiveUtils.immersive(this, color, alpha);
    }

    /**
     * 设置状态栏颜色
     *
     * @param color Color.Xxx   ColorInt
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void statusBarColor(@ColorInt int color) {

        StatusBarCompat.setColor(
                this,
                color,
                0
        );
    }


}
