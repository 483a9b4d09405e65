/*
 * Static logging helpers that write to android.util.Log only while Mage's print flag is on. The d,
 * e and i variants prefix the message with the calling thread, file, line and method found by
 * getLogMessage. The v variants and the three-argument e write the message as given. The
 * one-argument forms use the tag "Mage".
 */
package com.zenvotia.framework.log;

import android.util.Log;

/********************************************
 * 功能说明: 框架自带的Log类
 *
 ********************************************/
@SuppressWarnings("unused")
public class MageLog {

    public static final String TAG = "Mage";

    public static void v(String msg) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.v(TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.v(tag, msg);
        }
    }

    public static void d(String msg) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.d(TAG, getLogMessage() + " -> " + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.d(tag, getLogMessage() + " -> " + msg);
        }
    }

    public static void e(String msg) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.e(TAG, getLogMessage() + " -> " + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.e(tag, getLogMessage() + " -> " + msg);
        }
    }

    public static void i(String msg) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.i(TAG, getLogMessage() + " -> " + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.i(tag, getLogMessage() + " -> " + msg);
        }
    }

    /**
     * 获取打印信息
     */
    public static String getLogMessage() {
        //获取堆栈信息
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
        if (stackElements == null) {
            return null;
        }
        // Walks the frames from the top of the stack and skips native frames and those of Thread
        // and MageLog, so the first frame left is the code that called the logging method.
        for (StackTraceElement stackTraceElement : stackElements) {
            if (!stackTraceElement.isNativeMethod()
                    && !stackTraceElement.getClassName().equals(Thread.class.getName())
                    && !stackTraceElement.getClassName().equals(MageLog.class.getName())) {
                // Produces text such as [main:(MainActivity.java:42):onCreate].
                return "[" + Thread.currentThread().getName() + ":"
                        + "(" + stackTraceElement.getFileName() + ":" + stackTraceElement
                        .getLineNumber() + ")" + ":" + stackTraceElement.getMethodName() + "]";
            }
        }
        // When no frame qualifies, callers concatenate this null as the text "null" before the
        // arrow.
        return null;
    }


    /**
     * Unlike the other e forms, this one passes the throwable to Log for its stack trace and adds
     * no caller location.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (Mage.getInstance().isPrintLogEnable()) {
            Log.e(tag, msg, tr);
        }
    }
}
