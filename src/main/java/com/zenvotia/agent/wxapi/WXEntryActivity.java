/*
 * Receives WeChat SDK callbacks for this app. The SDK handle is created and registered in
 * initData, and both the launching intent and any later intent are passed to it with this activity
 * as the event handler. Login responses are mapped to a status, forwarded to LoginBridge and then
 * posted as a WxAuthEvent. Login, share and mini-program responses each close the activity.
 */
package com.zenvotia.agent.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.zenvotia.module.common.activity.CommonActivity;
import com.zenvotia.module.webapi.R;
import com.zenvotia.sd_flutter_login.login.SDLoginPluginCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.plugin.thirdlogin.WxAuthEvent;
import app.login.LoginBridge;
import app.activity.ActivityStack;
import app.util.StatusBarUtils;

public class WXEntryActivity extends CommonActivity implements IWXAPIEventHandler {
    /**
     * Null until initData assigns it, and onNewIntent dereferences it, so it relies on initData
     * having run first.
     */
    public IWXAPI wxApi;

    @Override
    public void initWidgets() {
        StatusBarUtils.setStatusBarLightStyle(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The slot is cleared only while it still points at this instance, so a newer activity
        // that has taken it is left in place.
        Activity topActivity = ActivityStack.getInstance().getCurrentActivity();

        if (topActivity != null && topActivity.equals(this)) {
            ActivityStack.getInstance().setCurrentActivity(null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent before handleIntent keeps getIntent() in step with the intent the SDK
        // is reading.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp1 = (SendAuth.Resp) resp;
            // Only these three codes reach LoginBridge. Any other error code skips the dispatch
            // but still posts the WxAuthEvent and finishes.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://用户同意
                    LoginBridge.getInstance().dispatchWxLoginResult(SDLoginPluginCallback.SDWxLoginHandle.SDWxLoginStatus.success, resp1.code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    LoginBridge.getInstance().dispatchWxLoginResult(SDLoginPluginCallback.SDWxLoginHandle.SDWxLoginStatus.cancel, resp1.code);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                    LoginBridge.getInstance().dispatchWxLoginResult(SDLoginPluginCallback.SDWxLoginHandle.SDWxLoginStatus.denied, resp1.code);
                    break;
            }

            WxAuthEvent.post(resp);
            finish();
        }
        //分享结果
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish();
        }

        //启动小程序结果
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            finish();
        }
    }

    @Override
    public void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Runs after registerApp, so the handle is set up before the launching intent, which may
        // carry a response, is routed to onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public int getContentId() {
        return R.layout.common_wxapi_entry_layout;
    }
}
