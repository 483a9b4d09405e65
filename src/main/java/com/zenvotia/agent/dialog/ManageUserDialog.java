/*
 * Shows a bottom sheet with a close icon and two options, and reports a dialog event when its
 * views are set up. Choosing an option passes 1 or 2 to listener and then dismisses. dismiss is
 * animated: it plays the framework's bottom-out animation on contentLayout and calls the base
 * dismiss only when that animation ends, so the window stays open while the animation runs.
 */
package com.zenvotia.agent.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotia.agent.R;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.framework.dialog.SDBaseBottomSheetDialog;

import java.util.HashMap;

import app.tracking.LanvoTixHelper;

/**
 * 管理用户弹窗dialog
 */
public class ManageUserDialog extends SDBaseBottomSheetDialog implements View.OnClickListener {

    public Context context;

    public LinearLayout contentLayout;
    public ImageView closeView;
    public TextView firstOptionView;
    public TextView secondOptionView;

    public interface OnOptionSelectedListener {
        void onOptionSelected(int option);
    }

    public OnOptionSelectedListener listener;

    @Override
    public void dismiss() {
        // contentLayout is assigned in initViews, so this dismiss must not run before initViews.
        Animation animation = AnimationUtils.loadAnimation(context, com.zenvotia.framework.R.anim.framework_bottom_layout_out);
        contentLayout.startAnimation(animation);
        // The listener is attached after startAnimation but still gets onAnimationEnd, because the
        // animation only advances on later frames.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the base dismiss directly, bypassing this override so the exit animation
                // does not start again.
                ManageUserDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_manage_user;
    }

    @Override
    public void initViews() {

        // 弹窗出现埋点上报
        HashMap<String, String> map = new HashMap<String, String>();
        // The params map is empty, so only the event type and its id are sent.
        LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_DIALOG,"126491",map);

        contentLayout = findViewById(R.id.l_manage_user_content);
        // Pairing setAnimation with start plays the entry animation on contentLayout the next time
        // it is drawn.
        Animation animation = AnimationUtils.loadAnimation(context, com.zenvotia.framework.R.anim.framework_bottom_layout_in);
        contentLayout.setAnimation(animation);
        animation.start();

        closeView = findViewById(R.id.l_manage_user_close);
        firstOptionView = findViewById(R.id.l_manage_user_first_option);
        secondOptionView = findViewById(R.id.l_manage_user_option);

        closeView.setOnClickListener(this);
        firstOptionView.setOnClickListener(this);
        secondOptionView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Any id other than these three is ignored.
        if (v.getId() == R.id.l_manage_user_close) {

            dismiss();
        } else if (v.getId() == R.id.l_manage_user_first_option) {
            // The first option reports 1 and the second reports 2, and dismiss runs after the
            // callback returns.
            listener.onOptionSelected(1);
            dismiss();
        } else if (v.getId() == R.id.l_manage_user_option) {
            listener.onOptionSelected(2);
            dismiss();
        }
    }

    protected ManageUserDialog() {
        super(null);
    }

}
