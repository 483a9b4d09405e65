/*
 * Holds the platform and content-type strings that share requests carry. ShareInfo.parser compares
 * type against these and decodes ext only for web, picture, text and applets, so audio and video
 * get no info.
 */
package com.zenvotia.jsbirdge.sdk.share;

public class Constant {

    public static final String PLATFORM_WXCHAT = "wxChat";
    public static final String PLATFORM_WXCIRCLE = "wxCircle";
    public static final String PLATFORM_QQCHAT = "qqChat";
    public static final String PLATFORM_QQZONE = "qqZone";
    public static final String PLATFORM_WWX = "wwx";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_PICTURE = "picture";
    public static final String TYPE_APPLETS = "applets";
    public static final String TYPE_TEXT = "text";
}
