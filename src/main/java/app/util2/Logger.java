/*
 * Logging entry points that take a tag and a message, called for example by PreferencesHelper's
 * put methods; the empty-message checks in logVerbose and logError have empty bodies.
 */
package app.util2;

import android.text.TextUtils;

/**
 * 各方法均不输出日志
 */
public class Logger {



    public static void logVerbose(String tag,String msg){

        if(TextUtils.isEmpty(msg)){
        }
    }

    public static void logDebug(String tag,String msg){

    }


    public static void logInfo(String tag,String msg){

    }


    public static void logWarning(String tag,String msg){

    }

    public static void logError(String tag,String msg){

        if(TextUtils.isEmpty(msg)){
        }
    }


}
