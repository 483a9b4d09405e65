package com.zenvotia.module.webapi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.zenvotia.module.webapi.dsbridge.OnReturnValue;

/**
 * The system WebView with DSBridge: pages call the objects added with addJavascriptObject, and
 * native code calls the page's handlers with callHandler (see JsBridgeCore).
 */
public class DWebView extends WebView {

    /**
     * Bridge scripts go straight to WebView's two-argument evaluateJavascript; the one-argument
     * overload below passes through the bridge.
     */
    public final JsBridgeCore bridge = new JsBridgeCore(new JsBridgeCore.Evaluator() {
        @Override
        public void evaluate(String script) {
            DWebView.super.evaluateJavascript(script, null);
        }
    });

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        // JavaScript must be on, or the page can never reach the bridge interface.
        getSettings().setJavaScriptEnabled(true);
        // Registered under "_dsbridge", the name the page uses for call and returnValue.
        super.addJavascriptInterface(bridge.bridgeInterface(), JsBridgeCore.BRIDGE_NAME);
    }

    /** A null namespace is the default one, whose methods the page calls without a prefix. */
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
     * Fire and forget: no handler is kept, though a callback id is still used up.
     */
    public void callHandler(String method, Object[] args) {
        bridge.callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        bridge.callHandler(method, args, handler);
    }

    /**
     * Callable from any thread; the bridge moves the script to the main thread when needed.
     */
    public void evaluateJavascript(String script) {
        bridge.evaluateJavascript(script);
    }
}
