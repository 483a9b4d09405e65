/*
 * View shown when a list fails to update: it reuses the same display layout as the empty-list view
 * and sets the text view to the update-error string.
 */
package com.zenvotia.base.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import app.common.base.LayoutResources;
import com.zenvotia.framework.R2;
import app.resources.StringResources;
import ui.view.BaseView;

public class DefaultListErrorHolder extends BaseView {

    @BindView(R2.id.display_tv)
    public TextView mDisplayTv;

    @Override
    public int getLayoutId() {
        return LayoutResources.base_default_list_display_view;
    }

    @Override
    public void initView() {
        mDisplayTv.setText(StringResources.base_list_update_error);
    }

}
