/*
 * Named operation types for tracked events; each constant wraps one string, which the collector
 * copies into LanvoTixParams.operation. Because the static createEvent is public and builds a
 * fresh instance each time, names beyond these constants can also be reported.
 */
package com.zenvotia.lanvotix.bean;

/**
 * 埋点事件
 */
public class LanvoTixEvent {

    /**
     * event 区分事件类型
     * 应用启动 appStart
     * 用户登录 login
     * 弹出窗 dialog
     * 页面进入 page_enter
     * 页面离开 page_leave
     * 点击 click
     * 滚动 swipe
     * 输入 input
     * 分享 share
     */

    public static LanvoTixEvent EVENT_APP_START = createEvent("appStart");
    public static LanvoTixEvent EVENT_LOGIN = createEvent("login");
    /**
     * 弹框事件
     */
    public static LanvoTixEvent EVENT_DIALOG = createEvent("dialog");
    /**
     * 页面进入事件
     */
    public static LanvoTixEvent EVENT_PAGE_ENTER = createEvent("page_enter");
    public static LanvoTixEvent EVENT_PAGE_LEAVE = createEvent("page_leave");
    public static LanvoTixEvent EVENT_CLICK = createEvent("click");
    public static LanvoTixEvent EVENT_SWIPE = createEvent("swipe");
    public static LanvoTixEvent EVENT_INPUT = createEvent("input");
    public static LanvoTixEvent EVENT_SHARE = createEvent("share");
    public static LanvoTixEvent EVENT_HAWKEYE = createEvent("hawkeye");
    /**
     * 接口调用
     */
    public static LanvoTixEvent EVENT_API = createEvent("api");

    public String event;

    /**
     * Returns the stored event string, exactly as getEvent does; the static createEvent(String)
     * below is the factory.
     */
    public String createEvent() {
        return event;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Sets the public field directly because the class has only the implicit no-argument
     * constructor.
     */
    public static LanvoTixEvent createEvent(String event) {
        LanvoTixEvent lanvoTixEvent = new LanvoTixEvent();
        lanvoTixEvent.event = event;
        return lanvoTixEvent;
    }
}
