/*
 * Builds a Text from JSON with a new Gson on each call.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.google.gson.Gson;

/**
 * 分享文本
 */
public class Text {

  public static Text parser(String json) {
    Gson gson = new Gson();
    return gson.fromJson(json, Text.class);
  }

}
