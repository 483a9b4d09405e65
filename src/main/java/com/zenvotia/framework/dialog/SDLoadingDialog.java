/*
 * Modal loading dialog with a fixed layout, inflated under the loading-dialog style; touches
 * outside don't cancel it.
 */
package com.zenvotia.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvotia.framework.R;

public class SDLoadingDialog extends Dialog {

    public RelativeLayout mLoadingRoot;

    public SDLoadingDialog(Context context) {
        super(context, R.style.abt_loading_dialog);

        init(context);
        setCanceledOnTouchOutside(false);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.fromwork_common_loading, null);
        setContentView(rootView);

        mLoadingRoot = rootView.findViewById(R.id.loading_root_framework);
    }

    @Override
    public void show() {
        super.show();
        if (mLoadingRoot != null) {
            // After the window is shown, the root is asked to lay out again against the window's
            // real size; the null check covers a layout without that id.
            mLoadingRoot.requestLayout();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
