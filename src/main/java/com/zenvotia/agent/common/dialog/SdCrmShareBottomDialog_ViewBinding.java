/*
 * Finds the share dialog's six views inside the root view and assigns them to its fields; unbind
 * nulls them again and may be called only once. No listeners are attached here, because the dialog
 * sets its own click handlers in initViews.
 */
package com.zenvotia.agent.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import com.zenvotia.agent.R;
import butterknife.internal.Utils;

public class SdCrmShareBottomDialog_ViewBinding implements Unbinder {
    public SdCrmShareBottomDialog target;

    public SdCrmShareBottomDialog_ViewBinding(SdCrmShareBottomDialog target, View source) {
        this.target = target;

        target.mLlWxChatShare = Utils.findRequiredViewAsType(source, R.id.ll_wx_chat_share, "field 'mLlWxChatShare'", LinearLayout.class);
        target.mLlWxCircleShare = Utils.findRequiredViewAsType(source, R.id.ll_wx_circle_share, "field 'mLlWxCircleShare'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        // The divider is kept as a plain View, so it is looked up without a type check.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mLlWorkWxShare = Utils.findRequiredViewAsType(source, R.id.ll_work_wx_share, "field 'mLlWorkWxShare'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SdCrmShareBottomDialog target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlWxChatShare = null;
        target.mLlWxCircleShare = null;
        target.mLlContent = null;
        target.mLine = null;
        target.mTvLeft = null;
        target.mLlWorkWxShare = null;
    }
}
