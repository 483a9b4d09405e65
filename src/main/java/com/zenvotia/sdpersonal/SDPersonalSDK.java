/*
 * Lazily created singleton entry point for the personal module: init stores the Application
 * context and business type and initializes SDCommonSdk, setHost forwards the host to it, and
 * setPublicParams adapts a personal params interceptor into SDCommonSdk's common interceptor. The
 * getters return whatever init stored, so they yield null before init is called.
 */
package com.zenvotia.sdpersonal;

import android.app.Application;
import android.content.Context;

import com.zenvotia.sdcommon.SDCommonSdk;
import com.zenvotia.sdcommon.http.SDCommonParamsInterceptor;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdpersonal.api.SDPersonalParamsInterceptor;
import com.zenvotia.sdpersonal.common.BusinessType;

import java.util.List;
import java.util.Map;

public class SDPersonalSDK {

    public static SDPersonalSDK mSDPersonalSDK;

    public Context      mContext;
    public BusinessType mBusinessType;

    public static SDPersonalSDK getInstance() {
        // Created on the first call and reused while the field stays set.
        if (mSDPersonalSDK == null) mSDPersonalSDK = new SDPersonalSDK();
        return mSDPersonalSDK;
    }

    public Context getContext() {
        return mContext;
    }

    public BusinessType getBusinessType() {
        return mBusinessType;
    }

    /**
     * 初始化
     * @param application
     * @param businessType
     */
    public void init(Application application, BusinessType businessType) {
        mContext = application;
        mBusinessType = businessType;
        SDCommonSdk.getInstance().init(application);
    }

    /**
     * 配置地址
     * @param host
     */
    public void setHost(String host) {
        SDCommonSdk.getInstance().setHost(host);
    }

    /**
     * 需要的公参
     * @param sdPersonalParamsInterceptor
     */
    public void setPublicParams(final SDPersonalParamsInterceptor sdPersonalParamsInterceptor) {
        // A null argument returns without calling SDCommonSdk, so nothing is changed there.
        if (sdPersonalParamsInterceptor == null) {
            return;
        }
        // Each of the three callbacks delegates straight to the given interceptor, so its results,
        // including any null, pass through unchanged.
        SDCommonSdk.getInstance().setPublicParams(new SDCommonParamsInterceptor() {

            @Override
            public List<SDCookie> onCookieInterceptor(List<SDCookie> cookies) {
                // 个人sdk 公参，中台的公参
                return sdPersonalParamsInterceptor.onCookieInterceptor(cookies);
            }

            @Override
            public Map<String, String> onHeaderInterceptor() {
                // 个人sdk 公参，中台的公参
                return sdPersonalParamsInterceptor.onHeaderInterceptor();
            }

            @Override
            public Map<String, String> onParamsInterceptor() {
                // 个人sdk 公参，中台的公参
                return sdPersonalParamsInterceptor.onParamsInterceptor();
            }
        });

    }
}
