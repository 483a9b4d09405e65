/*
 * Shows a tip dialog with a title, content text and three actions. The close icon and the left
 * button only dismiss it, while the right button routes url to "/web/view" and then dismisses.
 * onCreate sizes the window and then calls findViews before fillViews, because fillViews writes
 * into views that findViews looks up. title, content and url are plain fields, read at onCreate or
 * at tap time.
 */
package com.zenvotia.agent.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotia.agent.R;

import router.core.ActionRegistry;

public class CustomerTipsDialog extends Dialog implements View.OnClickListener {

    public ImageView closeView;
    public TextView titleView;
    public TextView contentView;
    public TextView dismissView;
    public TextView linkView;
    public String title;
    public String content;
    public String url;

    public final void fillViews() {
        titleView.setText(title);
        contentView.setText(content);
    }

    public final void findViews() {
        ImageView imageView = findViewById(R.id.l_tips_customer_iv);
        closeView = findViewById(R.id.l_tips_customer_close);
        titleView = findViewById(R.id.l_tips_customer_title);
        contentView = findViewById(R.id.l_tips_customer_context);
        dismissView = findViewById(R.id.left_button);
        linkView = findViewById(R.id.right_button);
        closeView.setOnClickListener(this);
        dismissView.setOnClickListener(this);
        linkView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares the id against the three views registered in findViews and ignores any other
        // id.
        if (v.getId() == R.id.l_tips_customer_close) {
            dismiss();
        } else if (v.getId() == R.id.left_button) {
            dismiss();
        } else if (v.getId() == R.id.right_button) {
            // Navigation uses the dialog's context and happens before dismiss. url is passed
            // exactly as it is, including null.
            ActionRegistry.getInstance().buildPostcard("/web/view")
                    .withString("url", url)
                    .navigation(getContext());
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_tips);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 76% of the display width. For example, 1080 px gives 820.8, which the int cast
        // truncates to 820.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.76F);
        getWindow().setAttributes(layoutParams);
        // 设置窗口背景为透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Taps outside the window do not close it.
        setCanceledOnTouchOutside(false);

        findViews();
        fillViews();
    }

    protected CustomerTipsDialog() {
        super(null);
    }
}
