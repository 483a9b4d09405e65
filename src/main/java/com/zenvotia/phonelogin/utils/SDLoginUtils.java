/*
 * Drives phone-number login for one Activity: sending an SMS verification code, switching to a
 * slider captcha when the server asks for one, and checking the code to log in or to bind.
 * sendVerifyCode stores the phone number and key in fields, requests an image URL built from them,
 * then asks the login service to send the code. A 71211 reply opens the captcha, whose dialog
 * callbacks call startCaptcha and verifyCaptcha on the separate verify service. verifyLogin and
 * verifyBind save the returned user on success, and results go to the SDPhoneLoginCallback when
 * one is set.
 */
package com.zenvotia.phonelogin.utils;

import app.net.constant.ServerHost;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.phonelogin.R;
import com.zenvotia.phonelogin.api.SDLoginApiService;
import com.zenvotia.phonelogin.api.SDPhoneLoginCallback;
import com.zenvotia.phonelogin.common.Constant;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;
import java.util.Map;

import geetest.captcha.sdk.GT3ConfigBean;
import geetest.captcha.sdk.GT3ErrorBean;
import geetest.captcha.sdk.GT3GeetestUtils;
import geetest.captcha.sdk.GT3Listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要功能：登录业务服务类
 */
public class SDLoginUtils {

    /**
     * 滑动验证码超时时间
     */
    public final int CAPTCHA_TIMEOUT = 10000;
    /**
     * 发送验证码时需要先进行滑动验证的返回码
     */
    public final int LOGIN_VERIFY_CODE_GT = 71211;
    /**
     * Both are created anew by customVerity each time the server demands the captcha and stay null
     * until then, which is why onDestroy checks gt3GeetestUtils before releasing it.
     */
    public GT3ConfigBean gt3ConfigBean;
    public GT3GeetestUtils gt3GeetestUtils;
    /**
     * Used to read string and array resources and as the host Activity for the captcha dialog.
     */
    public Activity mContext;
    /**
     * 登录请求的接口
     */
    public SDLoginApiService loginApiService;
    /**
     * 验证相关请求的接口
     */
    public SDLoginApiService verifyService;
    /**
     * 手机号登录的回调监听
     */
    public SDPhoneLoginCallback mSDPhoneLoginCallback;
    /**
     * Set by sendVerifyCode and read later by getVcUrl, startSendVerifyCode, startCaptcha and
     * verifyCaptcha, so the captcha requests reuse the number and key of the most recent send.
     */
    public String mPhoneNumber;
    public String mKey;
    /**
     * Maps each digit character "0" to "9" to the entry at that index of sd_login_send_code_array;
     * it stays empty unless the array has exactly 10 entries.
     */
    public Map<String, String> keyMap;

    public SDLoginUtils(Activity context) {
        mContext = context;
        // The two services come from separate HTTP singletons; SDVerifyHttpUtils.createRetrofit
        // returns null if that client was never initialised, and the captcha methods then take
        // their null-service branches.
        loginApiService = SDLoginHttpUtils.getInstance()
                .createRetrofit(Constant.HOST, SDLoginApiService.class);
        // createRetrofit also overwrites the shared verify client's base URL with this host before
        // building the service.
        verifyService = SDVerifyHttpUtils.getInstance()
                .createRetrofit(ServerHost.of("https://auth.example"), SDLoginApiService.class);
        keyMap = new HashMap<>();

        String[] keys = mContext.getResources().getStringArray(R.array.sd_login_send_code_array);
        // A missing or wrong-length array leaves keyMap empty, so getVcUrl then appends no digits
        // at all.
        if (keys != null && keys.length == 10) {
            for (int i = 0; i < 10; i++) {
                keyMap.put(String.valueOf(i), keys[i]);
            }
        }
    }

    /**
     * 自定义滑块样式
     */
    private void customVerity() {
        // A fresh helper and config are built on every call, replacing any earlier ones without
        // releasing them.
        gt3GeetestUtils = new GT3GeetestUtils(mContext);
        gt3ConfigBean = new GT3ConfigBean();
        gt3ConfigBean.setGeetestType(1);
        gt3ConfigBean.setDialogCancelable(true);
        gt3ConfigBean.setLanguage(null);
        /**
         * 设置超时时间
         */
        gt3ConfigBean.setTimeout(CAPTCHA_TIMEOUT);
        /**
         * 设置回调监听
         */
        gt3ConfigBean.setListener(new GT3Listener() {

            // The listener ties the dialog to the server: a button press fetches captcha settings
            // through startCaptcha, the dialog's answer goes to verifyCaptcha, and the final
            // success or failure is passed to the phone-login callback; the remaining callbacks
            // are left empty.
            @Override
            public void onStatistics(String result) {
            }

            @Override
            public void onClosed(int num) {
            }

            /**
             * 验证结果回调接口
             */
            @Override
            public void onSuccess(String result) {
                // A passed captcha is reported as a successful send; no new send request is issued
                // from here.
                if (mSDPhoneLoginCallback != null) {
                    mSDPhoneLoginCallback.sendVerifyCodeSuccess();
                }
            }

            /**
             * 验证结果回调接口
             */
            @Override
            public void onFailed(GT3ErrorBean error) {
                // The library's error message is forwarded unchanged as the failure text.
                if (mSDPhoneLoginCallback != null) {
                    mSDPhoneLoginCallback.sendVerifyCodeFail(error.message);
                }
            }

            @Override
            public void onButtonClick() {
                startCaptcha();
            }

            @Override
            public void onDialogResult(String result) {
                verifyCaptcha(result);
            }

            @Override
            public void onDialogReady(String s) {
            }

            @Override
            public void onReceiveCaptchaCode(int i) {
            }
        });
        // The config, including the listener above, is handed to the helper before start opens the
        // captcha.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.start();
    }

    /**
     * 发起验证
     */
    private void startCaptcha() {
        // The request carries the same mobile and key as the send that triggered the captcha, plus
        // clientType "native".
        if (verifyService != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mPhoneNumber);
            params.put("key", mKey);
            params.put("clientType", "native");
            SDVerifyHttpUtils.getInstance().sendRequest(verifyService.startCaptcha(params),
                    new SDHttpCallback<SDResult<String>>() {
                        @Override
                        public void onSDHttpSuccess(SDResult<String> result) {
                            JSONObject jsonObject = null;
                            // Only a reply with code 0 and non-empty data is parsed; any other
                            // reply, or data that is not valid JSON, leaves jsonObject null.
                            if (result != null && result.getCode() == 0 && !TextUtils.isEmpty(result.getData())) {
                                try {
                                    jsonObject = new JSONObject(result.getData());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // This path, the error callback and the null-service branch all set
                            // the response, possibly null, and then dismiss loading, so each
                            // outcome ends the loading state.
                            gt3ConfigBean.setResponseData(jsonObject);
                            gt3GeetestUtils.dismissLoading();
                        }

                        @Override
                        public void onSDHttpError(Throwable error) {
                            gt3ConfigBean.setResponseData(null);
                            gt3GeetestUtils.dismissLoading();
                        }
                    });
        } else {
            gt3ConfigBean.setResponseData(null);
            gt3GeetestUtils.dismissLoading();
        }
    }

    /**
     * Asks the login service to send the SMS code for mPhoneNumber and mKey and splits the reply
     * three ways: code 0 reports success, code 71211 opens the captcha instead of reporting, and
     * any other code fails with the server's message. A null reply, an HTTP error or a null
     * service fail with the fixed send-failed string.
     */
    private void startSendVerifyCode() {
        if (loginApiService != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mPhoneNumber);
            params.put("key", mKey);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.sendVerifyCode(params),
                    new SDHttpCallback<SDResult<Object>>() {
                        @Override
                        public void onSDHttpSuccess(SDResult<Object> result) {
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    if (mSDPhoneLoginCallback != null) {
                                        mSDPhoneLoginCallback.sendVerifyCodeSuccess();
                                    }
                                } else if (result.getCode() == LOGIN_VERIFY_CODE_GT) {
                                    // No callback fires here; the outcome arrives later through
                                    // the captcha listener's onSuccess or onFailed.
                                    customVerity();
                                } else {
                                    if (mSDPhoneLoginCallback != null) {
                                        mSDPhoneLoginCallback.sendVerifyCodeFail(result.getMsg());
                                    }
                                }
                            } else {
                                if (mSDPhoneLoginCallback != null) {
                                    mSDPhoneLoginCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
                                }
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable error) {
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
                            }
                        }
                    });
        } else {
            if (mSDPhoneLoginCallback != null) {
                mSDPhoneLoginCallback.sendVerifyCodeFail(mContext.getString(R.string.sd_login_send_code_fail));
            }
        }
    }

    /**
     * Reads geetest_challenge, geetest_validate and geetest_seccode from the dialog's JSON answer;
     * optString turns a missing field into an empty string rather than failing. The dialog shows
     * success only for a reply with code 0, while a null reply, an HTTP error, malformed JSON, an
     * empty result or a null service all show the error state.
     */
    private void verifyCaptcha(String result) {
        if (verifyService != null && !TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", mPhoneNumber);
                params.put("key", mKey);
                params.put("clientType", "native");
                params.put("geetestChallenge", jsonObject.optString("geetest_challenge"));
                params.put("geetestValidate", jsonObject.optString("geetest_validate"));
                params.put("geetestSeccode", jsonObject.optString("geetest_seccode"));
                SDVerifyHttpUtils.getInstance().sendRequest(verifyService.verifyCaptcha(params),
                        new SDHttpCallback<SDResult<Object>>() {
                            @Override
                            public void onSDHttpSuccess(SDResult<Object> result) {
                                if (result != null && result.getCode() == 0) {
                                    gt3GeetestUtils.showSuccess();
                                } else {
                                    gt3GeetestUtils.showError();
                                }
                            }

                            @Override
                            public void onSDHttpError(Throwable error) {
                                gt3GeetestUtils.showError();
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
                // JSON 失败
                gt3GeetestUtils.showError();
            }
        } else {
            gt3GeetestUtils.showError();
        }
    }

    /**
     * 拼接验证码图片的链接
     */
    public String getVcUrl() {
        // Builds the prefix, then the mapped digits, then "i", then the lowercased key from its
        // fifth character, then ".jpg". For example, the key "ABCDEFG" gives "efg", so the path
        // ends in the digits followed by "iefg.jpg". An empty number, an empty key or a key of
        // four characters or fewer returns only the prefix.
        StringBuffer buffer = new StringBuffer();
        buffer.append("/api/account/resource/vc/");
        if (!TextUtils.isEmpty(mPhoneNumber) && !TextUtils.isEmpty(mKey) && mKey.length() > 4) {
            // split("") yields single-character pieces; any piece that is not a key of keyMap,
            // such as "+", a space or an empty string, is skipped.
            String[] nums = mPhoneNumber.split("");
            StringBuffer newNum = new StringBuffer();
            if (nums != null) {
                for (int i = 0; i < nums.length; i++) {
                    if (keyMap.containsKey(nums[i])) {
                        newNum.append(keyMap.get(nums[i]));
                    }
                }
            }
            // substring(4) cannot throw here because the check above requires at least five
            // characters.
            String newKey = mKey.toLowerCase().substring(4);

            buffer.append(newNum);
            buffer.append("i");
            buffer.append(newKey);
            buffer.append(".jpg");
        }
        return buffer.toString();
    }

    /**
     * Releases the captcha helper only if customVerity ever created one; calling it twice repeats
     * the release on the same object.
     */
    public void onDestroy() {
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.release();
        }
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param key
     */
    public void sendVerifyCode(String mobile, String key) {
        // These fields must be set first: getVcUrl and the later send and captcha requests all
        // read them.
        mPhoneNumber = mobile;
        mKey = key;
        String vcUrl = getVcUrl();
        // The image URL is fetched as a GET on Constant.HOST and its result is ignored: success
        // and error both continue to startSendVerifyCode. The send therefore proceeds even when
        // this request fails or the verify client is not initialised.
        SDVerifyHttpUtils.getInstance().sendRequest(Constant.HOST, vcUrl, null,
                new SDHttpCallback<Object>() {
                    @Override
                    public void onSDHttpSuccess(Object o) {
                        startSendVerifyCode();
                    }

                    @Override
                    public void onSDHttpError(Throwable error) {
                        startSendVerifyCode();
                    }
                });
    }

    /**
     * 设置手机登录的监听
     */
    public void setPhoneLoginCallBack(SDPhoneLoginCallback callBack) {
        // Replaces any earlier listener; with none set, every result in this class goes
        // unreported.
        mSDPhoneLoginCallback = callBack;
    }

    /**
     * 绑定手机号
     * 校验手机验证码，成功后进行绑定
     *
     * @param mobile     手机号
     * @param key        key
     * @param thirdType
     * @param bizType
     * @param platform
     * @param verifyCode 验证码
     */
    public void verifyBind(String mobile, String key, String thirdType, String bizType, String platform, String verifyCode) {
        // Success needs code 0 and non-null data; the user is saved through SDLoginUserManager
        // before verifyCodeSuccess is called. Code 0 with null data falls into the failure branch
        // with the server's message.
        if (loginApiService != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("key", key);
            map.put("thirdType", thirdType);
            map.put("bizType", bizType);
            map.put("platform", platform);
            map.put("verifyCode", verifyCode);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.verifyBind(map),
                    new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                        @Override
                        public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                            if (result != null) {
                                if (result.getCode() == 0 && result.getData() != null) {
                                    // 数据保存
                                    SDLoginUserManager.getInstance().saveUserInfo(result.getData());
                                    if (mSDPhoneLoginCallback != null) {
                                        mSDPhoneLoginCallback.verifyCodeSuccess(result.getData());
                                    }
                                } else {
                                    if (mSDPhoneLoginCallback != null) {
                                        mSDPhoneLoginCallback.verifyCodeFail(result.getMsg());
                                    }
                                }
                            } else {
                                if (mSDPhoneLoginCallback != null) {
                                    // A null reply, an HTTP error and a null service all report
                                    // the fixed bind-failed string.
                                    mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_bind_fail));
                                }
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable error) {
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_bind_fail));
                            }
                        }
                    });
        } else {
            if (mSDPhoneLoginCallback != null) {
                mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_bind_fail));
            }
        }
    }

    /**
     * 校验验证码后进行登录
     *
     * @param mobile     手机号
     * @param key        key
     * @param thirdType
     * @param bizType
     * @param platform
     * @param channel    渠道
     * @param verifyCode 验证码
     */
    public void verifyLogin(String mobile, String key, String thirdType, String bizType, String platform, String channel, String verifyCode) {
        // Follows the same flow as verifyBind with an extra channel field and the login-failed
        // string, and it reports through the same verifyCodeSuccess and verifyCodeFail methods, so
        // one listener serves both.
        if (loginApiService != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("key", key);
            map.put("thirdType", thirdType);
            map.put("bizType", bizType);
            map.put("platform", platform);
            map.put("channel", channel);
            map.put("verifyCode", verifyCode);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.verifyLogin(map),
                    new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                        @Override
                        public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                            if (result != null) {
                                if (result.getCode() == 0 && result.getData() != null) {
                                    // 数据保存
                                    SDLoginUserManager.getInstance().saveUserInfo(result.getData());
                                    if (mSDPhoneLoginCallback != null) {
                                        mSDPhoneLoginCallback.verifyCodeSuccess(result.getData());
                                    }
                                } else {
                                    if (mSDPhoneLoginCallback != null) {
                                        mSDPhoneLoginCallback.verifyCodeFail(result.getMsg());
                                    }
                                }
                            } else {
                                if (mSDPhoneLoginCallback != null) {
                                    mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_fail));
                                }
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable error) {
                            // Unlike verifyBind's error path, this one prints the stack trace
                            // before reporting the fixed login-failed string.
                            error.printStackTrace();
                            if (mSDPhoneLoginCallback != null) {
                                mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_fail));
                            }
                        }
                    });
        } else {
            if (mSDPhoneLoginCallback != null) {
                mSDPhoneLoginCallback.verifyCodeFail(mContext.getString(R.string.sd_login_fail));
            }
        }
    }
}
