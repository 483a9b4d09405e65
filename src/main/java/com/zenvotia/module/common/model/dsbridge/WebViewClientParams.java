package com.zenvotia.module.common.model.dsbridge;

/**
 * What a web view's client reports for a page: the url and the event code (1 page started,
 * 2 page finished, 3 url about to load, 4 load error).
 */
public class WebViewClientParams {

    public String url;
    public int code;

    /**
     * Holds the page url as reported and one of the four event codes above.
     */
    public WebViewClientParams(String url, int code) {
        this.url = url;
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }
}
