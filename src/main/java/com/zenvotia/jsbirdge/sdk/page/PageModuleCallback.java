/*
 * Host services that PageModule needs: a share menu, titlebar access, and a native back press.
 */
package com.zenvotia.jsbirdge.sdk.page;

import com.zenvotia.jsbirdge.sdk.share.OnShareMenu;

public interface PageModuleCallback extends OnShareMenu, ISdTitlebar {

    /**
     * Called by the goBack handler to perform the native back action.
     */
    void doBackPress();
}
