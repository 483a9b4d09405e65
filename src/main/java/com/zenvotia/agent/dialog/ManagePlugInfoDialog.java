/*
 * Shows an info dialog whose two buttons are bound through ManagePlugInfoDialog_ViewBinding. The
 * know button dismisses the dialog and the add button calls addListener. Width is 76% of AppUtil's
 * screen width.
 */
package com.zenvotia.agent.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.agent.R;
import com.zenvotia.agent.common.dialog.SdCrmBaseDialog;

import app.resources.util.AppUtil;

public class ManagePlugInfoDialog extends SdCrmBaseDialog {


    @BindView(R.id.know_tv)
    public TextView know_tv;
    @BindView(R.id.add_tv)
    public TextView add_tv;

    public interface OnAddListener {
        public void onAdd();
    }

    public OnAddListener addListener;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_manage_plug_info;
    }

    @Override
    public int getDialogWidth() {
        return (int) (AppUtil.getScreenWidth() * 0.76F);
    }

    @Override
    public void initView() {
        know_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The add button does not dismiss. The listener must close the dialog itself if needed,
        // and with a null listener the tap does nothing.
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListener != null) {
                    addListener.onAdd();
                }
            }
        });
    }

    protected ManagePlugInfoDialog() {
        super(null);
    }

}
