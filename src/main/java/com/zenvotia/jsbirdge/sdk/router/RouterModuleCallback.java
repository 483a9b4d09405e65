/*
 * Hooks a RouterModule subclass supplies: onOpenPage receives the parsed route, onSwitchTab the
 * tab name, and each returned boolean picks a complete or an error reply.
 */
package com.zenvotia.jsbirdge.sdk.router;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;

public interface RouterModuleCallback {

    /**
     * 页面打开回调
     */
    public boolean onOpenPage(SdRouter router) throws MethodNotImplementationException;

    /**
     * 底部navigationBar导航切换
     */
    public boolean onSwitchTab(String name) throws MethodNotImplementationException;

}
