/*
 * Binds the views of PermissionActivity. The constructor looks up the back icon, three switch
 * icons and the status-bar view in the source view and stores them on the target. It also routes
 * clicks on the three switches to target.onClick. unbind reverses all of this by nulling the
 * target's fields and removing the listeners, and it can succeed only once.
 */
package com.zenvotia.agent.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class PermissionActivity_ViewBinding implements Unbinder {
    public PermissionActivity target;
    /**
     * The switch views are kept here as well as on the target, so that unbind can still detach
     * their listeners after the target's fields are cleared.
     */
    public View viewSwitch1;
    public View viewSwitch2;
    public View viewSwitch4;

    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // findRequiredView throws when the id is absent from source. The description string names
        // the field and the method for that error message.
        View view = Utils.findRequiredView(source, R.id.tv_switch1, "field 'tv_switch1' and method 'onClick'");
        target.tv_switch1 = Utils.castView(view, R.id.tv_switch1, "field 'tv_switch1'", ImageView.class);
        this.viewSwitch1 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_switch2, "field 'tv_switch2' and method 'onClick'");
        target.tv_switch2 = Utils.castView(view2, R.id.tv_switch2, "field 'tv_switch2'", ImageView.class);
        this.viewSwitch2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_switch4, "field 'tv_switch4' and method 'onClick'");
        target.tv_switch4 = Utils.castView(view3, R.id.tv_switch4, "field 'tv_switch4'", ImageView.class);
        this.viewSwitch4 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PermissionActivity target = this.target;
        if (target != null) {
            // The target reference is nulled first. A second unbind then finds null and throws
            // IllegalStateException instead of touching views that were already cleared.
            this.target = null;
            target.iv_back = null;
            target.tv_switch1 = null;
            target.tv_switch2 = null;
            target.tv_switch4 = null;
            target.v_status_bar = null;
            this.viewSwitch1.setOnClickListener(null);
            this.viewSwitch1 = null;
            this.viewSwitch2.setOnClickListener(null);
            this.viewSwitch2 = null;
            this.viewSwitch4.setOnClickListener(null);
            this.viewSwitch4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
