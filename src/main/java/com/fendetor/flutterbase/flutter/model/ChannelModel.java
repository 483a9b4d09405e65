/*
 * Generic call envelope: id, module and method plus typed params and result.
 */
package com.fendetor.flutterbase.flutter.model;

public class ChannelModel<P,R> {

    public String id;
    public String module;
    public String method;
    public P params;
    public R result;

}
