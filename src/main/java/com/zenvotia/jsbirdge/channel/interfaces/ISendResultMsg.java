/*
 * Receives a message body after ResponseHandle.doResponse has set its response, together with that
 * call's error detail, which may be null.
 */
package com.zenvotia.jsbirdge.channel.interfaces;

import com.zenvotia.jsbirdge.channel.bean.JsBridgeDataBody;

import java.util.Map;

public interface ISendResultMsg {

    void sendResultMsg(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody, String msg);

}
