/*
 * Contract for registering broadcast action strings and handling received Intents.
 */
package com.zenvotia.framework.behavior.broadcast;

import android.content.Intent;

public interface SDBroadCastBehavior {
    void registerBroadcastActions(String[] action);

    void onReceivedBroadcast(String s, Intent intent);
}
