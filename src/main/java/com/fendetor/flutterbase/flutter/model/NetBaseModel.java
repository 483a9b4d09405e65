/*
 * Generic response holder with an int code, typed data and message text.
 */
package com.fendetor.flutterbase.flutter.model;

public class NetBaseModel<T> {
    public int code;
    public T data;
    public String msg;
}
