/*
 * Stand-in for the QQ open SDK's entry class (com.tencent.tauth.Tencent), which no registry here
 * serves. QqHelper only creates the instance for an app id; the QQ share platforms that would use
 * it stay out of the build (README).
 */
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context.getApplicationContext());
    }
}
