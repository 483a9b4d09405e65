/*
 * Binds WebActiviy's views from a source view by id into the target's fields. Clicks on the retry
 * and go-back views are routed to target.onClick through debounced listeners. unbind reverses
 * this: it clears the fields, removes both listeners and drops its own references. A second unbind
 * throws.
 */
package com.zenvotia.agent.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotia.framework.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActiviy_ViewBinding implements Unbinder {

    public WebActiviy target;

    /**
     * Both clickable views are also kept here, so unbind can remove their listeners after the
     * target's fields are nulled.
     */
    public View retryTvView;

    public View goBackTvView;

    public WebActiviy_ViewBinding(WebActiviy target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mIvShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'mIvShareIcon'", ImageView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.errorContain = Utils.findRequiredViewAsType(source, R.id.rl_exception_contain, "field 'errorContain'", LinearLayout.class);
        View view;
        // The view is found once and then cast, so the same instance gets both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_exception_retry, "field 'retryTv' and method 'onClick'");
        target.retryTv = Utils.castView(view, R.id.tv_exception_retry, "field 'retryTv'", TextView.class);
        retryTvView = view;
        // The debouncing listener suppresses rapid repeat clicks. Both views call the same
        // onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pmc_goback, "field 'goBackTv' and method 'onClick'");

        target.goBackTv = Utils.castView(view, R.id.tv_pmc_goback, "field 'goBackTv'", TextView.class);
        goBackTvView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WebActiviy target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so a repeated unbind hits the check above.
        this.target = null;
        target.mLlRoot = null;
        target.mIvShareIcon = null;
        target.mFlContent = null;
        target.errorContain = null;
        target.retryTv = null;
        target.goBackTv = null;

        // Listeners are removed through the kept view references, since the target's fields are
        // already null.
        retryTvView.setOnClickListener(null);
        retryTvView = null;

        goBackTvView.setOnClickListener(null);
        goBackTvView = null;
    }

}
