/*
 * Base callback whose six device getters all return null, so a subclass overrides only the ones it
 * can supply; getOaId and getAuthorization stay abstract.
 */
package com.zenvotia.lanvotix;

public abstract class BuriedPointerSimpleCallback implements BuriedPointerCallback {

    public String getAndroidId() {
        return null;
    }

    public String getBrand() {
        return null;
    }

    public String getModel() {
        return null;
    }

    public String getOSVersion() {
        return null;
    }

    public String getMac() {
        return null;
    }

    public String getIMEI() {
        return null;
    }

}
