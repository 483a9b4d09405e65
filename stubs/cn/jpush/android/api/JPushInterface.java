/*
 * Stand-in for the JPush client SDK (cn.jpush.android.api), a push service that no registry here
 * serves and that is not rebuilt. init registers the device once: it makes a registration id and keeps
 * it in the app's preferences, as the SDK keeps the one its server gave; until then the id is empty,
 * which the app treats as "not registered yet".
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String STORE = "jpush_registration";

    public static void init(Context context) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        if (!store.contains("id")) {
            // A local id, set at once; real JPush gets one from its server.
            store.edit().putString("id", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("id", "");
    }
}
