/*
 * Base for dialogs tied to an Activity. onCreate sets the layout from getLayoutId and sizes and
 * places the window using the overridable gravity, width and height. It then binds views with
 * ButterKnife and calls initViews. By default the dialog is centered, 90% of the screen width and
 * wrap-content height. dismiss releases the bindings only when shouldUnbind is set.
 */
package com.zenvotia.agent.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.resources.util.AppUtil;

public abstract class SDAgentBaseDialog extends Dialog {

    public Activity activityContext;
    public Unbinder unbinder;
    /**
     * When true, dismiss calls the unbinder, after which the bound view fields are null.
     */
    public boolean shouldUnbind;

    public SDAgentBaseDialog(Activity activityContext, int styleRes) {
        super(activityContext, styleRes);
        setActivityContext(activityContext);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogWidth() {
        // Truncated to int: a 1080 px screen gives 972, and a 1081 px screen also gives 972 (972.9
        // cut down).
        return (int) (AppUtil.getScreenWidth() * 0.9f);
    }

    public Activity getActivityContext() {
        return activityContext;
    }

    public final void setActivityContext(Activity activityContext) {
        this.activityContext = activityContext;
        // The field is assigned before the check, but a null argument still throws, so
        // construction fails without an activity.
        if (activityContext == null) {
            throw new RuntimeException("ActivityContext can not be null!");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The generated unbind throws if the bindings were already cleared, so with this flag set,
        // dismiss must run at most once per bind.
        if (shouldUnbind) {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
    }

    public final void applyWindowLayout() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams winLp = window.getAttributes();
            window.setGravity(getGravity());
            // WRAP_CONTENT is -2 and MATCH_PARENT is -1. A width below -2 becomes MATCH_PARENT and
            // a height below -2 becomes WRAP_CONTENT, while -1, -2 and pixel sizes pass through
            // unchanged (972 stays 972).
            winLp.width = (getDialogWidth() < ViewGroup.LayoutParams.WRAP_CONTENT) ? ViewGroup.LayoutParams.MATCH_PARENT : getDialogWidth();
            winLp.height = (getDialogHeight() < ViewGroup.LayoutParams.WRAP_CONTENT) ? ViewGroup.LayoutParams.WRAP_CONTENT : getDialogHeight();
            window.setAttributes(winLp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views must exist before binding, the window is sized once the content is
        // set, and initViews runs last because it uses the bound fields.
        setContentView(getLayoutId());
        applyWindowLayout();
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void show() {
        super.show();
    }
}
