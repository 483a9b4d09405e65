/*
 * Binds the notification dialog's six view fields from the inflated layout by id, and clears them
 * again on unbind. findRequiredView and findRequiredViewAsType throw when an id is missing or the
 * view has the wrong type, so the layout must contain every listed view.
 */
package com.zenvotia.agent.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class NotificationPermisitionDialog_ViewBinding implements Unbinder {
  public NotificationPermisitionDialog target;

  public NotificationPermisitionDialog_ViewBinding(NotificationPermisitionDialog target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLRDivider = Utils.findRequiredView(source, R.id.lr_divider, "field 'mLRDivider'");
  }

  @Override
  public void unbind() {
    NotificationPermisitionDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views so they can be
    // garbage-collected with the layout.
    target.mTvTitle = null;
    target.mTvTitle1 = null;
    target.mLine = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLRDivider = null;
  }
}
