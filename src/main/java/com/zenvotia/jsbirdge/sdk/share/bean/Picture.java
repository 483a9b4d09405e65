/*
 * Builds a Picture from JSON with a new Gson on each call.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.google.gson.Gson;

/**
 * 分享图片
 */
public class Picture {

  public static Picture parser(String json) {
    Gson gson = new Gson();
    return gson.fromJson(json, Picture.class);
  }

}
