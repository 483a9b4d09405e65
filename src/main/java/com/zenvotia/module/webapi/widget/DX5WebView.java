/*
 * Gives the X5 web view the same DSBridge as DWebView. One JsBridgeCore per view keeps the
 * registry, the calls and the answers, and the view only turns on JavaScript, adds the bridge's
 * interface object and forwards to it. Scripts from the bridge reach the page through the
 * evaluator, which calls the X5 view's own evaluateJavascript.
 */
package com.zenvotia.module.webapi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.zenvotia.module.webapi.dsbridge.OnReturnValue;

/**
 * The X5 WebView with the same DSBridge as DWebView (see JsBridgeCore).
 */
public class DX5WebView extends WebView {

    public final JsBridgeCore bridge = new JsBridgeCore(new JsBridgeCore.Evaluator() {
        @Override
        public void evaluate(String script) {
            // This goes to the X5 view's two-argument evaluateJavascript with no result callback,
            // while the one-argument overload below routes back through the bridge.
            DX5WebView.super.evaluateJavascript(script, null);
        }
    });

    public DX5WebView(Context context) {
        super(context);
        init();
    }

    public DX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Both constructors run this, so every view exposes the bridge under _dsbridge before any
        // page can be loaded into it.
        super.addJavascriptInterface(bridge.bridgeInterface(), JsBridgeCore.BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        bridge.addJavascriptObject(object, namespace);
    }

    public void removeJavascriptObject(String namespace) {
        bridge.removeJavascriptObject(namespace);
    }

    /**
     * The page's alert/confirm/prompt boxes go to its chrome client; the bridge blocks none, so
     * there is nothing to turn off.
     */
    public void disableJavascriptDialogBlock(boolean disable) {
    }

    /**
     * With a null handler the bridge keeps no entry for the call's id, so any answer the page
     * returns for it is dropped.
     */
    public void callHandler(String method, Object[] args) {
        bridge.callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        bridge.callHandler(method, args, handler);
    }

    public void evaluateJavascript(String script) {
        bridge.evaluateJavascript(script);
    }
}
