/*
 * Fills all fifteen @BindView fields of SDChouNavigationHolder from a source view and clears them
 * again in unbind. Each id is looked up with the required-view helpers. A layout that lacks any of
 * these ids, or uses a different widget type for one of them, fails when binding happens rather
 * than when the view is first used. The order of lookups here differs from the order of field
 * declarations, but this has no effect because each lookup is independent.
 */
package com.zenvotia.agent.common.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.agent.R;

public class SDChouNavigationHolder_ViewBinding implements Unbinder {
  public SDChouNavigationHolder target;

  public SDChouNavigationHolder_ViewBinding(SDChouNavigationHolder target, View source) {
    this.target = target;

    // If a @BindView field is added to the holder, it needs a matching lookup here and a matching
    // null assignment in unbind.
    target.mNavigationBack = Utils.findRequiredViewAsType(source, R.id.navigation_back, "field 'mNavigationBack'", FrameLayout.class);
    target.mNavigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mNavigationTitle'", TextView.class);
    target.mNavigationRightTv = Utils.findRequiredViewAsType(source, R.id.navigation_right_tv, "field 'mNavigationRightTv'", TextView.class);
    target.mNavigationRightLl = Utils.findRequiredViewAsType(source, R.id.navigation_right_ll, "field 'mNavigationRightLl'", LinearLayout.class);
    target.mNavigationLeftTv = Utils.findRequiredViewAsType(source, R.id.navigation_left_tv, "field 'mNavigationLeftTv'", TextView.class);
    // The status bar placeholder, the LinearLayout root and the divider use findRequiredView
    // without a type, so any View is accepted for those ids.
    target.mNavigationStatusBar = Utils.findRequiredView(source, R.id.navigation_status_bar, "field 'mNavigationStatusBar'");
    target.mNavigationRoot = Utils.findRequiredViewAsType(source, R.id.navigation_root, "field 'mNavigationRoot'", RelativeLayout.class);
    target.mNavigationLlRoot = Utils.findRequiredView(source, R.id.navigation_ll_root, "field 'mNavigationLlRoot'");
    target.mNavigationIvRight = Utils.findRequiredViewAsType(source, R.id.navigation_iv_right, "field 'mNavigationIvRight'", ImageView.class);
    target.mNavigationIvLogo = Utils.findRequiredViewAsType(source, R.id.navigation_iv_logo, "field 'mNavigationIvLogo'", ImageView.class);
    target.mNavigationTvUnread = Utils.findRequiredViewAsType(source, R.id.navigation_tv_unread, "field 'mNavigationTvUnread'", TextView.class);
    target.mNavigationRlRight = Utils.findRequiredViewAsType(source, R.id.navigation_rl_right, "field 'mNavigationRlRight'", FrameLayout.class);
    target.mNavigationVDividerLine = Utils.findRequiredView(source, R.id.v_divider_line, "field 'mNavigationVDividerLine'");
    target.mNavigationBackIv = Utils.findRequiredViewAsType(source, R.id.navigation_back_iv, "field 'mNavigationBackIv'", ImageView.class);
    target.mWebClose = Utils.findRequiredViewAsType(source, R.id.web_close, "field 'mWebClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SDChouNavigationHolder target = this.target;
    // Binding is single-use: once target has been cleared below, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. After unbind, anything that
    // dereferences these views, such as initView, would hit null.
    target.mNavigationBack = null;
    target.mNavigationTitle = null;
    target.mNavigationRightTv = null;
    target.mNavigationRightLl = null;
    target.mNavigationLeftTv = null;
    target.mNavigationStatusBar = null;
    target.mNavigationRoot = null;
    target.mNavigationLlRoot = null;
    target.mNavigationIvRight = null;
    target.mNavigationIvLogo = null;
    target.mNavigationTvUnread = null;
    target.mNavigationRlRight = null;
    target.mNavigationVDividerLine = null;
    target.mNavigationBackIv = null;
    target.mWebClose = null;
  }
}
