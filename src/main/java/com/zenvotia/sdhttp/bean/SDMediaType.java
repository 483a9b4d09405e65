/*
 * Wraps a media type label string; create builds a new instance on each call, and JSON and FORM
 * are shared constants made through it.
 */
package com.zenvotia.sdhttp.bean;

public class SDMediaType {

    public String      mMediaType;

    public SDMediaType(String mediaType) {
        this.mMediaType = mediaType;
    }

    public static SDMediaType create(String type) {
        return new SDMediaType(type);
    }


    public static final SDMediaType JSON = create("JSON");
    public static final SDMediaType FORM = create("FORM");


    public String getMediaType() {
        return mMediaType;
    }
}
