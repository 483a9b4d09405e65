/*
 * Assigns the dialog's four text views by looking each id up in the given root view, and clears
 * those fields on unbind. findRequiredViewAsType throws when a view is missing or of another type,
 * so a layout mismatch shows up at binding time.
 */
package com.zenvotia.agent.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class SplashAgreeDialog_ViewBinding implements Unbinder {
    public SplashAgreeDialog target;

    public SplashAgreeDialog_ViewBinding(SplashAgreeDialog target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.privacyTitle = Utils.findRequiredViewAsType(source, R.id.privacy_title, "field 'privacyTitle'", TextView.class);
        target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashAgreeDialog target = this.target;
        // A second unbind throws, since the first one has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvOk = null;
        target.privacyTitle = null;
        target.privacyTv = null;
    }
}
