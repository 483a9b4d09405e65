/*
 * Lets a subclass of the system module supply the step count it reports.
 */
package com.zenvotia.jsbirdge.sdk.system;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;

public interface SystemModuleCallbakc {
     String onGetStepCount() throws MethodNotImplementationException;
}
