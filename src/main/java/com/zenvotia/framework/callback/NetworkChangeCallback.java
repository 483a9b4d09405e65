/*
 * Listener that receives a connected or disconnected flag when network state changes.
 */
package com.zenvotia.framework.callback;

public abstract class NetworkChangeCallback{

    public abstract void onNetworkChange(boolean isConnect);
}
