/*
 * A bottom-sheet dialog base that shows only after showAllowed is set, and that keeps its own
 * dismissed flag so isShowing reports false once dismissed. On create, a subclass that returns a
 * positive layout id gets that layout inflated, ButterKnife-bound and passed to initViews. The
 * window is then sized and the dialog registers itself with activityContext. activityContext must
 * be assigned before onCreate runs. unTrack releases the ButterKnife binding.
 */
package com.zenvotia.base.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.activity.ActivityStack;
import app.ui.activity.PageManager;
import app.ui.callback.LegacyCallback;

/**
 * 底部弹窗基类
 */
public class BaseBottomSheetDialog extends BottomSheetDialog
        implements ActivityStack.Trackable {

    /**
     * Set by dismiss and cleared by a show that gets through the showAllowed gate; isShowing
     * checks it before asking the superclass.
     */
    public boolean dismissed;
    /**
     * Defaults to false, so show does nothing until a caller sets this.
     */
    public boolean showAllowed;
    public PageManager activityContext;
    public LegacyCallback dismissCallback;
    public Unbinder unbinder;

    protected BaseBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // The flag is set before the callback runs, so the callback already sees isShowing return
        // false.
        super.dismiss();
        dismissed = true;
        if(dismissCallback != null)
            dismissCallback.handleLegacyEvent();
    }

    public void initViews(){

    }

    /**
     * The default of -1 makes onCreate skip inflation, binding and initViews; a subclass needs a
     * positive id to get them.
     */
    public int getLayoutId(){
        return - 1;
    }

    public int getHeight() {
        return -1;
    }

    public int getWidth() {
        return -1;
    }

    public final void setupWindow() {
        Window window = getWindow();
        if(null != window) {
            if(Build.VERSION.SDK_INT >= 21) {
                // drop system bar background drawing, use a translucent status bar
                window.clearFlags(-2147483648);
                window.addFlags(67108864);
            }

            WindowManager.LayoutParams contentParams = window.getAttributes();
            // Values below -2 become -1: a getWidth of -5 gives -1, while -1, -2 and positive
            // pixel sizes pass through unchanged.
            contentParams.width = getWidth() < -2?-1:getWidth();
            contentParams.height = getHeight() < -2?-1:getHeight();
            window.setAttributes(contentParams);
            window.addFlags(67108864);
        }
    }

    @Override
    public boolean isShowing() {
        return this.dismissed?false:super.isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getLayoutId() > 0) {
            setContentView(getLayoutId());
            this.unbinder = ButterKnife.bind(this);
            this.initViews();
        }

        // The window is configured even when no layout was inflated.
        this.setupWindow();
        // This throws if activityContext was never assigned.
        this.activityContext.track(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void show() {
        if(this.showAllowed) {
            super.show();
            this.dismissed = false;
        }
    }

    @Override
    public void unTrack() {
        // The binder stays null when getLayoutId was not positive, so this check covers dialogs
        // that never bound views.
        if(this.unbinder != null)
            this.unbinder.unbind();
    }
}
