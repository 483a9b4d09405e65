/*
 * Finds the display text view in the given root and assigns it to the error holder's field, and
 * unbind clears that field again. The lookup fails at once if the view is absent or of another
 * type.
 */
package com.zenvotia.base.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources.IdResources;

public class DefaultListErrorHolder_ViewBinding implements Unbinder {
    public DefaultListErrorHolder target;

    public DefaultListErrorHolder_ViewBinding(DefaultListErrorHolder target, View source) {
        this.target = target;

        target.mDisplayTv = Utils.findRequiredViewAsType(source, IdResources.display_tv, "field 'mDisplayTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because the first call already cleared target.
        DefaultListErrorHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mDisplayTv = null;
        }
    }
}
