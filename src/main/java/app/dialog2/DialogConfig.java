/*
 * Holds the settings for a two-button dialog: title and message, button texts, resource ids,
 * visibility and cancel flags, an arbitrary tag and a listener. All four flags start true, so a
 * fresh config shows both buttons and allows cancelling until a caller turns them off. Getters
 * read the fields back, and the setters store a value and return the same object so calls can be
 * chained.
 */
package app.dialog2;

import com.zenvotia.agent.dialog.SDHz2BtnDialog;

public class DialogConfig {
    // resource ids
    public int iconResId = 2131231090;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    /**
     * Like the icon and text colour ids, this has only a getter, so callers change it by assigning
     * the public field directly.
     */
    public int buttonResId = 2131231074;
    public int textColorRes = 2131099736;
    /**
     * cancelable has no setter either; it can only be changed through the field.
     */
    public boolean showCancelButton = true;
    public boolean showConfirmButton = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelable = true;
    public Object tag;
    public DialogListener listener;

    /**
     * Button callbacks, each given the dialog and an arbitrary tag object.
     */
    public interface DialogListener {
        void onPositive(SDHz2BtnDialog dialog, Object tag);

        void onNegative(SDHz2BtnDialog dialog, Object tag);
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public int getButtonResId() {
        return buttonResId;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public String getMessage() {
        return message;
    }

    public DialogListener getListener() {
        return listener;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isShowCancelButton() {
        return showCancelButton;
    }

    public boolean isShowConfirmButton() {
        return showConfirmButton;
    }

    public boolean isCancelOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    /**
     * Every setter returns this, so a config can be built in one expression, for example new
     * DialogConfig().setTitle(t).setMessage(m).setListener(l).
     */
    public DialogConfig setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogConfig setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public DialogConfig setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogConfig setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public DialogConfig setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        return this;
    }
    
    public DialogConfig setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    public DialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }
}
