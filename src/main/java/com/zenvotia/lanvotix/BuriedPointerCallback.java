/*
 * Host-supplied values; getAuthorization() fills the authorizationV2 field of every ad event.
 */
package com.zenvotia.lanvotix;

public interface BuriedPointerCallback {

    String getOaId();

    String getAuthorization();
}
