/*
 * Hosts Flutter pages in a FlutterBoost activity and provides static helpers that append
 * thorenv=normal, and optionally flutter_clearTask=true, to a URI before passing it to Router.
 * onCreate turns MainApplication.enabled off, calls initSdks(false, false) on a MainApplication,
 * and builds a PageManager whose loading hooks do nothing; that object is handed to the
 * commission-rate dialog. One SDLoadingDialog is created lazily and shown or dismissed through
 * showLoading4 and hideLoading.
 */
package com.zenvotia.agent;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.agent.dialog.CommissionRateDialog;
import com.zenvotia.framework.dialog.SDLoadingDialog;

import io.flutter.embedding.android.RenderMode;

import k.q.a.cache.RouteUtils;
import app.hybrid.Router;
import app.ui.activity.PageManager;

public class MainActivity extends FlutterBoostActivity {

  /**
   * Picks the separator by whether a query exists, e.g. "page" becomes "page?thorenv=normal" and
   * "page?id=1" becomes "page?id=1&thorenv=normal".
   */
  public static void openUrl(Context context, String uri) {
    if (uri.contains("?")) {
      uri = uri + "&thorenv=normal";
    } else {
      uri = uri + "?thorenv=normal";
    }
    Router.getInstance().openUrl(uri);
  }

  public static void openUrlClearingTask(Context context, String uri, boolean flutterClearTask) {
    if (uri.contains("?")) {
      uri = uri + "&thorenv=normal";
    } else {
      uri = uri + "?thorenv=normal";
    }

    // The thorenv step guarantees a '?', so the flag is always joined with '&'.
    if (flutterClearTask) {
      uri = uri + "&flutter_clearTask=true";
    }
    Router.getInstance().openUrl(uri);
  }

  public static void openUrlWithFlags(Context context, String uri, boolean flutterClearTask, boolean excludeClearTask) {
    if (uri.contains("?")) {
      uri = uri + "&thorenv=normal";
    } else {
      uri = uri + "?thorenv=normal";
    }

    if (flutterClearTask) {
      uri = uri + "&flutter_clearTask=true";
    }
    Router.getInstance().openUrl(uri);
  }

  public static void openLoginPage(Context context) {
    String pageName = "login";
    // The result always ends with thorenv=normal followed by flutter_clearTask=true.
    String uri = RouteUtils.buildFlutterUrl(pageName, null);

    // 添加thorenv参数
    if (uri.contains("?")) {
      uri = uri + "&thorenv=normal";
    } else {
      uri = uri + "?thorenv=normal";
    }

    // 添加清理任务标志
    uri = uri + "&flutter_clearTask=true";
    Router.getInstance().openUrl(uri);
  }


  @Override
  public RenderMode getRenderMode() {
    return RenderMode.surface;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      // 修改enabled值为false
      MainApplication.enabled = false;

      Application application = getApplication();
      // initSdks is called only when the Application is a MainApplication.
      if (application != null && application instanceof MainApplication) {
        ((MainApplication) application).initSdks(false,false);
      }

    // The empty overrides make loading requests from holders of this PageManager do nothing.
    loadingCallback = new PageManager(this) {
      @Override
      public void showLoading(int errorCode) {
      }
      @Override
      public void showLoading(boolean bool) {
      }
      @Override
      public void setLoadingBackgroundColor(int color) {
      }
    };
  }

  public SDLoadingDialog loadingDialog;
  /**
   * Null until onCreate assigns it.
   */
  public PageManager loadingCallback;

  public void hideLoading() {
    // Does nothing if showLoading4 has never run.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  public void showCommissionRateDialog(String commissionRate, String callBack) {
    // Relies on loadingCallback, so call only after onCreate.
    CommissionRateDialog dialog = new CommissionRateDialog(this, loadingCallback, callBack, commissionRate);
    dialog.show();
  }
  public void showLoading4() {
    // Created once and reused, so repeated calls re-show the same dialog.
    if (loadingDialog == null) {
      loadingDialog = new SDLoadingDialog(MainActivity.this);
    }
    loadingDialog.show();
  }
}
