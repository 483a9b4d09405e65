/*
 * Adds the share hook to the menu hook, so a ShareModule subclass implements both onShareMenu and
 * onDoShare.
 */
package com.zenvotia.jsbirdge.sdk.share;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;

public interface ShareModuleCallback extends OnShareMenu {

    public void onDoShare(ShareInfo shareInfo) throws MethodNotImplementationException;

}
