/*
 * Wraps a DX5WebView, built on the com.tencent.smtt web view classes, as a BasePage page that
 * implements IWebViewFun. The load, script and reload calls go straight to the view. The
 * constructor configures the view once: it appends the shared user-agent suffix, sets remote
 * debugging from FeatureFlags.enabled, and installs the two client fields plus an InvokeJsApi
 * JavaScript object. The view client reports page start, finish, override and error events to the
 * WebViewClientHelper instance and its optional listeners, and serves resources from
 * ResCacheHelper when it returns one. The chrome client hands JavaScript dialogs to a chrome
 * client the helper may hold and routes file picks through the webapi/file_choose router action.
 * unTrack destroys the view and clears that helper chrome client.
 */
package com.zenvotia.module.webapi.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.module.webapi.InvokeJsApi;
import com.zenvotia.module.webapi.helper.LoadingHelper;
import com.zenvotia.module.webapi.helper.TelHelper;
import com.zenvotia.module.webapi.helper.WebSettingHelper;
import com.zenvotia.module.webapi.helper.WebViewClientHelper;
import com.zenvotia.module.webapi.helper.rescache.ResCacheHelper;
import com.zenvotia.module.webapi.interfaces.OnLoadingProgressListener;
import com.zenvotia.module.webapi.interfaces.OnWebViewErrorListener;
import com.zenvotia.module.webapi.widget.DX5WebView;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import app.ui.flags.FeatureFlags;
import app.ui.base.BasePage;
import app.util2.Logger;
import app.ui.activity.PageManager;
import app.rx.cache.ResponseObserver;
import router.call.ActionCallback;
import router.call.ActionContext;
import router.core.ActionRegistry;

import io.reactivex.Observable;

/**
 * Each instance owns one DX5WebView until unTrack runs. The two client fields are anonymous inner
 * classes, so they read mActivityContext and mTag of this instance when each event arrives.
 */
public class WebX5initPresenter extends BasePage implements IWebViewFun {

    /**
     * Assigned once in the constructor; unTrack checks it for null before turning off JavaScript
     * and destroying it.
     */
    public DX5WebView mWebView;
    /**
     * Passed unchanged with every received page title to notifyWebViewReceivedTitle; nothing else
     * here reads it.
     */
    public Object mTag;

    /**
     * The client fields are already assigned when initWebView runs, because Java runs field
     * initializers right after super(mPageManager) and before the rest of this body.
     */
    public WebX5initPresenter(PageManager mPageManager, DX5WebView mWebView, Object mTag) {
        super(mPageManager);
        this.mWebView = mWebView;
        this.mTag = mTag;
        initWebView();
    }

    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        // The helper's agent is appended after a single space, so a default string D and a helper
        // value S give "D S". A null or empty value keeps the default as it is.
        String injectUserAgent = WebSettingHelper.getInstance().getUserAgent();
        if (!TextUtils.isEmpty(injectUserAgent)) {
            webSetting.setUserAgentString(webSetting.getUserAgentString() + " " + injectUserAgent);
        }

        //开启这行代码才能远程调试，开启可能有安全隐患
        DX5WebView.setWebContentsDebuggingEnabled(FeatureFlags.enabled);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.disableJavascriptDialogBlock(true);
        // Each presenter registers its own InvokeJsApi, built with the activity context held by
        // this page.
        mWebView.addJavascriptObject(new InvokeJsApi(mActivityContext), null);
    }

    /**
     * These IWebViewFun methods pass straight to mWebView and keep no state of their own.
     */
    @Override
    public void loadData(String data, String mimeType, String encoding) {
        mWebView.loadData(data, mimeType, encoding);
    }

    @Override
    public void evaluateJavascript(String js) {
        mWebView.evaluateJavascript(js);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void reload() {
        mWebView.reload();
    }

    /**
     * Every callback fetches the WebViewClientHelper instance and its listeners at call time, so a
     * listener set or cleared later applies from the next event on.
     */
    public WebViewClient mWebViewClient = new WebViewClient() {
        // This String overload also calls the error listener's shouldOverrideUrlLoading; the
        // request overload below does not. Code 3 goes to the helper before the tel check, so it
        // is sent even for URLs that TelHelper consumes.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            WebViewClientHelper.getInstance().callback(mActivityContext, url, 3);
            OnWebViewErrorListener onWebViewErrorListener = WebViewClientHelper.getInstance().getOnWebViewErrorListener();
            if (onWebViewErrorListener != null) {
                onWebViewErrorListener.shouldOverrideUrlLoading();
            }
            //处理tel
            if (TelHelper.tel(url)) {
                // Returning true keeps the web view from loading a URL that TelHelper has taken;
                // any other URL is left to the superclass.
                return true;
            }

            return super.shouldOverrideUrlLoading(webView, url);
        }

        // Every history update, reloads included, becomes the helper's current page URL; isReload
        // is passed to super but not otherwise checked.
        @Override
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            super.doUpdateVisitedHistory(webView, url, isReload);
            WebViewClientHelper.getInstance().setCurPageUrl(url);
            Logger.logDebug("webapi", "==doUpdateVisitedHistory=x5==" + url);
        }

        // A response from ResCacheHelper, looked up by the full URL string, is used when there is
        // one. On null, the fallback calls the superclass's String overload, so only the request's
        // URL reaches it.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            //api 21以上走这里
            String resUrl = webResourceRequest.getUrl().toString();
            WebResourceResponse webResourceResponse = null;
            webResourceResponse = ResCacheHelper.createWebX5ResResponse(resUrl);
            return webResourceResponse == null ? super.shouldInterceptRequest(webView, webResourceRequest.getUrl().toString()) :
                    webResourceResponse;
        }

        // Same as the String overload, except that no error listener is told.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            //api 21以上走这里
            WebViewClientHelper.getInstance().callback(mActivityContext, webResourceRequest.getUrl().toString(),
                    3);
            //处理tel
            if (TelHelper.tel(webResourceRequest.getUrl().toString())) {
                return true;
            }

            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        // The Bundle overload uses the same cache lookup. Its fallback is its own superclass
        // overload, which keeps the request and the bundle.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
            String resUrl = webResourceRequest.getUrl().toString();
            WebResourceResponse webResourceResponse = null;
            webResourceResponse = ResCacheHelper.createWebX5ResResponse(resUrl);
            return webResourceResponse == null ? super.shouldInterceptRequest(webView, webResourceRequest, bundle) :
                    webResourceResponse;
        }

        // Cache-first like the overloads above, with the URL used as given.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String resUrl) {
            WebResourceResponse webResourceResponse = null;
            webResourceResponse = ResCacheHelper.createWebX5ResResponse(resUrl);
            return webResourceResponse == null ? super.shouldInterceptRequest(webView, resUrl) :
                    webResourceResponse;
        }


        // Logs each loaded resource at error level under tag web123 and does nothing else.
        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
            Log.e("web123", "x5onLoadResource:" + url);
        }

        // Runs super first, then sends code 2, hides the loading shown in onPageStarted, and
        // notifies the error listener. onPageStarted instead does its own steps before super.
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            WebViewClientHelper.getInstance().callback(mActivityContext, url, 2);
            LoadingHelper.getInstance().hideLoading(mActivityContext);
            OnWebViewErrorListener onWebViewErrorListener = WebViewClientHelper.getInstance().getOnWebViewErrorListener();
            if (onWebViewErrorListener != null) {
                onWebViewErrorListener.onPageFinished();
            }
        }

        // Only this older overload sends code 4 to the helper. The request overload below tells
        // the error listener instead, so which overload the view calls decides who hears of the
        // failure.
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            WebViewClientHelper.getInstance().callback(mActivityContext, failingUrl, 4);
            super.onReceivedError(webView, errorCode, description, failingUrl);
            Log.e("web123", "x5onReceivedError:" + failingUrl);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            OnWebViewErrorListener onWebViewErrorListener = WebViewClientHelper.getInstance().getOnWebViewErrorListener();
            if (onWebViewErrorListener != null) {
                onWebViewErrorListener.onReceivedError();
            }

            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        // Leaves the certificate request to the superclass and only logs it.
        @Override
        public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
            super.onReceivedClientCertRequest(webView, request);
            Log.e("web123", "x5onReceivedClientCertRequest:" + request.toString());
        }

        // Leaves the HTTP error to the superclass and logs the response; neither the helper nor
        // the error listener is told.
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {

            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            Log.e("web123", "x5Override:" + webResourceResponse.toString());

        }

        // The superclass handles the auth request; only the realm is logged, not the host.
        @Override
        public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);

            Log.e("web123", "x5onReceivedHttpAuthRequest:" + realm);

        }

        // super is not called, so the cancel below is the only answer given to the handler.
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Log.e("web123", "x5onReceivedSslError:" + sslError.toString());
            //证书校验失败，拒绝继续加载
            sslErrorHandler.cancel();
        }

        // Sends code 1, shows loading and notifies the error listener before super runs;
        // onPageFinished hides the same loading.
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            WebViewClientHelper.getInstance().callback(mActivityContext, url, 1);
            LoadingHelper.getInstance().showLoading(mActivityContext);
            OnWebViewErrorListener onWebViewErrorListener = WebViewClientHelper.getInstance().getOnWebViewErrorListener();
            if (onWebViewErrorListener != null) {
                onWebViewErrorListener.onPageStarted();
            }
            super.onPageStarted(webView, url, bitmap);

            Log.e("web123", "x5onPageStarted:" + url);
        }
    };

    /**
     * Installed by initWebView. Dialogs go to a chrome client the helper may hold, progress and
     * titles go to the helper, and file picks go through the router.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        // When the helper holds an X5 chrome client, that client alone decides the alert and the
        // returned value; otherwise the superclass's default handling applies.
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (WebViewClientHelper.getInstance().getX5WebChromeClient() != null) {
                return WebViewClientHelper.getInstance().getX5WebChromeClient().onJsAlert(
                        webView, url, message, jsResult
                );
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }

        // Same delegation as onJsAlert, with defaultValue passed through to whichever handler
        // decides.
        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            if (WebViewClientHelper.getInstance().getX5WebChromeClient() != null) {
                return WebViewClientHelper.getInstance().getX5WebChromeClient().onJsPrompt(
                        webView, url, message, defaultValue, jsPromptResult
                );
            }
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        // The raw newProgress value is forwarded unchanged after super, and only when a progress
        // listener is set.
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);

            OnLoadingProgressListener onLoadingProgressListener = WebViewClientHelper.getInstance().getOnLoadingProgressListener();
            if (onLoadingProgressListener != null) {
                onLoadingProgressListener.onProgressChanged(newProgress);
            }
        }

        // The helper hears the title, tagged with mTag, before the superclass does.
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            WebViewClientHelper.getInstance().notifyWebViewReceivedTitle(title, mTag);

            super.onReceivedTitle(webView, title);
        }


        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length == 0) {
                acceptTypes = null;
            }
            ArrayList<String> acceptType = new ArrayList<>();
            if (acceptTypes != null) {
                for (String type : acceptTypes) {
                    if (!TextUtils.isEmpty(type)) {
                        acceptType.add(type);
                    }
                }
                Logger.logDebug("webapi", "==onShowFileChooser=accpetType==" + acceptType +
                        ", fileChooserParams.getMode() = " +
                        fileChooserParams.getMode());
            }
            try {
                ActionContext actionContext = ActionRegistry.getInstance().newCall("webapi/file_choose");
                actionContext.putStringArrayList("accept_types", acceptType);
                // multiple is true only when getMode() returns 1.
                actionContext.putBoolean("multiple", fileChooserParams.getMode() == 1);
                // The call runs asynchronously, so the true returned below tells the view that
                // filePathCallback will be answered later from onNextExt.
                actionContext.executeAsync(new ActionCallback<Observable<List<Uri>>>() {
                    @Override
                    public void onSubscriber(Observable<List<Uri>> observable) {
                        observable.subscribe(new ResponseObserver<List<Uri>>() {
                            @Override
                            public void onNextExt(List<Uri> result) {
                                super.onNextExt(result);
                                // A non-empty list is copied into an exactly sized array; a null
                                // or empty list is answered with null.
                                if (result != null && result.size() > 0) {
                                    Uri[] results = new Uri[result.size()];
                                    result.toArray(results);
                                    filePathCallback.onReceiveValue(results);
                                } else {
                                    filePathCallback.onReceiveValue(null);
                                }
                            }
                        });
                    }
                });
                return true;
            } catch (Exception e) {
                // If creating or starting the call throws, the trace is printed and the
                // superclass's default chooser result is returned.
                e.printStackTrace();
            }
            return super.onShowFileChooser(mWebView, filePathCallback, fileChooserParams);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String accept, String capture) {
            String[] acceptTypes = TextUtils.isEmpty(accept) ? null : accept.split(",");
            if (acceptTypes != null && acceptTypes.length == 0) {
                acceptTypes = null;
            }
            ArrayList<String> acceptType = new ArrayList<>();
            if (acceptTypes != null) {
                for (String type : acceptTypes) {
                    if (!TextUtils.isEmpty(type)) {
                        acceptType.add(type);
                    }
                }
                Logger.logDebug("webapi", "==onShowFileChooser=accpetType=x5=" + acceptType);
            }
            try {
                // No multiple flag is put here, and capture is only used if the superclass
                // fallback runs.
                ActionContext actionContext = ActionRegistry.getInstance().newCall("webapi/file_choose");
                actionContext.putStringArrayList("accept_types", acceptType);
                actionContext.executeAsync(new ActionCallback<Observable<List<Uri>>>() {
                    @Override
                    public void onSubscriber(Observable<List<Uri>> observable) {
                        observable.subscribe(new ResponseObserver<List<Uri>>() {
                            @Override
                            public void onNextExt(List<Uri> result) {
                                super.onNextExt(result);
                                if (result != null && result.size() > 0) {
                                    // This callback takes one Uri, so only the first pick is
                                    // passed on.
                                    filePathCallback.onReceiveValue(result.get(0));
                                } else {
                                    filePathCallback.onReceiveValue(null);
                                }
                            }
                        });
                    }
                });
                // Returning here skips the superclass call once the router call has started.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.openFileChooser(filePathCallback, accept, capture);
        }

    };

    /**
     * JavaScript is turned off and history is cleared before destroy. The helper's X5 chrome
     * client is set to null even when mWebView is null.
     */
    @Override
    public void unTrack() {
        super.unTrack();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        WebViewClientHelper.getInstance().setX5WebChromeClient(null);
    }
}
