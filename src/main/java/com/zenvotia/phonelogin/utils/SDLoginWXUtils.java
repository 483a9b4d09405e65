/*
 * Runs WeChat authorisation and the server calls that follow it, all through one shared, lazily
 * created instance. init stores the context and request state, registers the app id with the
 * WeChat API and builds the login service; loginToWx then sends an authorisation request carrying
 * that state. loginWithWx and bindWithWx post a third-party code and type to the server and report
 * through SDLoginWXCallBack, with loginWithWx also saving the returned user. Before init, api, the
 * service and the context are all null.
 */
package com.zenvotia.phonelogin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.phonelogin.R;
import com.zenvotia.phonelogin.api.SDLoginApiService;
import com.zenvotia.phonelogin.api.SDLoginWXCallBack;
import com.zenvotia.phonelogin.common.Constant;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 主要功能：调用微信登录授权
 */
public class SDLoginWXUtils {

    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    public static SDLoginWXUtils mSDLoginWXUtils;
    public Context mContext;
    public IWXAPI api;
    public SendAuth.Req req;
    /**
     * Stored by init and sent as the state of each authorisation request.
     */
    public String mReqState;
    public SDLoginWXCallBack mSDLoginWXCallBack;
    public SDLoginApiService mSDLoginApiService;

    public static SDLoginWXUtils getInstance() {
        if (mSDLoginWXUtils == null) {
            mSDLoginWXUtils = new SDLoginWXUtils();
        }
        return mSDLoginWXUtils;
    }

    /**
     * Reports onWxBindSuccess only for code 0. Other codes pass the server's message, and a null
     * reply, an HTTP error or a missing service pass the fixed bind-failed string. With no
     * callback set, nothing is reported.
     */
    public void bindWithWx(String thirdCode, String thirdType) {
        if (mSDLoginApiService != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("thirdCode", thirdCode);
            params.put("thirdType", thirdType);
            SDLoginHttpUtils.getInstance().sendRequest(mSDLoginApiService.bindWX(params),
                    new SDHttpCallback<SDResult<Object>>() {
                        @Override
                        public void onSDHttpSuccess(SDResult<Object> result) {
                            if (mSDLoginWXCallBack != null) {
                                if (result != null) {
                                    if (result.getCode() == 0) {
                                        mSDLoginWXCallBack.onWxBindSuccess();
                                    } else {
                                        mSDLoginWXCallBack.onWxBindFail(result.getMsg());
                                    }
                                } else {
                                    mSDLoginWXCallBack.onWxBindFail(mContext.getString(R.string.sd_login_we_chat_bind_fail));
                                }
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable error) {
                            if (mSDLoginWXCallBack != null) {
                                mSDLoginWXCallBack.onWxBindFail(mContext.getString(R.string.sd_login_we_chat_bind_fail));
                            }
                        }
                    });
        } else {
            if (mSDLoginWXCallBack != null) {
                mSDLoginWXCallBack.onWxBindFail(mContext.getString(R.string.sd_login_we_chat_bind_fail));
            }
        }
    }

    public void init(Context context, String appId, String reqState) {
        // An empty or null app id throws before any field is set, so a failed init leaves the
        // earlier state untouched.
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("Wechat's appId or appSecret is empty!");
        }
        mContext = context;
        mReqState = reqState;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        // Built on SDLoginHttpUtils with Constant.HOST; loginWithWx and bindWithWx report failure
        // while it is null.
        mSDLoginApiService = SDLoginHttpUtils.getInstance()
                .createRetrofit(Constant.HOST, SDLoginApiService.class);
    }

    /**
     * 通过微信登录
     */
    public void loginToWx() {
        // wxInstalled already shows its own toast when WeChat is missing, so this path shows two
        // messages.
        if (!wxInstalled()) {
            Toast.makeText(mContext, mContext.getString(R.string.sd_login_wx_login_not_install), Toast.LENGTH_SHORT).show();
            return;
        }
        req = new SendAuth.Req();
        // Requests WeChat's user-info scope, matching the USER_INFO scope later sent to the server
        // by loginWithWx.
        req.scope = "snsapi_userinfo";
        req.state = mReqState;
        api.sendReq(req);
    }

    public void loginWithWx(String thirdCode, String thirdType) {
        if (mSDLoginApiService != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("thirdCode", thirdCode);
            params.put("thirdType", thirdType);
            params.put("userThirdScope", "USER_INFO");
            SDLoginHttpUtils.getInstance().sendRequest(mSDLoginApiService.regWithWx(params),
                    new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                        @Override
                        public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                            if (mSDLoginWXCallBack != null) {
                                if (result != null) {
                                    // The user is saved only when a callback is registered,
                                    // because this whole branch sits inside the callback check;
                                    // code 0 with null data counts as a failure.
                                    if (result.getCode() == 0 && result.getData() != null) {
                                        // 数据保存
                                        SDLoginUserManager.getInstance().saveUserInfo(result.getData());
                                        mSDLoginWXCallBack.onWxLoginSuccess(result.getData());
                                    } else {
                                        mSDLoginWXCallBack.onWxLoginFail(result.getMsg());
                                    }
                                } else {
                                    mSDLoginWXCallBack.onWxLoginFail(mContext.getString(R.string.sd_login_we_chat_fail));
                                }
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable error) {
                            if (mSDLoginWXCallBack != null) {
                                mSDLoginWXCallBack.onWxLoginFail(mContext.getString(R.string.sd_login_we_chat_fail));
                            }
                        }
                    });
        } else {
            if (mSDLoginWXCallBack != null) {
                mSDLoginWXCallBack.onWxLoginFail(mContext.getString(R.string.sd_login_we_chat_fail));
            }
        }
    }

    public void setSDLoginWXCallBack(SDLoginWXCallBack callBack) {
        mSDLoginWXCallBack = callBack;
    }

    public boolean wxInstalled() {
        // Also returns false when init has not run and api is null; the false path always shows a
        // toast.
        if (api != null && api.isWXAppInstalled()) {
            return true;
        }
        Toast.makeText(mContext, mContext.getString(R.string.sd_login_social_wx_uninstall), Toast.LENGTH_SHORT).show();
        return false;
    }
}
