/*
 * Gives modules access to the page's SdTitlebar. Implementations may throw
 * MethodNotImplementationException when no titlebar is offered.
 */
package com.zenvotia.jsbirdge.sdk.page;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.titlebar.SdTitlebar;

public interface ISdTitlebar {

    /**
     * 获取titlebar  titlebar标题设置、分享、返回、手动返回等事件
     *
     * @return 返回SdTitlebar类
     */
    SdTitlebar getTitlebar() throws MethodNotImplementationException;

}
