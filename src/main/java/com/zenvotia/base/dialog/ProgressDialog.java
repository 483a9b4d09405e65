/*
 * A plain dialog that applies its cancelable field and binds ButterKnife views when created.
 */
package com.zenvotia.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * 进度条样式Dialog
 */
public class ProgressDialog extends Dialog {

    /**
     * Read only in onCreate, so setting this after the dialog is first created has no effect
     * through this field.
     */
    public boolean cancelable;

    protected ProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(cancelable);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
