/*
 * ShareModule calls this with the parsed showShareMenu request, which is null when getParamsJson
 * gave null.
 */
package com.zenvotia.jsbirdge.sdk.share;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;

public interface OnShareMenu {

    public void onShareMenu(ShareMenuInfo info) throws MethodNotImplementationException;

}
