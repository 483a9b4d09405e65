/*
 * Permission callback that does nothing when permission is granted and shows a toast from a fixed
 * string resource when it is denied.
 */
package com.zenvotia.agent.common.dialog.common;

import com.zenvotia.module.common.permission.PermissionHelper;

import app.resources.ToastUtil;

public class CommonDialogPresenterClosure3 implements PermissionHelper.OnPermissionCallback {
    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied(String[] permissions) {
        ToastUtil.show(2131755406);
    }
}
