/*
 * Base class with a no-op hook that takes a Map-typed bridge message body; subclasses override it
 * to carry out the H5 callback.
 */
package com.zenvotia.jsbirdge.channel.interfaces;

import com.zenvotia.jsbirdge.channel.bean.JsBridgeDataBody;

import java.util.Map;

public class ExcutorByH5Callback {
    /**
     * 执行调用给H5页面的回调(include success\fail)
     *
     * @param jsBridgeDataBody
     */
    public void excutorByH5Callback(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> jsBridgeDataBody) {
    }

}
