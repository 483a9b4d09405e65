/*
 * Shows a two-button dialog whose texts, backgrounds, colors and button visibility all come from
 * the DialogConfig passed in at construction. onCreate finds the views, sizes the window to 76% of
 * the display width and then applies config, so config must not be null at that point. Taps are
 * forwarded to config's listener along with the dialog and config's tag: the left button calls
 * onPositive and the right button calls onNegative. Outside taps never cancel the dialog, whatever
 * config says.
 */
package com.zenvotia.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvotia.agent.R;

import app.dialog2.DialogConfig;

public class SDHz2BtnDialog extends Dialog implements View.OnClickListener {
    public TextView messageView;
    public TextView subMessageView;
    public TextView leftButton;
    public TextView rightButton;

    public DialogConfig config;

    public SDHz2BtnDialog(Activity activity, DialogConfig config) {
        super(activity, R.style.dialog10053);
        this.config = config;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // config is dropped only when it reports itself as cancelable; otherwise it is kept after
        // dismissal.
        if (config != null && config.isCancelable()) {
            config = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog. The listener receives this dialog and decides what
        // to do.
        if (v.getId() == R.id.left_button) {
            if (config.getListener() != null) {
                config.getListener().onPositive(this, config.getTag());
            }
        } else if (v.getId() == R.id.right_button) {
            if (config.getListener() != null) {
                config.getListener().onNegative(this, config.getTag());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_2hz_1door_dialog);

        messageView = findViewById(R.id.title);
        subMessageView = findViewById(R.id.left_message);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 720 px display gives 547.2, which truncates to a 547 px width.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.76F);
        getWindow().setAttributes(layoutParams);
        // 设置窗口背景为透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        messageView.setText(config.getTitle());
        subMessageView.setText(config.getMessage());
        leftButton.setText(config.getPositiveText());
        rightButton.setText(config.getNegativeText());

        // The left background comes from getIconResId and the right from getButtonResId. The right
        // button's text color is resolved from getTextColorRes, which must be a color resource id.
        leftButton.setBackgroundResource(config.getIconResId());
        rightButton.setBackgroundResource(config.getButtonResId());
        rightButton.setTextColor(getContext().getResources().getColor(config.getTextColorRes()));

        // Each button is GONE rather than INVISIBLE when hidden, so it takes up no space.
        if (config.isShowCancelButton()) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }

        if (config.isShowConfirmButton()) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }

        if (config.isCancelOnTouchOutside()) {
            subMessageView.setVisibility(View.VISIBLE);
        } else {
            subMessageView.setVisibility(View.GONE);
        }
        // Runs last, so outside-tap cancelling is always off for this dialog.
        setCanceledOnTouchOutside(false);
    }
}
