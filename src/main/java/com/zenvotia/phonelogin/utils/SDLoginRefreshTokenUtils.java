/*
 * Exchanges a token and refresh token for a new user session through the login API on
 * Constant.HOST. On a success with data, the stored user in SDLoginUserManager is cleared and
 * replaced with the returned one before the optional SDLoginRefreshTokenCallback is told. Other
 * outcomes report either the server message or a local fallback string.
 */
package com.zenvotia.phonelogin.utils;

import android.content.Context;

import com.zenvotia.phonelogin.R;
import com.zenvotia.phonelogin.api.SDLoginApiService;
import com.zenvotia.phonelogin.api.SDLoginRefreshTokenCallback;
import com.zenvotia.phonelogin.common.Constant;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;

public class SDLoginRefreshTokenUtils {

    /**
     * Used only to load the fallback failure string from resources.
     */
    public Context mContext;

    public SDLoginApiService loginApiService;

    public SDLoginRefreshTokenCallback mSDLoginRefreshTokenCallback;

    public SDLoginRefreshTokenUtils(Context context) {
        super();
        mContext = context;
        loginApiService = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
    }

    /**
     * Sets the callback that refreshToken's response handlers read when a reply arrives; null
     * silences them.
     */
    public void setSDLoginRefreshTokenUtils(SDLoginRefreshTokenCallback sdLoginRefreshTokenCallback) {
        this.mSDLoginRefreshTokenCallback = sdLoginRefreshTokenCallback;
    }

    /**
     * With no client, nothing is sent and no callback fires.
     */
    public void refreshToken(String token, String refreshToken) {
        if (loginApiService != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("token", token);
            param.put("refreshToken", refreshToken);
            SDLoginHttpUtils.getInstance().sendRequest(loginApiService.refreshToken(param), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                @Override
                public void onSDHttpSuccess(SDResult<SDLoginUserInfo> response) {
                    // The stored user is replaced on a successful response whether or not a
                    // callback is set; the callback, when set, is told the outcome.
                    if (response != null) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // Clearing first means that the stored record, both in memory and in
                            // preferences, comes only from this response.
                            SDLoginUserManager.getInstance().loginOut();
                            SDLoginUserManager.getInstance().saveUserInfo(response.getData());
                            if (mSDLoginRefreshTokenCallback != null) {
                                mSDLoginRefreshTokenCallback.refreshSuccess(response.getData());
                            }
                        } else if (mSDLoginRefreshTokenCallback != null) {
                            mSDLoginRefreshTokenCallback.refreshFail(response.getMsg());
                        }
                    } else if (mSDLoginRefreshTokenCallback != null) {
                        mSDLoginRefreshTokenCallback.refreshFail(mContext.getString(R.string.sd_login_refresh_token_fail));
                    }
                }

                @Override
                public void onSDHttpError(Throwable error) {
                    if (mSDLoginRefreshTokenCallback != null) {
                        // A network error reports the local fallback string instead of a server
                        // message.
                        mSDLoginRefreshTokenCallback.refreshFail(mContext.getString(R.string.sd_login_refresh_token_fail));
                    }
                }
            });
        }
    }
}
