/*
 * Stand-in for the WeWork open SDK's factory (com.tencent.wework.api), which no registry here
 * serves. The API it creates answers from the device's package manager: WeWork is another program,
 * installed or not; an installed one is taken to support the API.
 */
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class WWAPIFactory {
    static final String WEWORK_PACKAGE = "com.tencent.wework";

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            @Override
            public boolean isWWAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWWAppSupportAPI() {
                return isWWAppInstalled();
            }
        };
    }
}
