/*
 * A dialog base whose constructor requires a PageManager and uses its activity as the window
 * context. onCreate inflates the subclass layout, sizes and positions the window, registers with
 * activityContext, then binds views and calls initViews, in that order. unTrack marks the dialog
 * untracked, drops activityContext and dismisses it. dismiss releases the view binding only after
 * unTrack, so an ordinary dismiss keeps the views bound for a later show.
 */
package com.zenvotia.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.activity.ActivityStack;
import app.resources.util.AppUtil;
import app.ui.activity.PageManager;

/**
 * Dialog基类
 */
public abstract class BaseDialog extends Dialog implements ActivityStack.Trackable {

    public PageManager activityContext;

    public Unbinder unbinder;
    public boolean untracked;

    public BaseDialog(PageManager activityContext, int theme) {
        super(activityContext.getActivity(), theme);
        this.setActivityContext(activityContext);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(this.untracked && this.unbinder != null) {
            this.unbinder.unbind();
        }

    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getHeight() {
        return -2;
    }

    // 80% of the screen width
    public int getWidth() {
        // On a 1080-pixel-wide screen this gives 864.
        return (int)((float) AppUtil.getScreenWidth() * 0.8F);
    }

    public final void setActivityContext(PageManager context) {
        this.activityContext = context;
        // The field is assigned before the check, so a null argument is stored and then rejected
        // with a RuntimeException.
        if(this.activityContext == null)
            throw new RuntimeException("PageManager can not be null!");
    }

    public final void setupWindow() {
        Window window = this.getWindow();
        if(window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            window.setGravity(this.getGravity());
            windowParams.width = this.getWidth() < -2?-1:this.getWidth();
            // Height uses a different fallback from width: a getHeight of -3 gives -2, while width
            // would give -1.
            windowParams.height = this.getHeight() < -2?-2:this.getHeight();
            window.setAttributes(windowParams);
        }

    }

    public abstract void initViews();

    /**
     * This is passed straight to setContentView with no positive check, so it must be a valid
     * layout resource.
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutId());
        this.setupWindow();
        this.activityContext.track(this);
        // Binding follows setContentView so the views exist, and initViews runs after binding so
        // the bound fields are filled.
        this.unbinder = ButterKnife.bind(this);
        this.initViews();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void unTrack() {
        this.untracked = true;
        // Cleared before dismiss, which does not read it, so the tracker reference is gone even if
        // dismiss fails.
        this.activityContext = null;
        this.dismiss();
    }
}
