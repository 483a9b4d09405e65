/*
 * Web page request holding a title, a url and an extParmas map of arbitrary Object values;
 * extParmas is the only field with a setter.
 */
package com.fendetor.flutterbase.flutter.model;

import java.util.Map;

public class WebParams {


    public String title;
    public String url;
    public Map<String,Object> extParmas;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getExtParmas() {
        return extParmas;
    }

    public void setExtParmas(Map<String, Object> extParmas) {
        this.extParmas = extParmas;
    }
}
