/*
 * Toast request: the text to show and a center flag.
 */
package com.fendetor.flutterbase.flutter.model;

public class ToastParams {

    public String content;
    public boolean center;

    public String getContent() {
        return content;
    }

    public boolean isCenter() {
        return center;
    }
}
