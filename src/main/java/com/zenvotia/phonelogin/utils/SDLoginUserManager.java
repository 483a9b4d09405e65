/*
 * Keeps the signed-in user both in memory and as Gson JSON in a private SharedPreferences file,
 * loading it once when the singleton is first created. saveUserInfo and loginOut change the memory
 * copy and the file together, using synchronous commits. The getters read only the memory copy and
 * fall back to an empty string or false when no user is held. Logged-in state is defined only by a
 * non-empty token. The load and both writes depend on the context from SDPhoneLoginSdk.
 */
package com.zenvotia.phonelogin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvotia.phonelogin.SDPhoneLoginSdk;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;

public class SDLoginUserManager {

    /**
     * Name of the preferences file; together with the key below, it locates the stored JSON.
     */
    public final String SD_LOGIN_SP_NAME = "sd_login_user_info";

    public final String SD_LOGIN_SP_KEY_USER = "sd_login_sp_key_user";

    // 用户信息model
    public SDLoginUserInfo mUserInfo;

    /**
     * Created lazily by getInstance and then reused; loginOut clears its user but keeps the
     * instance.
     */
    public static SDLoginUserManager userManager;


    public SDLoginUserManager() {
        // If the SDK context is still null here, nothing is loaded, and because the instance is
        // cached the stored user is not read again later. A missing or empty stored string also
        // leaves mUserInfo null.
        if (mUserInfo == null && SDPhoneLoginSdk.getInstance().getContext() != null) {
            SharedPreferences sharedPreferences = SDPhoneLoginSdk.getInstance().getContext().getSharedPreferences(SD_LOGIN_SP_NAME,
                    Context.MODE_PRIVATE);
            String json = sharedPreferences.getString(SD_LOGIN_SP_KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                mUserInfo = new Gson().fromJson(json, SDLoginUserInfo.class);
            }
        }
    }

    /**
     * 单例
     *
     * @return SDLoginUserManager对象
     */
    public static SDLoginUserManager getInstance() {
        // The first call builds and caches the instance; later calls return the same one.
        if (userManager == null) {
            userManager = new SDLoginUserManager();
        }
        return userManager;
    }


    /**
     * 保存用户信息
     */
    public void saveUserInfo(SDLoginUserInfo loginUserInfo) {
        // Null input is ignored and the current user is kept.
        if (loginUserInfo != null) {
            mUserInfo = loginUserInfo;
            SharedPreferences sharedPreferences = SDPhoneLoginSdk.getInstance().getContext().getSharedPreferences(SD_LOGIN_SP_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String json = new Gson().toJson(loginUserInfo);
            editor.putString(SD_LOGIN_SP_KEY_USER, json);
            // commit writes synchronously, so the file is updated before the method returns.
            editor.commit();
        }
    }

    /**
     * 执行退出登录操作
     */
    public void loginOut() {
        mUserInfo = null;
        SharedPreferences sharedPreferences = SDPhoneLoginSdk.getInstance().getContext().getSharedPreferences(SD_LOGIN_SP_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only the user entry is removed; the preferences file itself stays.
        editor.remove(SD_LOGIN_SP_KEY_USER);
        editor.commit();

    }

    /**
     * 获取头像
     */
    public String getHeadUrl() {
        if (mUserInfo != null) {
            return mUserInfo.getHeadImgUrl();
        }
        return "";
    }

    /**
     * 返回昵称
     */
    public String getNickName() {
        if (mUserInfo != null) {
            return mUserInfo.getNickname();
        }
        return "";
    }


    /**
     * 返回Token
     */
    public String getToken() {
        // Returns whatever the held user stores, which may itself be null or empty.
        if (mUserInfo != null) {
            return mUserInfo.getSdToken();
        }
        return "";
    }

    /**
     * 是否绑定手机号
     *
     * @return true：已绑定 false：未绑定
     */
    public boolean isBind() {
        if (mUserInfo != null) {
            return mUserInfo.isBindMobile();
        }
        return false;
    }

    /**
     * 返回refreshToken
     */
    public String getRefreshToken() {
        if (mUserInfo != null) {
            return mUserInfo.getRefreshToken();
        }
        return "";
    }


    /**
     * 判断用户是否已经登录。
     *
     * @return token不为空返回真，否则返回假
     */
    public boolean isLogin() {
        // TextUtils.isEmpty treats null and empty alike, so both a missing user and a user without
        // a token count as logged out.
        return !TextUtils.isEmpty(getToken());
    }
}
