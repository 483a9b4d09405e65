/*
 * Describes one share target: its platform, its content type, the raw ext text, and info decoded
 * from ext by type. parser fills all four from a JSON string and picks the decoder from type.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.zenvotia.jsbirdge.sdk.share.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInfo<T> {
    public String platform;
    public String type;
    public String ext;
    /**
     * Holds a Web, Picture, Text or Applets object depending on type, and stays null for any other
     * type.
     */
    public T info;

    public String getExt() {
        return ext;
    }

    public T getInfo() {
        return info;
    }

    public String getPlatform() {
        return platform;
    }

    public String getType() {
        return type;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setInfo(T info) {
        this.info = info;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setType(String type) {
        this.type = type;
    }


    public static ShareInfo parser(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        ShareInfo shareInfo = new ShareInfo();
        // optString gives an empty string for a missing key, so platform, type and ext are never
        // null after parsing. An ext given as a nested object comes back as its JSON text.
        String platform = jsonObject.optString("platform");
        String type = jsonObject.optString("type");

        String ext = jsonObject.optString("ext");
        shareInfo.setPlatform(platform);
        shareInfo.setType(type);
        shareInfo.setExt(ext);

        if (Constant.TYPE_WEB.equals(type)) {
            shareInfo.setInfo(Web.parser(ext));
        } else if (Constant.TYPE_PICTURE.equals(type)) {
            shareInfo.setInfo(Picture.parser(ext));
        } else if (Constant.TYPE_TEXT.equals(type)) {
            shareInfo.setInfo(Text.parser(ext));
        } else if (Constant.TYPE_APPLETS.equals(type)) {
            shareInfo.setInfo(Applets.parser(ext));
        }
        return shareInfo;
    }
}
