/*
 * Registers two built-in native methods that pages can call synchronously from JS, showLoading and
 * showToast. Each one is a call to the "webapi/native_syn" router action with a method name and an
 * executor. Each executor reads its inputs from the DSParams map when it runs.
 */
package com.zenvotia.module.webapi.helper;

import android.text.TextUtils;

import com.zenvotia.module.common.model.dsbridge.DSParams;

import app.resources.ToastUtil;
import router.call.ActionContext;
import router.call.ParamsExecutor;
import router.core.ActionRegistry;

/**
 * 本地JS配置
 */

public class JsNativeActionHelper {

    /**
     * 初始化
     */
    public static void init() {
        showLoading();
        showToast();
    }

    /**
     * 显示loading动画
     */
    public static void showLoading() {
        ActionContext context = ActionRegistry.getInstance().newCall("webapi/native_syn");
        context.putString("method", "showLoading");
        //设置执行器
        context.executeWith(new ParamsExecutor<Void, DSParams>() {
            @Override
            public Void onExecute(DSParams dsParams) {
                // A missing params map leaves loading empty, which hides the loading view.
                String loading = "";
                if (dsParams.getParams() != null) {
                    loading = (String) dsParams.getParams().get("show");
                }
                boolean isShow = false;
                try {
                    if (!TextUtils.isEmpty(loading)) {
                        // Boolean.valueOf is true only for "true" in any letter case, so "yes" or
                        // "1" give false and hide the view.
                        isShow = Boolean.valueOf(loading);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The page attached to the params selects which registered LoadingPresenter is
                // used.
                LoadingHelper.getInstance().showJsLoading(isShow, dsParams.getActivityContext());
                return null;
            }
        });
    }

    /**
     * 显示Toast
     */
    public static void showToast() {
        ActionContext context = ActionRegistry.getInstance().newCall("webapi/native_syn");
        context.putString("method", "showToast");
        //设置执行器
        context.executeWith(new ParamsExecutor<Void, DSParams>() {
            @Override
            public Void onExecute(DSParams dsParams) {
                String message = "";
                if (dsParams.getParams() != null) {
                    message = (String) dsParams.getParams().get("message");
                }
                // With no params map, the toast is shown with an empty string.
                ToastUtil.show(message);
                return null;
            }
        });
    }


}
