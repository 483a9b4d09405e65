/*
 * Shows a bottom sheet that holds a web page, a title and a close icon, with the root sized to 60%
 * of the display height. initViews builds a user-agent suffix and refreshes cookies. It then adds
 * the suffix to the WebView's agent string, attaches the JS objects and interfaces, binds an
 * AgentBridgeCallback and registers bridgeContext with JsActionHelper, and finally loads url.
 * dismiss reverses this: it removes bridgeContext from both helpers and tears down the bridge.
 * initViews reads title and url, so both must be set before it runs.
 */
package com.zenvotia.agent.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenvotia.agent.R;
import com.zenvotia.framework.dialog.SDBaseBottomSheetDialog;
import com.zenvotia.module.webapi.InvokeJsApi;
import com.zenvotia.module.webapi.helper.JsInterfaceHelper;
import com.zenvotia.module.webapi.helper.WebSettingHelper;
import com.zenvotia.module.webapi.helper.WebViewClientHelper;
import com.zenvotia.module.webapi.jsaction.JsActionHelper;
import com.zenvotia.module.webapi.widget.DWebView;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.cookie.CookieSync;
import app.jsbridge.AgentBridgeCallback;
import app.ui.flags.FeatureFlags;
import app.ui.activity.PageManager;
import app.channel.AppConstants;
import app.router2.UriUtils;

/**
 * 配置客户佣金弹窗
 */
public class CommissionRateDialog extends SDBaseBottomSheetDialog implements View.OnClickListener {

    public AgentBridgeCallback webPresenter;
    public RelativeLayout rootView;

    public String title;
    public String url;
    public PageManager bridgeContext;
    public DWebView webView;
    public ImageView closeView;
    public TextView titleView;


    public CommissionRateDialog(Activity activity, PageManager bridgeContext, String url, String title) {
        super(activity);
        init(activity);
        this.bridgeContext = bridgeContext;
        this.url = url;
        this.title = title;
    }


    @SuppressLint("JavascriptInterface")
    public final void injectJsInterfaces(WebView webView) {
        Map<String, Object> interfaceMap = JsInterfaceHelper.getJsInterfaceMap();
        for (Map.Entry<String, Object> entry : interfaceMap.entrySet()) {
            String tag = entry.getKey();
            Object jsInterface = entry.getValue();
            if (webView != null) {
                // This writes a shared static field, so the helper refers to whichever WebView was
                // passed here last.
                JsInterfaceHelper.sWebViewWeakReference = new WeakReference<WebView>(webView);
                webView.addJavascriptInterface(jsInterface, tag);
            }
        }
        if (JsInterfaceHelper.getJsInterfaceListener() != null) {
            JsInterfaceHelper.getJsInterfaceListener().onInitJsInterface(webView, null);
        }
    }

    /**
     * Builds the UA suffix as "zenvotia-<json>-#". For example, with only type set it would be
     * zenvotia-{"type":"native"}-#. Map order is HashMap order, not insertion order.
     */
    public final void initUserAgent() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "native");
        map.put("platform", "android");
        map.put("appName", "zenvotia-agent");
        map.put("channel", "app_agent_product");
        map.put("deviceId", SDDeviceUtils.getDeviceId());
        map.put("version", AppConstants.versionName);

        Gson gson = new Gson();
        String json = gson.toJson(map);

        StringBuilder sb = new StringBuilder();
        sb.append("zenvotia").append("-").append(json).append("-").append("#");

        String userAgent = sb.toString();
        // The value is stored in the WebSettingHelper singleton, and initViews reads it back right
        // after this call.
        WebSettingHelper.getInstance().setUserAgent(userAgent);
    }

    @Override
    public void dismiss() {
        // Closes the window first and then removes bridgeContext from both helpers, using the same
        // key for both unRegister calls.
        super.dismiss();
        /**
         * 注销浏览器
         */
        WebViewClientHelper.getInstance().unRegister(bridgeContext);
        JsActionHelper.getInstance().unRegister(bridgeContext);
        /**
         * 关闭webview 的CallBack
         */
        if (webPresenter != null) {
            // onDestoryByAct pairs with the onCreateByAct and onStartByAct calls in initViews, and
            // unbindBridge undoes bindBridge from there.
            if (webPresenter.getJsBridge() != null) {
                webPresenter.getJsBridge().onDestoryByAct();
            }
            webPresenter.unbindBridge();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_commission_rate;
    }

    @Override
    public void initViews() {

        rootView = findViewById(R.id.dialog_commission_root_view);
        LinearLayout.LayoutParams rootViewLayoutParams;
        // Width fills the parent and height is 60% of the display height in pixels. For example, a
        // 2000 px display gives a 1200 px root.
        rootViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, (int) (getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.6F));
        rootView.setLayoutParams(rootViewLayoutParams);

        // Must run before the read from WebSettingHelper below, which picks up the suffix this
        // call stores.
        initUserAgent();
        titleView = findViewById(R.id.title);
        titleView.setText(title);
        webView = findViewById(R.id.dialog_commission_web);
        // Cookies are refreshed before loadUrl at the end of this method.
        CookieSync.refreshCookies();
        WebSettings webSettings = webView.getSettings();
        String userAgent = WebSettingHelper.getInstance().getUserAgent();
        // The suffix is appended after a space, giving "<existing agent> zenvotia-{...}-#". A null
        // or empty suffix leaves the agent unchanged.
        if (userAgent != null && !TextUtils.isEmpty(userAgent)) {
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + userAgent);
        }

        // setWebContentsDebuggingEnabled is static, so this switches remote debugging for every
        // WebView in the process, following FeatureFlags.enabled.
        DWebView.setWebContentsDebuggingEnabled(FeatureFlags.enabled);
        webView.disableJavascriptDialogBlock(true);
        webView.addJavascriptObject(new InvokeJsApi(bridgeContext), null);
        injectJsInterfaces(webView);

        // A back press coming from the bridge runs the base handling first and then closes the
        // sheet through onBackPressed.
        webPresenter = new AgentBridgeCallback() {
            @Override
            public void doBackPress() {
                super.doBackPress();
                CommissionRateDialog.this.onBackPressed();
            }
        };
        // The bridge lifecycle starts here: onCreateByAct and then onStartByAct, both matched by
        // onDestoryByAct in dismiss.
        webPresenter.bindBridge(webView, null);
        if (webPresenter != null) {
            if (webPresenter.getJsBridge() != null) {
                webPresenter.getJsBridge().onCreateByAct();
                webPresenter.getJsBridge().onStartByAct();
            }
        }
        // 注册浏览器
        JsActionHelper.getInstance().register(bridgeContext, null);

        // Skips loading when UriUtils reports url as null or empty, which leaves the WebView
        // blank.
        if (!UriUtils.isNullOrEmpty(url)){
            webView.loadUrl(url);
        }
        closeView = findViewById(R.id.dialog_commission_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls this class's dismiss, so the helpers and the bridge are released along
                // with the window.
                CommissionRateDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
