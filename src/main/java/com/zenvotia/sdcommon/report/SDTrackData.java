/*
 * Reports analytics events by forwarding each call to BuriedPointer.report with a fixed
 * LanvoTixEvent constant. The page-enter and page-leave methods send an empty name, a fresh custom
 * parameter object stamped with the current time, no business parameters and false as the last
 * argument. Every other event passes the caller's name and parameters and true. Shorter overloads
 * fill the missing parameter objects with null and delegate to the three-argument form of the same
 * event.
 */
package com.zenvotia.sdcommon.report;

import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixCustomParmas;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;

/**
 * 数据打点
 */
public class SDTrackData {

    /**
     * 页面进入打点
     */
    public static void buryPointPageEnter() {
        // The time stamp is read when this runs, so a delayed call records the later time.
        BuriedPointer.report(LanvoTixEvent.EVENT_PAGE_ENTER, "", new LanvoTixCustomParmas().setOpTime(System.currentTimeMillis()), null, false);
    }

    /**
     * 页面退出打点
     */
    public static void buryPointPageLeave() {
        BuriedPointer.report(LanvoTixEvent.EVENT_PAGE_LEAVE, "", new LanvoTixCustomParmas().setOpTime(System.currentTimeMillis()), null, false);
    }

    /**
     * API接口打点
     *
     * @param name 接口名称
     *             BusssinesParams
     *             EVENT_API
     */

    public static void buryPointApi(String name, LanvoTixCustomParmas parmas, LanvoTixBusssinesParams params) {
        // Unlike the page events, the custom parameters are passed through as given, may be null
        // and get no time stamp added.
        BuriedPointer.report(LanvoTixEvent.EVENT_API, name, parmas, params, true);
    }

    public static void buryPointInput(String name, LanvoTixCustomParmas parmas, LanvoTixBusssinesParams params) {
        BuriedPointer.report(LanvoTixEvent.EVENT_INPUT, name, parmas, params, true);
    }

    /**
     * The two-argument overloads for api, input, click and login pass null custom parameters to
     * the full form.
     */
    public static void buryPointApi(String name, LanvoTixBusssinesParams params) {
        buryPointApi(name, null, params);
    }

    public static void buryPointInput(String name, LanvoTixBusssinesParams params) {
        buryPointInput(name, null, params);
    }

    public static void buryPointClick(String name, LanvoTixBusssinesParams params) {
        buryPointClick(name, null, params);
    }

    public static void buryPointLogin(String name, LanvoTixBusssinesParams params) {
        buryPointLogin(name, null, params);
    }

    /**
     * The name-only overloads pass null for both parameter objects.
     */
    public static void buryPointApi(String name) {
        buryPointApi(name, null, null);
    }

    public static void buryPointInput(String name) {
        buryPointInput(name, null, null);
    }

    public static void buryPointClick(String name) {
        buryPointClick(name, null, null);
    }

    public static void buryPointLogin(String name) {
        buryPointLogin(name, null, null);
    }

    /**
     * 按钮点击打点
     *
     * @param name 按钮名称
     */

    public static void buryPointClick(String name, LanvoTixCustomParmas parmas, LanvoTixBusssinesParams params) {
        BuriedPointer.report(LanvoTixEvent.EVENT_CLICK, name, parmas, params, true);
    }

    public static void buryPointLogin(String name, LanvoTixCustomParmas parmas, LanvoTixBusssinesParams params) {
        BuriedPointer.report(LanvoTixEvent.EVENT_LOGIN, name, parmas, params, true);
    }

    /**
     * Dialog events follow the same pattern as click and login, with their own shorter overloads
     * below.
     */
    public static void buryPointDialog(String name, LanvoTixCustomParmas parmas, LanvoTixBusssinesParams params) {
        BuriedPointer.report(LanvoTixEvent.EVENT_DIALOG, name, parmas, params, true);
    }

    public static void buryPointDialog(String name, LanvoTixBusssinesParams params) {
        buryPointDialog(name, null, params);
    }

    public static void buryPointDialog(String name) {
        buryPointDialog(name, null, null);
    }


}
