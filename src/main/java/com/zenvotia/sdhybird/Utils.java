/*
 * Declares a utility class with one static method that accepts a string message.
 */
package com.zenvotia.sdhybird;

public class Utils {

    public static void printLog(String msg) {
    }

}
