/*
 * Holds static WeChat and WeWork SDK handles. initWx creates the WeChat API from a WxConfig app id
 * and registers a receiver that re-registers the app when the refresh broadcast arrives. The
 * WeWork API is created lazily from ShareConfig.appContext on first use. The WeChat checks return
 * false until initWx has succeeded.
 */
package app.share.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import app.share.config.ShareConfig;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;

public class WxHelper {
    public static IWXAPI wxApi;
    public static IWWAPI weWorkApi;

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static IWWAPI getWeWorkApi() {
        // Created on the first call, so ShareConfig.appContext must already be set.
        if (weWorkApi == null) {
            weWorkApi = WWAPIFactory.createWWAPI(ShareConfig.appContext);
        }
        return weWorkApi;
    }

    /**
     * Returns the same instance as getWxApi.
     */
    public static IWXAPI getWxApiInstance() {
        return wxApi;
    }

    public static void initWx(final Context appContext, final WxConfig config) {
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            Log.e(WxHelper.class.getSimpleName(), "微信初始化失败，请设检车初始化参数是否正确");
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(appContext, config.getAppId(), true);
        // Each successful initWx registers another receiver on appContext. The receiver reads
        // wxApi when the broadcast arrives, so it registers whichever API is current.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                getWxApi().registerApp(config.getAppId());
            }
        };
        appContext.registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    // 判断是否安装了微信
    public static boolean isWxInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    // 判断微信版本是否支持所需API
    public static boolean isWxApiSupported() {
        return wxApi != null && wxApi.getWXAppSupportAPI() >= 553779201;
    }

    // 判断是否安装了企业微信
    public static boolean isWeWorkInstalled() {
        // Unlike the WeChat checks, this creates the WeWork API if needed rather than returning
        // false.
        return getWeWorkApi().isWWAppInstalled();
    }

    // 判断企业微信版本是否支持API
    public static boolean isWeWorkApiSupported() {
        return getWeWorkApi().isWWAppSupportAPI();
    }

}
