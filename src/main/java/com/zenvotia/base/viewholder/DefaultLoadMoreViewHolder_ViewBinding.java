/*
 * Binds the progress bar, loading group and done text from the given root into the load-more
 * holder. unbind sets all three back to null, which turns the holder's show methods into no-ops.
 */
package com.zenvotia.base.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources.IdResources;

public class DefaultLoadMoreViewHolder_ViewBinding implements Unbinder {
    public DefaultLoadMoreViewHolder target;

    public DefaultLoadMoreViewHolder_ViewBinding(DefaultLoadMoreViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if its view is missing or of another type, so the layout must
        // contain all three ids.
        target.mProgressbar = Utils.findRequiredViewAsType(source, IdResources.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mLoadingGroup = Utils.findRequiredViewAsType(source, IdResources.loading_group, "field 'mLoadingGroup'", LinearLayout.class);
        target.mLoadDoneTv = Utils.findRequiredViewAsType(source, IdResources.load_done_tv, "field 'mLoadDoneTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DefaultLoadMoreViewHolder target = this.target;
        // Calling unbind twice throws, because the first call clears target before nulling the
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mProgressbar = null;
            target.mLoadingGroup = null;
            target.mLoadDoneTv = null;
        }
    }
}
