/*
 * A DialogFragment base whose layout, theme, gravity and cancelability come from abstract subclass
 * methods. onAttach caches the activity and onCreate applies a no-title style with getTheme.
 * onCreateView wraps the inflated layout in a FrameLayout, reports it through
 * onContentViewCreated, binds ButterKnife to the wrapper and calls initViews. onActivityCreated
 * runs the subclass hook and then applies cancelability and gravity. show re-shows the fragment if
 * it is already added and adds it otherwise.
 */
package com.zenvotia.base.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import app.ui.callback.PageCallback;

/**
 * Fragment作Dialog基类
 */
public abstract class BaseDialogFrag extends DialogFragment
        implements PageCallback {

    /**
     * Set in onAttach; onCreateView builds the wrapper layout from it.
     */
    public Context context;
    public View contentView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getActivity();
    }

    public final int getLayoutResId() {
        return getLayoutId();
    }

    public void onViewReady(View view, Bundle savedInstanceState) {
        onContentViewCreated(view, savedInstanceState);
    }

    public void initDialog(Bundle savedInstanceState) {
        initAfterActivityCreated(savedInstanceState);
        // The subclass hook runs first, and then cancelability and gravity are applied over the
        // dialog.
        applyDialogConfig();
    }

    public void applyDialogConfig() {
        setCancelable(isDialogCancelable());
        // One flag controls both back-press cancelling and cancelling on an outside touch.
        getDialog().setCanceledOnTouchOutside(isDialogCancelable());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only gravity is changed; the window keeps its existing width and height.
        layoutParams.gravity = getGravity();
        window.setAttributes(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.removeAllViews();
        int layoutRes = getLayoutResId();
        // A non-positive id leaves the wrapper empty and contentView null and skips
        // onContentViewCreated, but initViews still runs.
        if (layoutRes > 0) {
            contentView = inflater.inflate(layoutRes, container, false);
            // The subclass receives the view before it is attached to the wrapper.
            onViewReady(contentView, savedInstanceState);
            layout.addView(contentView);
        }
        // Binding to the wrapper lets ButterKnife find views anywhere inside the inflated content.
        ButterKnife.bind(this, layout);
        initViews();
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // An added fragment only gets a show transaction, so it is not added a second time, and
        // the tag is ignored. commitAllowingStateLoss lets this run after state is saved, but the
        // transaction can be lost on restore.
        if (isAdded()) {
            ft.show(this).commitAllowingStateLoss();
        } else {
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    public abstract void onContentViewCreated(View view, Bundle savedInstanceState);
    public abstract void initAfterActivityCreated(Bundle savedInstanceState);
    public abstract void initViews();
    @Override
    public abstract int getTheme();
    public abstract boolean isDialogCancelable();
    public abstract int getGravity();
}
