/*
 * Defines named action-type tokens for ad events, each built by putting the "crt-" prefix before a
 * bare name, so createAction("show") yields the type string "crt-show".
 */
package com.zenvotia.lanvotix.ad.bean;

/**
 * actionType 区分事件类型
 */
public class LanvoTixADActionType {

    /**
     * As a compile-time constant, this prefix is already set when the static instances below call
     * createAction during class initialization.
     */
    public static final String ACTION_PRE = "crt-";

    public static LanvoTixADActionType ACTION_CLICK = createAction("click");
    public static LanvoTixADActionType ACTION_REQUEST = createAction("request");
    public static LanvoTixADActionType ACTION_SHOW = createAction("show");
    public static LanvoTixADActionType ACTION_ERROR = createAction("error");


    public String type;

    public LanvoTixADActionType(String type) {
        this.type = type;
    }

    public static LanvoTixADActionType createAction(String type) {
        return new LanvoTixADActionType(ACTION_PRE + type);
    }

    public String getType() {
        return type;
    }
}
