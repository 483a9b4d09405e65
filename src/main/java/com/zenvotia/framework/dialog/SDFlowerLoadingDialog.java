/*
 * Modal loading dialog showing an animated image. The constructor applies the loading-dialog
 * style, inflates the layout, finds the root and image views, and has Glide load the loading
 * drawable into the image. Touches outside the dialog don't cancel it.
 */
package com.zenvotia.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zenvotia.framework.R;

public class SDFlowerLoadingDialog extends Dialog {

    public ImageView flower_loading;
    public RelativeLayout mLoadingRoot;

    public SDFlowerLoadingDialog(Context context) {
        super(context, R.style.abt_loading_dialog);

        init(context);
        setCanceledOnTouchOutside(false);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the root's XML layout parameters are not applied, so the window
        // style decides the dialog's size.
        View rootView = inflater.inflate(R.layout.fromwork_flower_loading, null);
        setContentView(rootView);

        mLoadingRoot = rootView.findViewById(R.id.loading_root_framework);
        flower_loading = rootView.findViewById(R.id.flower_loading);
        Glide.with(getContext()).load(R.drawable.flower_icon_loading).into(flower_loading);
    }

}
