/*
 * Base for bottom-sheet dialogs whose subclasses supply a layout id and set up views and data.
 * Callers must call init(context) after construction and before showing. It stores the context
 * used to resolve colours, sets the content view, and then styles the sheet: transparent
 * background, not hideable, a semi-transparent container and a custom window animation. onCreate
 * then runs initViews before initData, so views exist before data is bound.
 */
package com.zenvotia.framework.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenvotia.framework.R;

public abstract class SDBaseBottomSheetDialog extends BottomSheetDialog {

    /**
     * Only assigned in init(); setUIStyle reads it to resolve the container colour, so it must be
     * set first.
     */
    public Context context;

    public SDBaseBottomSheetDialog(Context context) {
        super(context);
    }

    public SDBaseBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public SDBaseBottomSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public abstract int getLayoutID();

    public abstract void initViews();

    public abstract void initData();


    private void setUIStyle() {
        // The sheet frame exists only after setContentView, which is why init calls this after
        // setting the layout.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With hiding disabled, dragging the sheet down no longer dismisses the dialog.
        mBottomSheetBehavior.setHideable(false);
        View container = (View) getWindow().findViewById(R.id.container);
        container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_80000000));
        getWindow().setWindowAnimations(R.style.transBottomSheetDialogStyle2a);
    }


    public void onDestroy(){

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void init(Context context) {
        this.context = context;
        setContentView(getLayoutID());
        setUIStyle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }
}
