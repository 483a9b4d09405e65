/*
 * Custom title bar that inflates its own layout and exposes the back, close and share icons, the
 * title, the right-hand text and a status-bar strip. Each icon click goes to that icon's intercept
 * listener if one is set, otherwise to its normal listener, so an intercept overrides the normal
 * handling until it is removed. The right text has only a normal listener. Most setters return the
 * bar for chaining, and the share icon and right text start hidden.
 */
package com.zenvotia.titlebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotia.sdbridge.R;

/**
 * 标题栏
 */
public class SdTitlebar extends RelativeLayout {

    /**
     * Filled in init from the inflated layout; the views are public and also exposed through
     * getters.
     */
    public ImageView mIvBack;
    public ImageView mIvClosed;
    public TextView mTvTitle;
    public ImageView mIvShare;
    public RelativeLayout mRlRoot;
    public FrameLayout mTitleContainer;
    public TextView mTvRight;
    public View mStatusBar;
    /**
     * Normal click handlers, used only while the matching intercept listener is null.
     */
    public View.OnClickListener mBackIconClickListener;
    public View.OnClickListener mCloseIconClickListener;
    public View.OnClickListener mShareIconClickListener;
    public View.OnClickListener mRightTextClickListener;
    /**
     * Intercept handlers take precedence and suppress the normal handler for the same icon while
     * set.
     */
    public View.OnClickListener mInterceptBackIconClickListener;
    public View.OnClickListener mInterceptCloseIconClickListener;
    public View.OnClickListener mInterceptShareIconClickListener;

    public LinearLayout mLlRight;


    /**
     * Every constructor runs init after the superclass, so the child views exist before any setter
     * can be called.
     */
    public SdTitlebar(Context context) {
        super(context);
        init(context, null);
    }

    public SdTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SdTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * RelativeLayout's four-argument constructor exists only from API 21, hence the lint
     * suppression.
     */
    @SuppressLint("NewApi")
    public SdTitlebar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates sd_actionbar with this bar as parent and attaches it, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.sd_actionbar, this);
        mRlRoot = findViewById(R.id.rl_actionbar_root);
        mStatusBar = findViewById(R.id.v_status_bar);
        mIvBack = findViewById(R.id.iv_back);

        mIvClosed = findViewById(R.id.iv_closed);

        mTitleContainer = findViewById(R.id.title_container);
        mTvTitle = findViewById(R.id.tv_title);
        mIvShare = findViewById(R.id.iv_share);

        mTvRight = findViewById(R.id.tv_right);
        mLlRight = findViewById(R.id.ll_actionbar_right);

        // Each click handler reads the listener fields when clicked, so later setter calls take
        // effect without re-registering.
        mIvBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only one handler runs: while an intercept is set, the normal back listener is
                // skipped.
                if (mInterceptBackIconClickListener != null) {
                    mInterceptBackIconClickListener.onClick(v);
                } else if (mBackIconClickListener != null) {
                    mBackIconClickListener.onClick(v);
                }
            }
        });

        mIvClosed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterceptCloseIconClickListener != null) {
                    mInterceptCloseIconClickListener.onClick(v);
                } else if (mCloseIconClickListener != null) {
                    mCloseIconClickListener.onClick(v);
                }
            }
        });

        mIvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterceptShareIconClickListener != null) {
                    mInterceptShareIconClickListener.onClick(v);
                } else if (mShareIconClickListener != null) {
                    mShareIconClickListener.onClick(v);
                }
            }
        });
        // The right text has no intercept layer, and with no listener set a click does nothing.
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightTextClickListener != null) {
                    mRightTextClickListener.onClick(v);
                }
            }
        });

        // The share icon and right text start GONE, so callers must make them visible explicitly.
        setShareIconVisiable(false);
        setRightTextVisiable(false);
    }

    public RelativeLayout getRlRoot() {
        return mRlRoot;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden status bar frees its space in the layout.
     */
    public SdTitlebar setStatusBarVisiable(boolean isVisiable) {
        mStatusBar.setVisibility(isVisiable ? VISIBLE : GONE);
        return this;
    }

    public SdTitlebar setActionBarBackgroundColor(int bgColor) {
        mRlRoot.setBackgroundColor(bgColor);
        return this;
    }

    public SdTitlebar setBackIcon(int resId) {
        mIvBack.setImageResource(resId);
        return this;
    }

    /**
     * The argument is applied as a color int, not a size.
     */
    public SdTitlebar setTitleColor(int titlePx) {
        mTvTitle.setTextColor(titlePx);
        return this;
    }

    public SdTitlebar setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public SdTitlebar setActionBarVisiable(boolean isVisiable) {
        mRlRoot.setVisibility(isVisiable ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置自定义title
     */
    public SdTitlebar setTitleLayout(View view) {
        // Adds the view after whatever the container already holds; nothing is removed first, so
        // repeated calls stack views.
        mTitleContainer.addView(view);
        return this;
    }

    public ImageView getIvBack() {
        return mIvBack;
    }

    public ImageView getIvClosed() {
        return mIvClosed;
    }

    public SdTitlebar setCloseIcon(int closeIcon) {
        mIvClosed.setImageResource(closeIcon);
        return this;
    }

    public SdTitlebar setCloseIconVisiable(boolean visiable) {
        mIvClosed.setVisibility(visiable ? VISIBLE : GONE);
        return this;
    }

    public SdTitlebar setShareIcon(int shareIcon) {
        mIvShare.setImageResource(shareIcon);
        return this;
    }

    public SdTitlebar setShareIconVisiable(boolean visiable) {
        mIvShare.setVisibility(visiable ? VISIBLE : GONE);
        return this;
    }

    public SdTitlebar setRightTextVisiable(boolean visiable) {
        mTvRight.setVisibility(visiable ? VISIBLE : GONE);
        return this;
    }

    public SdTitlebar setRightText(String rightText) {
        mTvRight.setText(rightText);
        return this;
    }

    public SdTitlebar setRightTextColor(int color) {
        mTvRight.setTextColor(color);
        return this;
    }

    public ImageView getIvShare() {
        return mIvShare;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public LinearLayout getLlRight() {
        return mLlRight;
    }

    public View getStatusBar() {
        return mStatusBar;
    }

    public FrameLayout getTitleContainer() {
        return mTitleContainer;
    }

    /**
     * 返回按钮点击事件 可改变层级
     */
    public SdTitlebar setBackIconClickListener(OnClickListener listener) {
        // Replaces any previous back listener; it is ignored while an intercept listener is set.
        mBackIconClickListener = listener;
        return this;
    }

    /**
     * 关闭图标点击事件 可改变层级
     */
    public SdTitlebar setCloseIconClickListener(OnClickListener listener) {
        mCloseIconClickListener = listener;
        return this;
    }

    /**
     * 分享图标点击事件 可改变层级
     */
    public SdTitlebar setShareIconClickListener(OnClickListener listener) {
        mShareIconClickListener = listener;
        return this;
    }

    /**
     * 右侧文字点击事件
     */
    public SdTitlebar setRightTextClickListener(OnClickListener listener) {
        mRightTextClickListener = listener;
        return this;
    }

    /**
     * Returns void, unlike most setters, so this call cannot be chained.
     */
    public void setInterceptBackIconClickListener(OnClickListener listener) {
        mInterceptBackIconClickListener = listener;
    }

    public void setInterceptCloseIconClickListener(OnClickListener listener) {
        mInterceptCloseIconClickListener = listener;
    }

    public SdTitlebar setInterceptShareIconClickListener(OnClickListener listener) {
        mInterceptShareIconClickListener = listener;
        return this;
    }

    /**
     * Lets callers check whether a back intercept is active before replacing or clearing it.
     */
    public OnClickListener getInterceptBackIconClickListener() {
        return mInterceptBackIconClickListener;
    }

    /**
     * Clearing the intercept hands back clicks to the normal listener again; the share intercept
     * has no remover, but setting it to null has the same effect.
     */
    public void removeInterceptBackIconClickListener() {
        mInterceptBackIconClickListener = null;
    }

    public void removeInterceptCloseIconClickListener() {
        mInterceptCloseIconClickListener = null;
    }
}
