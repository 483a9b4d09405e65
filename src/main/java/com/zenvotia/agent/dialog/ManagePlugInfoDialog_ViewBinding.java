/*
 * Fills ManagePlugInfoDialog's two button fields from a source view, requiring both ids to be
 * TextViews, and nulls them in unbind. Unbinding twice throws.
 */
package com.zenvotia.agent.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class ManagePlugInfoDialog_ViewBinding implements Unbinder {
  public ManagePlugInfoDialog target;

  public ManagePlugInfoDialog_ViewBinding(ManagePlugInfoDialog target, View source) {
    this.target = target;

    target.know_tv = Utils.findRequiredViewAsType(source, R.id.know_tv, "field 'know_tv'", TextView.class);
    target.add_tv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'add_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagePlugInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail the check above.
    this.target = null;

    target.know_tv = null;
    target.add_tv = null;
  }
}
