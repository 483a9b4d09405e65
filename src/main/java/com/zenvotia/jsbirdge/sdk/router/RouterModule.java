/*
 * Bridges the H5 "router" commands navigateTo, navigateBack, redirectTo, switchTab and openUri to
 * native page handling. The constructor registers one handler per command on the JsBridge, under
 * the module name from getModule. Each handler reads its arguments from the request's data map and
 * answers through the ResponseHandle with a complete or an error reply. The subclass opens pages
 * and switches tabs through RouterModuleCallback. Going back finishes activities here, unless an
 * interceptor set through setRouterInterceptor handles it first.
 */
package com.zenvotia.jsbirdge.sdk.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.Map;
import java.util.Stack;

public abstract class RouterModule extends CommonModule implements RouterModuleCallback {

  public RouterModule(JsBridge jsBridge) {
    super(jsBridge);
    registNavigateTo();
    registNavigateBack();
    registRedirectTo();
    registSwitchTab();
    registOpenUri();
  }

  @Override
  public String getModule() {
    return "router";
  }

  /**
   * Only navigateBack consults this; while it is null, back navigation always finishes activities
   * directly.
   */
  public RouterInterceptor mRouterInterceptor;

  /**
   * 从H5中返回
   * 回跳api
   */
  private void registNavigateBack() {
    mJsBridge.receiveMessageFromH5(getModule(),"navigateBack", new ExcutorCallback() {
      @Override
      public void excutorCallback(ResponseHandle handle) throws Exception {
        super.excutorCallback(handle);
        Map<String, Object> data = (Map<String, Object>) handle.getJsBridgeParams().getData();
        Object delta = data.get("delta");
        if(delta == null){
          handle.doResponseParamsError("参数非法  delta 参数为空");
          return;
        }
        // A JSON number arrives as a double ("1.0").
        int step = (int) Double.parseDouble(String.valueOf(delta));
        Stack<Activity> activities = Tools.getAllActivity();
        // A delta of 0 still goes back one page, while a negative delta leaves the loop below with
        // no passes.
        step = step == 0 ? 1 : step;
        // When the interceptor returns true it has handled the back step itself, so the reply is
        // complete and nothing is finished here.
        if (mRouterInterceptor != null && mRouterInterceptor.onNavigateBackInterceptor(step)) {
          handle.doResponseComplete(null);
          return;
        }
        // Walks down from the top of the stack finishing step activities, re-reading the bound
        // from activities.size() each pass. With five activities, delta 2.0 and the stack
        // unchanged while looping, i takes 4 then 3. A step larger than the stack drives the index
        // below zero, and each failing lookup is caught and logged.
        for(int i =activities.size()-1;i>activities.size()-1-step;i--){
          try {
            Activity activity =  activities.elementAt(i);
            if(activity != null){
              activity.finish();
            }
          }catch (Exception e){
            e.printStackTrace();
          }
        }
        handle.doResponseComplete(null);
      }
    });
  }

  /**
   * 保留当前页面，跳转到应用内的某个页面
   */
  private void registNavigateTo() {
    mJsBridge.receiveMessageFromH5(getModule(),"navigateTo", new ExcutorCallback() {
      @Override
      public void excutorCallback(ResponseHandle handle) throws Exception {
        super.excutorCallback(handle);
        Map<String, Object> data = (Map<String, Object>) handle.getJsBridgeParams().getData();
        // The subclass's boolean from onOpenPage picks the complete or the error reply.
        String routeUrl = (String) data.get("routeUrl");
        boolean isSuccess = onOpenPage(SdRouter.parser(Uri.parse(routeUrl)));
        if (isSuccess) {
          handle.doResponseComplete(null);
        } else {
          handle.doResponseError(null);
        }
      }
    });
  }


  /**
   * 打开三方app
   */
  private void registOpenUri(){
    mJsBridge.receiveMessageFromH5(getModule(),"openUri", new ExcutorCallback() {
      @Override
      public void excutorCallback(ResponseHandle handle) throws Exception {
        super.excutorCallback(handle);
        // Without a current activity there is nothing to start the view intent from, so the
        // request fails before url is read.
        Activity activity = Tools.currentActivity();
        if(activity == null){
          handle.doResponseError(null);
          return;
        }
        Map<String, Object> data = (Map<String, Object>) handle.getJsBridgeParams().getData();
        String url = (String) data.get("url");
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        Tools.currentActivity().startActivity(intent);
        handle.doResponseComplete(null);
      }
    });
  }

  /**
   * 关闭当前页面，跳转到应用内的某个页面
   */
  private void registRedirectTo() {
    mJsBridge.receiveMessageFromH5(getModule(),"redirectTo", new ExcutorCallback() {
      @Override
      public void excutorCallback(ResponseHandle handle) throws Exception {
        super.excutorCallback(handle);
        // The current page is finished before the new one is requested, so it stays closed even
        // when onOpenPage returns false and an error is sent.
        Activity activity = Tools.currentActivity();
        if (activity != null) {
          activity.finish();
        }
        Map<String, Object> data = (Map<String, Object>) handle.getJsBridgeParams().getData();
        String routeUrl = (String) data.get("routeUrl");
        boolean isSuccess = onOpenPage(SdRouter.parser(Uri.parse(routeUrl)));
        if (isSuccess) {
          handle.doResponseComplete(null);
        } else {
          handle.doResponseError(null);
        }
      }
    });
  }

  /**
   * 跳转到 tabBar 页面，并关闭其他所有非 tabBar 页面
   */
  private void registSwitchTab() {
    mJsBridge.receiveMessageFromH5(getModule(),"switchTab", new ExcutorCallback() {
      @Override
      public void excutorCallback(ResponseHandle handle) throws Exception {
        super.excutorCallback(handle);
        Map<String, Object> data = (Map<String, Object>) handle.getJsBridgeParams().getData();
        String name = (String) data.get("name");
        // Nothing is finished here; only the tab name reaches onSwitchTab, whose result picks the
        // reply.
        boolean result = onSwitchTab(name);
        if (result) {
          handle.doResponseComplete(null);
        } else {
          handle.doResponseError(null);
        }
      }
    });
  }


  /**
   * Returns this so the call can be chained; passing null turns interception off again.
   */
  public RouterModule setRouterInterceptor(RouterInterceptor interceptor) {
    mRouterInterceptor = interceptor;
    return this;
  }

}
