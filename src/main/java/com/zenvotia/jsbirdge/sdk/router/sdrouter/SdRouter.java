/*
 * Wraps an Android Uri and stores its scheme, host and path, plus two joined forms used for
 * routing. Query values are read on demand from the kept Uri.
 */
package com.zenvotia.jsbirdge.sdk.router.sdrouter;

import android.net.Uri;

/**
 * Uri转换一次
 */
public class SdRouter {
  public Uri mUri;
  public String scheme;
  public String host;
  public String primary;
  public String routerPath;
  public String path;

  public SdRouter(Uri uri) {
    this.mUri = uri;
  }

  public static SdRouter parser(Uri uri) {
    SdRouter sdRouter = new SdRouter(uri);
    String scheme = uri.getScheme();
    String host = uri.getHost();
    String path = uri.getPath();
    sdRouter.setScheme(scheme);
    sdRouter.setHost(host);
    sdRouter.setPath(path);
    sdRouter.setPrimary(scheme + "://" + host + path);
    sdRouter.setRouterPath("/" + host + path);
    return sdRouter;
  }

  public String getHost() {
    return host;
  }

  /**
   * Returns the query value, a String, or null when the key is absent or no Uri is set.
   */
  public Object getParam(String key) {
    if (mUri != null) {
      return mUri.getQueryParameter(key);
    }
    return null;
  }


  public String getPath() {
    return path;
  }

  public String getPrimary() {
    return primary;
  }

  public String getRouterPath() {
    return routerPath;
  }

  public String getScheme() {
    return scheme;
  }

  /**
   * Gives an empty string rather than null when no Uri is set.
   */
  public String getUri() {
    if (mUri != null) {
      return mUri.toString();
    }
    return "";
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setPrimary(String primary) {
    this.primary = primary;
  }

  public void setRouterPath(String routerPath) {
    this.routerPath = routerPath;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  public void setUri(Uri uri) {
    this.mUri = uri;
  }

  /**
   * Falls back to defaultValue both when no Uri is set and when the key is absent.
   */
  public String getParam(String key, String defaultValue) {
    if (mUri != null) {
      String param = mUri.getQueryParameter(key);
      if (param != null) {
        return param;
      } else {
        return defaultValue;
      }
    }
    return defaultValue;
  }

}
