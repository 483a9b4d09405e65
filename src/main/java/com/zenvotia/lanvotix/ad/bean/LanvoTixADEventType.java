/*
 * Defines named event-type tokens for ad events; unlike the action types, createEvent stores the
 * name unchanged, so EVENT_SHOW carries "show".
 */
package com.zenvotia.lanvotix.ad.bean;

/**
 * event 区分事件类型
 */
public class LanvoTixADEventType {

    public static LanvoTixADEventType EVENT_CLICK = createEvent("click");
    public static LanvoTixADEventType EVENT_REQUEST = createEvent("request");
    public static LanvoTixADEventType EVENT_SHOW = createEvent("show");
    public static LanvoTixADEventType EVENT_ERROR = createEvent("error");

    public String type;

    public LanvoTixADEventType(String type) {
        this.type = type;
    }

    /**
     * Each call builds a new instance, so compare tokens by their getType string rather than by
     * identity.
     */
    public static LanvoTixADEventType createEvent(String type) {
        return new LanvoTixADEventType(type);
    }

    public String getType() {
        return type;
    }
}
