/*
 * Base for bridge modules: it keeps the bridge it is given and requires each subclass to name its
 * module.
 */
package com.zenvotia.jsbirdge.sdk;

import com.zenvotia.jsbirdge.channel.JsBridge;

public abstract class CommonModule<T extends JsBridge> {

    public T mJsBridge;

    public CommonModule(T jsBridge) {
        this.mJsBridge = jsBridge;
    }

    public abstract String getModule();

}
