/*
 * Runs a navigation bar. The holder keeps its fifteen bound views, and initView sends taps on five
 * of them to a single NavigationListener, then hands the status-bar placeholder to StatusBarUtils.
 * navigationListener is read when a tap happens, not when the listeners are attached, so it can be
 * set or replaced after initView. While it is null, every tap is ignored. initView uses the bound
 * views directly, so binding must finish before it runs.
 */
package com.zenvotia.agent.common.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.agent.R;

import app.util.StatusBarUtils;
import ui.widget.DebouncedClickListener;
import ui.view.BaseView;

public class SDChouNavigationHolder extends BaseView {
    /**
     * The target for all five tap callbacks. It may be null, and it can change at any time because
     * each handler reads it only when a tap arrives.
     */
    public NavigationListener navigationListener;

    @BindView(R.id.navigation_root)
    public RelativeLayout mNavigationRoot;

    @BindView(R.id.navigation_back)
    public FrameLayout mNavigationBack;

    @BindView(R.id.navigation_title)
    public TextView mNavigationTitle;

    @BindView(R.id.navigation_right_tv)
    public TextView mNavigationRightTv;

    @BindView(R.id.navigation_right_ll)
    public LinearLayout mNavigationRightLl;

    @BindView(R.id.navigation_left_tv)
    public TextView mNavigationLeftTv;

    @BindView(R.id.navigation_status_bar)
    public View mNavigationStatusBar;

    @BindView(R.id.navigation_ll_root)
    public View mNavigationLlRoot;

    @BindView(R.id.navigation_iv_right)
    public ImageView mNavigationIvRight;

    @BindView(R.id.navigation_iv_logo)
    public ImageView mNavigationIvLogo;

    @BindView(R.id.navigation_tv_unread)
    public TextView mNavigationTvUnread;

    @BindView(R.id.navigation_rl_right)
    public FrameLayout mNavigationRlRight;

    @BindView(R.id.v_divider_line)
    public View mNavigationVDividerLine;

    @BindView(R.id.navigation_back_iv)
    public ImageView mNavigationBackIv;

    @BindView(R.id.web_close)
    public ImageView mWebClose;

    @Override
    public int getLayoutId() {
        return R.layout.sc_layout_navigation;
    }

    @Override
    public void initView() {
        // Every handler goes through DebouncedClickListener's onDebouncedClick rather than a plain
        // onClick.
        mNavigationBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (navigationListener != null) {
                    navigationListener.onBackClick();
                }
            }
        });

        // The tap target for onRightClick is the whole right LinearLayout, not just the text
        // inside it. The separate mNavigationRlRight frame below drives onRightIconClick instead.
        mNavigationRightLl.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (navigationListener != null) {
                    navigationListener.onRightClick();
                }
            }
        });
        mNavigationLeftTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (navigationListener != null) {
                    navigationListener.onLeftClick();
                }
            }
        });
        mNavigationRlRight.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (navigationListener != null) {
                    navigationListener.onRightIconClick();
                }
            }
        });
        mWebClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (navigationListener != null) {
                    navigationListener.onCloseClick();
                }
            }
        });

        // Runs after the listeners are attached. It passes the placeholder view to StatusBarUtils
        // for adjustment.
        StatusBarUtils.adjustStatusBarPlaceholder(mNavigationStatusBar);
    }

    /**
     * This is an abstract class with only abstract methods, so any concrete listener must
     * implement all five callbacks, even if it uses only one.
     */
    public abstract static class NavigationListener {

        public abstract void onBackClick();

        public abstract void onRightClick();
        public abstract void onRightIconClick();

        public abstract void onLeftClick();
        public abstract void onCloseClick();
    }

}
