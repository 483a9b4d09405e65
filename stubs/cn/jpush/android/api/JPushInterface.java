/*
 * Stand-in for the JPush client SDK (cn.jpush.android.api), a push service that no registry here
 * serves and that is not rebuilt. The device never registers with a push server here, so it has no
 * registration id: the empty string, which the app treats as "not registered yet".
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
