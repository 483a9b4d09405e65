/*
 * Two-button dialog base. initViews routes debounced taps on the left and right buttons to the
 * abstract onLeftClick and onRightClick hooks. Neither tap dismisses the dialog, so subclasses
 * decide when to close it. The title and message fields are bound but not filled in here.
 */
package com.zenvotia.agent.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.agent.R;

import ui.widget.DebouncedClickListener;

/**
 * Description: 公用弹窗
 */
public abstract class SdCrmCommonDialog extends SdCrmBaseDialog {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_title1)
    public TextView mTvTitle1;
    @BindView(R.id.line)
    public View mLine;
    @BindView(R.id.tv_left)
    public TextView mTvLeft;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.lr_divider)
    public View mLRDivider;

    protected SdCrmCommonDialog() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return 2131493061;
    }

    @Override
    public void initViews() {
        mTvLeft.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                onLeftClick();
            }
        });
        mTvRight.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                onRightClick();
            }
        });
    }

    public abstract void onLeftClick();

    public abstract void onRightClick();
}
