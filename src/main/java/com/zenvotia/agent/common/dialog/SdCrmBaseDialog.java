/*
 * Base for the app's PageManager dialogs. It fixes the dialog style and sets the width to 90% of
 * the screen, truncated, so a 1080 px screen gives 972.
 */
package com.zenvotia.agent.common.dialog;

import com.zenvotia.base.dialog.BaseDialog;

import app.ui.activity.PageManager;
import app.resources.util.AppUtil;

public abstract class SdCrmBaseDialog extends BaseDialog {

    public SdCrmBaseDialog(PageManager pageManager) {
        super(pageManager, 2131821319);
    }

    @Override
    public int getWidth() {
        return (int) (AppUtil.getScreenWidth() * 0.9f);
    }
}
