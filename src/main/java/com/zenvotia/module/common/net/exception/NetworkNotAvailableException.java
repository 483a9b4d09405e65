/*
 * Runtime error for a missing network whose message is the localized base_network_not_available
 * string; matching and display come from CommonRuntimeException.
 */
package com.zenvotia.module.common.net.exception;

import app.resources.StringResources;
import app.resources.util.AppUtil;

/**
 * @desc 无网络导致的网络异常
 */
public class NetworkNotAvailableException extends CommonRuntimeException {
    public NetworkNotAvailableException() {
        super(AppUtil.getString(StringResources.base_network_not_available));
    }
}
