/*
 * Lazily creates one shared instance that keeps the app context and forwards setup to the login
 * HTTP, verify HTTP and WeChat helper singletons. Host and login parameters are written into
 * static Constant fields, so they apply across the whole process. init stores the context returned
 * by getContext.
 */
package com.zenvotia.phonelogin;


import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.phonelogin.api.SDLoginParamsInterceptor;
import com.zenvotia.phonelogin.common.Constant;
import com.zenvotia.phonelogin.utils.SDLoginHttpUtils;
import com.zenvotia.phonelogin.utils.SDLoginWXUtils;
import com.zenvotia.phonelogin.utils.SDVerifyHttpUtils;

import java.util.Map;

public class SDPhoneLoginSdk {

    public Context mContext;

    public int mTimeOut = 10000;

    public static SDPhoneLoginSdk mLoginSdk;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SDPhoneLoginSdk getInstance() {
        if (mLoginSdk == null) {
            mLoginSdk = new SDPhoneLoginSdk();
        }
        return mLoginSdk;
    }

    public Context getContext() {
        return mContext;
    }


    /**
     * packageID and appidKey are used only by the WeChat helper, which takes them in the order
     * context, appidKey, packageID.
     */
    public void init(Context context,  String packageID, String appidKey) {
        mContext = context;
        SDLoginHttpUtils.getInstance().init();
        SDVerifyHttpUtils.getInstance().init();
        SDLoginWXUtils.getInstance().init(context, appidKey, packageID);
    }


    public void setHost(String host) {
        // A null or empty host is ignored, leaving both Constant.HOST and the HTTP helper's host
        // unchanged.
        if (!TextUtils.isEmpty(host)) {
            Constant.HOST = host;
            SDLoginHttpUtils.getInstance().setHost(host);
        }
    }

    public void setLoginParams(Map<String, String> params){
        // A null map changes nothing. A map missing a key sets that Constant field to null,
        // because Map.get returns null for absent keys.
        if (params != null) {
            Constant.LOGIN_KEY = params.get("login_key");
            Constant.THIRD_TYPE = params.get("third_type");
            Constant.BIZ_TYPE = params.get("biz_type");
            Constant.CHANNEL = params.get("channel");
            Constant.PLATFORM = params.get("platform");
            Constant.CATEGORY = params.get("category");
            Constant.SD_KEY = params.get("sd_key");
        }
    }

    public void setPublicParams(SDLoginParamsInterceptor interceptor){
        SDLoginHttpUtils.getInstance().setPublicParams(interceptor);
    }

    public void setTimeOut(String timeType, long connectOut, long readOut, long writeOut) {
        SDLoginHttpUtils.getInstance().setTimeOut( timeType,  connectOut, readOut,  writeOut);
    }

    public void timeoutRestoreDefault(String timeoutStatus) {
        SDLoginHttpUtils.getInstance().timeoutRestoreDefault(timeoutStatus);
    }

}
