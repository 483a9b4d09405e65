/*
 * Registers the "base" module's bridge methods, which let a web page query capabilities, device
 * and app details and permission state, and open the app's store page. Handlers read parameters
 * from the ResponseHandle and consult either the BaseModuleCallback hooks a subclass supplies or
 * the defaults here. They reply with maps of "1"/"0" string flags. permissionRequest waits for
 * RequestPermissionResultHandle to be called before replying.
 */
package com.zenvotia.jsbirdge.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 此类为SDK基础方法实现如：canIUse  getSystemInfo 等， 但是你也可以继承后自己实现
 */
public abstract class BaseModule extends CommonModule implements BaseModuleCallback {
    public BaseModule(JsBridge jsBridge) {
        super(jsBridge);
        registe();
    }

    @Override
    public String getModule() {
        return "base";
    }

    public static void goToMarket(Context context, String packageName) {
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent intent2 = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            context.startActivity(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the constructor, so all six handlers are in place before any subclass
     * constructor body runs.
     */
    private void registe(){
        registCanIUse();
        registGetSystemInfo();
        registGotoAppStore();
        registCheckAndUpdateApp();
        registPermissionAuthorized();
        registPermissionRequest();
    }

    /**
     * 检查权限是否打开的真实检查。
     * 这里库永远也无法知道是否打开了
     */
    @Override
    public boolean checkPermissionEnable(String permission) throws MethodNotImplementationException {
        // Default answer: only "stepCount" is enabled and any other name, including null, is
        // reported disabled; the literal-first equals avoids a NullPointerException.
        if("stepCount".equals(permission)){
            return true;
        }
        return false;
    }
    /**
     * 请求获取权限
     */
    @Override
    public void requestPermission(String permission, RequestPermissionResultHandle requestPermissionResultHandle) throws MethodNotImplementationException {
        // Mirrors checkPermissionEnable, delivering the result synchronously: true for
        // "stepCount", false for any other name.
        if("stepCount".equals(permission)){
            requestPermissionResultHandle.requestPermissionResult(true);
            return;
        }
        requestPermissionResultHandle.requestPermissionResult(false);
    }

    /**
     * 请求权限
     */
    private void registPermissionRequest(){
        mJsBridge.receiveMessageFromH5(getModule(), "permissionRequest", new ExcutorCallback() {
            @Override
            public void excutorCallback(final ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                JSONObject paramsJson = handle.getParamsJson();
                // A missing params object and a missing or empty "name" each produce a params
                // error; optString returns "" for an absent key, which isEmpty catches.
                if(paramsJson != null){
                    String permissionName = paramsJson.optString("name");
                    if(TextUtils.isEmpty(permissionName)){
                        handle.doResponseParamsError("params data 不为空，但权限名字不存在");
                    }else{
                        // The reply is sent from inside the result callback, so an override may
                        // answer later; "support" is always "1" and "granted" mirrors the boolean.
                        requestPermission(permissionName, new RequestPermissionResultHandle() {
                            @Override
                            public void requestPermissionResult(boolean granted) {
                                Map<String,Object> params = new HashMap<>();
                                params.put("support","1");
                                params.put("granted",granted?"1":"0");
                                handle.doResponseComplete(params);
                            }
                        });
                    }
                }else{
                    handle.doResponseParamsError("params data 节点为空");
                }
            }
        });
    }

    /**
     * 检查权限是否被打开
     */
    private void registPermissionAuthorized(){
        mJsBridge.receiveMessageFromH5(getModule(), "permissionAuthorized", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                JSONObject paramsJson = handle.getParamsJson();
                if(paramsJson != null){
                    String permissionName = paramsJson.optString("name");
                    if(TextUtils.isEmpty(permissionName)){
                        handle.doResponseParamsError("params data 不为空，但权限名字不存在");
                    }else{
                        Map<String,Object> params = new HashMap<>();
                        params.put("support","1");
                        // notDetermined is always the inverse of granted, e.g. "stepCount" yields
                        // granted "1" and notDetermined "0", while any other name under the
                        // default check yields granted "0" and notDetermined "1".
                        params.put("granted",checkPermissionEnable(permissionName)?"1":"0");
                        params.put("notDetermined",checkPermissionEnable(permissionName)?"0":"1");
                        handle.doResponseComplete(params);
                    }
                }else{
                    handle.doResponseParamsError("params data 节点为空");
                }
            }
        });
    }

    /**
     * 拦截更新app
     */
    private void registCheckAndUpdateApp(){
        mJsBridge.receiveMessageFromH5(getModule(), "checkAndUpdateApp", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // Without interception the store page for the current activity's package opens;
                // with no current activity nothing is launched.
                if(!onInteceptCheckAndUpdateApp()){
                    // 跳转到应用市场
                    Activity curActivity = Tools.currentActivity();
                    if(curActivity != null){
                        goToMarket(curActivity, curActivity.getPackageName());
                    }
                }
                // The page gets a complete response in every case, right after the intent is
                // started, not after any update finishes.
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * 跳转AppStore
     */
    private void registGotoAppStore(){
        mJsBridge.receiveMessageFromH5(getModule(), "goToAppStore", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                Activity curActivity = Tools.currentActivity();
                if(curActivity != null){
                    goToMarket(curActivity, curActivity.getPackageName());
                }
                handle.doResponseComplete(null);
            }
        });
    }

    /**
     * 获取系统参数信息
     */
    private void registGetSystemInfo(){
        mJsBridge.receiveMessageFromH5(getModule(), "getSystemInfo", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // Screen size and app version are read only when an activity exists; otherwise the
                // page receives an error with no payload.
                if(Tools.currentActivity() == null){
                    handle.doResponseError(null);
                }else{
                    Map<String, Object> data = new HashMap<>();
                    data.put("SDKVersion", "1.1.16");
                    data.put("appVersion",Tools.getAppVersion());
                    int[] sizes = Tools.getScreenWH();
                    data.put("screenWidth",  sizes[0]);
                    data.put("screenHeight", sizes[1]);
                    // Window size is reported equal to the screen size; index 0 is used as width
                    // and 1 as height.
                    data.put("windowWidth",  sizes[0]);
                    data.put("windowHeight", sizes[1]);
                    Map<String, Object> map = onSystemInfo();
                    if (map != null){
                        // Entries from onSystemInfo are merged last, so a subclass key such as
                        // "screenWidth" replaces the default; a null map leaves the defaults
                        // untouched.
                        data.putAll(map);
                    }
                    handle.doResponseComplete(data);
                }
            }
        });
    }

    /**
     * 监听js调用canIUse方法
     */
    private void registCanIUse(){
        mJsBridge.receiveMessageFromH5(getModule(), "canIUse", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // Assumes the request data is a Map whose "module" and "method" values are
                // strings; any other shape fails here with a ClassCastException.
                String commandModule = (String) ((Map)handle.getJsBridgeParams().getData()).get("module");
                String commandMethod = (String) ((Map)handle.getJsBridgeParams().getData()).get("method");
                // Asks the bridge whether that module and method pair is known and replies
                // {"result":"1"} or {"result":"0"}.
                if(mJsBridge.isMethodContain(commandModule,commandMethod)){
                    Map<String, Object> data = new HashMap<>();
                    data.put("result","1");
                    handle.doResponseComplete(data);
                }else{
                    Map<String, Object> data = new HashMap<>();
                    data.put("result","0");
                    handle.doResponseComplete(data);
                }
            }
        });
    }

}
