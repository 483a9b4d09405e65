/*
 * A Dialog subclass driven by a DialogParams object that holds its kind, its presenter and its
 * host context. dismiss hides the soft keyboard, releases the presenter of CUSTOM dialogs, removes
 * the dialog from DialogManager under its params key and then closes it. show does nothing when
 * the host activity is finishing. params must be set before show or dismiss, since both read it
 * without a null check.
 */
package com.zenvotia.common.view.dialog;

import app.dialog3.DialogCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialog3.DialogManager;
import app.ui.presenter.DialogHolder;
import app.ui.presenter.UnbinderHolder;

/**
 * 自定义 Dialog
 */
public class SdDialog extends Dialog{

    /**
     * Only CUSTOM makes dismiss unbind and clear the presenter.
     */
    public enum DialogType{
        NORMAL, CUSTOM
    }

    public enum DialogStyle{
        DIALOG_TCPN,
        DIALOG_CP,
        DIALOG_TCP,
        DIALOG_NONE;
    }

    protected SdDialog(Context context) {
        super(context);
    }

    /**
     * Subclasses supply getKey, the key that dismiss hands to DialogManager.remove.
     */
    public abstract static class DialogParams {

        public DialogType type;
        public abstract String getKey();

        public static DialogType getType(DialogParams params){return params.type;}
        public static UnbinderHolder getPresenter(DialogParams params){return params.presenter;}
        public UnbinderHolder presenter;

        /**
         * Returns the value just assigned, so passing null returns null.
         */
        public static UnbinderHolder setPresenter(DialogParams params, UnbinderHolder presenter){return params.presenter = presenter;}

        public static Context getContext2(DialogParams params){return params.context;}
        public Context context;
    }

    public DialogParams params;
    /** Told by DialogManager before it dismisses this dialog with its page. */
    public DialogCallback callback;
    public boolean callbackEnabled = true;

    public DialogCallback getCallback() {
        return callback;
    }

    public boolean isCallbackEnabled() {
        return callbackEnabled;
    }

    public boolean isCustom(){
        return DialogParams.getType(params) == DialogType.CUSTOM;
    }

    public UnbinderHolder getPresenter(){
        return DialogParams.getPresenter(params);
    }

    @Override
    public void dismiss() {

        // 隐藏软键盘
        View view = getCurrentFocus();
        // getCurrentFocus is null when nothing in the dialog window has focus, and then the
        // keyboard step is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // 在销毁dialog的时候, 同时销毁presenter
        if (DialogParams.getType(params) == DialogType.CUSTOM && DialogParams.getPresenter(params) != null) {
            // The holder's link to this dialog is cleared before unbind. Nulling the presenter
            // afterwards makes a later dismiss skip this whole block.
            if(DialogParams.getPresenter(params) instanceof DialogHolder){
                ((DialogHolder)DialogParams.getPresenter(params)).attachDialog(null);
            }
            DialogParams.getPresenter(params).unbind();
            DialogParams.setPresenter(params, null);
        }

        // 移除
        DialogManager.getInstance().remove(params.getKey());
        super.dismiss();
    }

    @Override
    public void show() {

        // Activity 已结束时不显示
        if(((Activity)DialogParams.getContext2(params)).isFinishing()){
            return;
        }

        super.show();
    }
}
