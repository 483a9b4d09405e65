/*
 * Wraps a Dialog around a view that the constructor inflates once. Use it as construct (or
 * create), then show, then dismiss. Each show builds a new Dialog that touching outside cannot
 * cancel and that has a transparent window background. dismiss nulls the context, the view and the
 * dialog, so an instance supports only one show-then-dismiss cycle.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class DialogHelper {

    public Context context;


    public Dialog dialog;

    public View contentView;


    public DialogHelper(Context context) {
        this.context = context;
        // progress content layout
        contentView = LayoutInflater.from(context).inflate(2131492950, null);
        // The view is inflated with a null parent, so it carries no parent layout params until
        // setContentView attaches it to the dialog.
        contentView.setVisibility(View.VISIBLE);
    }

    public static DialogHelper create(Context context) {
        return new DialogHelper(context);
    }

    public DialogHelper dismiss() {
        // Called before show or a second time, this skips dismissing because the dialog is null or
        // not showing, and it still clears the fields.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        context = null;
        contentView = null;
        dialog = null;
        return this;
    }

    public DialogHelper show() {
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        // The transparent background lets the inflated layout's own shape show without the default
        // dialog frame color.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();
        return this;
    }
}
