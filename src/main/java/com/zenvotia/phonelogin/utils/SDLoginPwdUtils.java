/*
 * Drives password-account flows against the login API: sending a verification code, logging in
 * with mobile and password, and resetting the password. Each flow reports back through an optional
 * SDPhoneLoginPwdCallback. When the send-code request answers with LOGIN_VERIFY_CODE_GT, a GT3
 * captcha dialog is built instead. Its button click fetches challenge data (startCaptcha), and its
 * result is checked on the captcha host (verifyCaptcha); the dialog's final success is then
 * reported as a sent code. The captcha requests reuse the key that sendVerifyCode stores in mKey,
 * so that call must come first. A successful login is saved through SDLoginUserManager before the
 * callback hears of it.
 */
package com.zenvotia.phonelogin.utils;

import app.net.constant.ServerHost;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.phonelogin.R;
import com.zenvotia.phonelogin.api.SDLoginApiService;
import com.zenvotia.phonelogin.api.SDPhoneLoginPwdCallback;
import com.zenvotia.phonelogin.common.Constant;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;

import geetest.captcha.sdk.GT3ConfigBean;
import geetest.captcha.sdk.GT3ErrorBean;
import geetest.captcha.sdk.GT3GeetestUtils;
import geetest.captcha.sdk.GT3Listener;

import org.json.JSONException;
import org.json.JSONObject;

public class SDLoginPwdUtils {

    /**
     * Used only to read the fallback failure messages from string resources.
     */
    public Context mContext;

    /**
     * Client for the login host, used by sendVerifyCode, loginWithPwd and changePassWord; each of
     * them checks it for null and reports failure at once when it is missing.
     */
    public SDLoginApiService loginApiService;

    //极验拉起方式
    public GT3GeetestUtils gt3GeetestUtils;
    //自定义表单
    public GT3ConfigBean gt3ConfigBean;
    public final int CAPTCHA_TIMEOUT = 10000;

    // 验证码key
    public String mKey;

    /**
     * Result code from the send-code request meaning a captcha must be passed before the code is
     * sent; any other nonzero code is reported as a failure with the server's message.
     */
    public final int LOGIN_VERIFY_CODE_GT = 71211;

    /**
     * Optional listener; every notification checks it for null, so with none set the results are
     * dropped, though a successful login is still saved to SDLoginUserManager.
     */
    public SDPhoneLoginPwdCallback mSDPhoneLoginPwdCallback;

    /**
     * Client for the separate captcha host, used only by startCaptcha and verifyCaptcha.
     */
    public SDLoginApiService verifyService;

    public SDLoginPwdUtils(Context context) {
        super();
        mContext = context;
        // Both clients come from the shared SDLoginHttpUtils instance and use the same
        // SDLoginApiService interface: this one on Constant.HOST, the next on a separate host that
        // serves the captcha calls.
        loginApiService = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
        verifyService = SDLoginHttpUtils.getInstance().createRetrofit(ServerHost.of("https://passport.example"), SDLoginApiService.class);
    }

    /**
     * 验证码展示本地自定义
     */
    private void customVerity() {
        // A new helper and config are created on every captcha round, replacing the previous
        // references, so onDestroy releases only the most recent helper.
        gt3GeetestUtils = new GT3GeetestUtils(mContext);
        //自定义表单
        gt3ConfigBean = new GT3ConfigBean();

        gt3ConfigBean.setGeetestType(1);
        gt3ConfigBean.setDialogCancelable(true);
        gt3ConfigBean.setLanguage(null);
        gt3ConfigBean.setTimeout(10000);
        // The listener ties the dialog to this class. A button click fetches challenge data and a
        // dialog result is sent for verification. The dialog's final success or failure is
        // reported to the callback as the outcome of sending the code.
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onDialogReady(String message) {

            }

            @Override
            public void onButtonClick() {
                startCaptcha();
            }

            @Override
            public void onDialogResult(String result) {
                //验证结果二次验证
                verifyCaptcha(result);
            }

            @Override
            public void onStatistics(String result) {

            }

            @Override
            public void onClosed(int num) {

            }

            @Override
            public void onSuccess(String result) {
                // The dialog reports success only after verifyCaptcha has called showSuccess(), so this
                // counts as the verification code having been sent.
                if (mSDPhoneLoginPwdCallback != null) {
                    mSDPhoneLoginPwdCallback.sendVerifyCodeSuccess();
                }
            }

            @Override
            public void onFailed(GT3ErrorBean error) {
                if (mSDPhoneLoginPwdCallback != null) {
                    // The SDK's error message is passed on unchanged as the send-code failure
                    // reason.
                    mSDPhoneLoginPwdCallback.sendVerifyCodeFail(error.message);
                }
            }

            @Override
            public void onReceiveCaptchaCode(int result) {

            }
        });
        // init must receive the config, listener included, before start shows the dialog.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.start();
    }

    /**
     * 必选参数-表单的核心接口，需要先了解下极验文档
     */
    private void startCaptcha() {
        // Every branch ends with dismissLoading. The config gets parsed challenge JSON only when
        // the request succeeds with code 0 and non-empty data; otherwise it gets null.
        if (verifyService != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            // mKey is the key passed to the most recent sendVerifyCode call.
            hashMap.put("key", mKey);
            hashMap.put("clientType", "native");
            SDLoginHttpUtils.getInstance().sendRequest(verifyService.startCaptchaWithLogin(hashMap), new SDHttpCallback<SDResult<String>>() {
                @Override
                public void onSDHttpSuccess(SDResult<String> result) {
                    // Stays null when the code is nonzero, the data is empty or the data is not
                    // valid JSON, so all those cases hand null response data to the SDK.
                    JSONObject jsonObject = null;
                    if (result != null && result.getCode() == 0 && !TextUtils.isEmpty(result.getData())) {
                        try {
                            jsonObject = new JSONObject(result.getData());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    gt3ConfigBean.setResponseData(jsonObject);
                    //自定义表单开启验证，如果后台二次验证失败的，可以调用gt3GeetestUtils.showError()隐藏表单，然后重新走验证
                    gt3GeetestUtils.dismissLoading();
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    gt3ConfigBean.setResponseData(null);
                    gt3GeetestUtils.dismissLoading();
                }
            });
        } else {
            gt3ConfigBean.setResponseData(null);
            gt3GeetestUtils.dismissLoading();
        }
    }

    private void verifyCaptcha(String result) {
        // A null or empty dialog result, invalid JSON, a nonzero code or a network error all end
        // in showError. Only code 0 leads to showSuccess, which is what later brings onSuccess and
        // the send-code success report.
        if (verifyService != null && !TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("key", mKey);
                hashMap.put("clientType", "native");
                // optString returns an empty string for a missing field, so absent fields are sent
                // as empty values instead of throwing.
                hashMap.put("geetestChallenge", object.optString("geetest_challenge"));
                hashMap.put("geetestValidate", object.optString("geetest_validate"));
                hashMap.put("geetestSeccode", object.optString("geetest_seccode"));
                SDLoginHttpUtils.getInstance().sendRequest(verifyService.verifyCaptchaWithLogin(hashMap), new SDHttpCallback<SDResult<Object>>() {
                    @Override
                    public void onSDHttpSuccess(SDResult<Object> result) {
                        if (result != null && result.getCode() == 0) {
                            gt3GeetestUtils.showSuccess();
                        } else {
                            gt3GeetestUtils.showError();
                        }
                    }

                    @Override
                    public void onSDHttpError(Throwable e) {
                        gt3GeetestUtils.showError();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                gt3GeetestUtils.showError();
            }
        } else {
            gt3GeetestUtils.showError();
        }
    }

    /**
     * 界面销毁
     */
    public void onDestroy() {
        // The helper exists only after customVerity has run, so it is null when no captcha was
        // ever shown.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.release();
        }
    }

    /**
     * 发送验证码
     *
     * @param key Key
     */
    public void sendVerifyCode(String key) {
        if (loginApiService != null) {
            // Stored before the request so that a captcha round triggered by the response sends
            // the same key.
            this.mKey = key;
            HashMap<String, String> phoneParam = new HashMap<>();
            phoneParam.put("key", mKey);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.sendVerifyCodeWithLogin(phoneParam), new SDHttpCallback<SDResult<Object>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Object> result) {
                    if (result != null) {
                        // Code 0 means the code was sent. The captcha code opens the dialog and
                        // leaves the success or failure report to its listener.
                        if (result.getCode() == 0) {
                            if (mSDPhoneLoginPwdCallback != null) {
                                mSDPhoneLoginPwdCallback.sendVerifyCodeSuccess();
                            }
                        } else if (result.getCode() == LOGIN_VERIFY_CODE_GT) {
                            customVerity();
                        } else {
                            if (mSDPhoneLoginPwdCallback != null) {
                                mSDPhoneLoginPwdCallback.sendVerifyCodeFail(result.getMsg());
                            }
                        }
                    } else {
                        // A null result body gets the same local failure string as a network error
                        // or a missing client.
                        if (mSDPhoneLoginPwdCallback != null) {
                            mSDPhoneLoginPwdCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
                        }
                    }

                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginPwdCallback != null) {
                        mSDPhoneLoginPwdCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
                    }
                }
            });
        } else {
            if (mSDPhoneLoginPwdCallback != null) {
                mSDPhoneLoginPwdCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
            }
        }
    }

    /**
     * 密码登陆
     *
     * @param accountNum   手机号
     * @param loginPwd     登录密码
     * @param accountToken 第三方类型
     */
    public void loginWithPwd(String accountNum, String loginPwd, String accountToken) {
        if (loginApiService != null) {
            HashMap<String, String> mapPhone = new HashMap<>();
            mapPhone.put("mobile", accountNum);
            mapPhone.put("password", loginPwd);
            // The third argument is sent under the name thirdType.
            mapPhone.put("thirdType", accountToken);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.loginWithPwd(mapPhone), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                @Override
                public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                    if (result != null) {
                        // Success needs both code 0 and non-null user data. The user is saved
                        // before the callback runs, so the callback can already read it through
                        // SDLoginUserManager.
                        if (result.getCode() == 0 && result.getData() != null) {
                            SDLoginUserManager.getInstance().saveUserInfo(result.getData());
                            if (mSDPhoneLoginPwdCallback != null) {
                                mSDPhoneLoginPwdCallback.loginWithPwdSuccess(result.getData());
                            }
                        } else {
                            if (mSDPhoneLoginPwdCallback != null) {
                                mSDPhoneLoginPwdCallback.loginWithPwdFail(result.getMsg());
                            }
                        }
                    } else {
                        if (mSDPhoneLoginPwdCallback != null) {
                            mSDPhoneLoginPwdCallback.loginWithPwdFail(mContext.getString(R.string.sd_login_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginPwdCallback != null) {
                        mSDPhoneLoginPwdCallback.loginWithPwdFail(mContext.getString(R.string.sd_login_fail));
                    }
                }
            });
        } else {
            if (mSDPhoneLoginPwdCallback != null) {
                mSDPhoneLoginPwdCallback.loginWithPwdFail(mContext.getString(R.string.sd_login_fail));
            }
        }
    }

    /**
     * 重置密码
     *
     * @param key
     * @param password
     * @param verifyCode
     */
    public void changePassWord(String key, String password, String verifyCode) {
        if (loginApiService != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("key", key);
            map.put("password", password);
            map.put("verifyCode", verifyCode);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.changePwd(map), new SDHttpCallback<SDResult<Object>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Object> bean) {
                    // Unlike the other flows, the outcome is checked only when a callback is set,
                    // since nothing else is done with the result here.
                    if (mSDPhoneLoginPwdCallback != null) {
                        if (bean != null) {
                            if (bean.getCode() == 0) {
                                mSDPhoneLoginPwdCallback.changePwdSuccess();
                            } else {
                                mSDPhoneLoginPwdCallback.changePwdFail(bean.getMsg());
                            }
                        } else {
                            mSDPhoneLoginPwdCallback.changePwdFail(mContext.getString(R.string.sd_login_change_password_fail));
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPhoneLoginPwdCallback != null) {
                        mSDPhoneLoginPwdCallback.changePwdFail(mContext.getString(R.string.sd_login_change_password_fail));
                    }
                }
            });
        } else {
            if (mSDPhoneLoginPwdCallback != null) {
                mSDPhoneLoginPwdCallback.changePwdFail(mContext.getString(R.string.sd_login_change_password_fail));
            }
        }
    }

    /**
     * The response handlers read this field when a reply arrives, so the listener set at that
     * moment is the one notified; passing null silences them.
     */
    public void setSDPhoneLoginPwdCallback(SDPhoneLoginPwdCallback SDPhoneLoginPwdCallback) {
        this.mSDPhoneLoginPwdCallback = SDPhoneLoginPwdCallback;
    }
}
