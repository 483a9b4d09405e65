/*
 * Holds web-page share data that parser decodes with Gson from the ext text of a web-type
 * ShareInfo.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import com.google.gson.Gson;

/**
 * 分享网页
 */
public class Web {
  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public String getDesc() {
    return desc;
  }

  /**
   * The thumlogo accessors read and write the thum field, so Gson fills it from the JSON key thum,
   * not thumlogo.
   */
  public String getThumlogo() {
    return thum;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setThumlogo(String thum) {
    this.thum = thum;
  }

  public String title;
  public String url;
  public String desc;
  public String thum;

  public static Web parser(String json) {
    Gson gson = new Gson();
    return gson.fromJson(json, Web.class);
  }

}
