/*
 * Lazily created singleton shared by the web module's router actions. It keeps one ActionCallback
 * per page for client events, the current page URL, Chrome clients for the standard and X5
 * WebViews, loading and error listeners, and one Observable that pushes received titles to
 * subscribers. Events come in through callback and notifyWebViewReceivedTitle and go out to the
 * page's registered callback or to the title emitter.
 */
package com.zenvotia.module.webapi.helper;

import android.webkit.WebChromeClient;

import com.zenvotia.module.common.model.dsbridge.WebViewClientParams;
import com.zenvotia.module.webapi.interfaces.OnLoadingProgressListener;
import com.zenvotia.module.webapi.interfaces.OnWebViewErrorListener;

import java.util.HashMap;
import java.util.Map;

import app.ui.activity.PageManager;
import router.call.ActionCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WebViewClientHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    public volatile static WebViewClientHelper mInstance;
    public WebChromeClient mWebChromeClient;
    public com.tencent.smtt.sdk.WebChromeClient mX5WebChromeClient;
    /**
     * Holds one callback per page; register replaces an earlier one, and callback() ignores pages
     * that have none.
     */
    public Map<PageManager, ActionCallback<WebViewClientParams>> mCallbackMap = new HashMap<>();
    public String mCurPageUrl;//当前页url
    /**
     * Created lazily by getReceivedTitleObservable; when someone subscribes, its emitter is stored
     * in mObservableEmitter.
     */
    public Observable<Map<String, Object>> mObservable;
    /**
     * Each new subscription overwrites this field, so titles go only to the most recent
     * subscriber, and none are sent before the first subscription.
     */
    public ObservableEmitter<Map<String, Object>> mObservableEmitter;
    public OnLoadingProgressListener mOnLoadingProgressListener;
    public OnWebViewErrorListener onWebViewErrorListener;

    public static WebViewClientHelper getInstance() {
        if (mInstance == null) {
            synchronized (WebViewClientHelper.class) {
                if (mInstance == null) {
                    mInstance = new WebViewClientHelper();
                }
            }
        }
        return mInstance;
    }

    public synchronized void register(PageManager activityContext, ActionCallback<WebViewClientParams> callback) {
        mCallbackMap.put(activityContext, callback);
    }

    public synchronized void unRegister(PageManager activityContext) {
        mCallbackMap.remove(activityContext);
    }

    /**
     * Wraps the JSON text and request code in WebViewClientParams for the page's callback. For
     * example, callback(page, "{}", 1) reaches the subscriber that WebViewClientCallbackAction
     * registered for that page.
     */
    public synchronized void callback(PageManager activityContext, String json, int requestCode) {
        ActionCallback<WebViewClientParams> callback = mCallbackMap.get(activityContext);
        if (callback != null) {
            callback.onSubscriber(new WebViewClientParams(json, requestCode));
        }
    }

    public void setWebViewClient(WebChromeClient webChromeClient) {
        this.mWebChromeClient = webChromeClient;
    }

    public WebChromeClient getWebViewClient() {
        return mWebChromeClient;
    }

    /**
     * Returns this so calls can be chained.
     */
    public WebViewClientHelper setX5WebChromeClient(com.tencent.smtt.sdk.WebChromeClient x5WebChromeClient) {
        this.mX5WebChromeClient = x5WebChromeClient;
        return this;
    }

    public com.tencent.smtt.sdk.WebChromeClient getX5WebChromeClient() {
        return mX5WebChromeClient;
    }

    /**
     * 设置当前页面url
     */
    public synchronized void setCurPageUrl(String url) {
        this.mCurPageUrl = url;
    }

    /**
     * 获取当前页面url
     */
    public synchronized String getCurPageUrl() {
        return this.mCurPageUrl;
    }

    /**
     * 获取已经得到的标题
     */
    public Observable<Map<String, Object>> getReceivedTitleObservable(Object tag) {
        // A new Observable is built while either field is null, so each call made before anyone
        // subscribes replaces the stored one. Once a subscription has set the emitter, later calls
        // return that same Observable.
        if (mObservable == null || mObservableEmitter == null) {
            mObservable = Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
                @Override
                public void subscribe(ObservableEmitter<Map<String, Object>> arrEmitter) throws Exception {
                    // Nothing is emitted here; notifyWebViewReceivedTitle pushes values later
                    // through the stored emitter.
                    mObservableEmitter = arrEmitter;
                }
            });
        }
        return mObservable;
    }

    /**
     * Installs an outside emitter and clears the cached Observable. The next
     * getReceivedTitleObservable call then builds a new one, and its first subscription replaces
     * this emitter.
     */
    public WebViewClientHelper setObservableEmitter(ObservableEmitter<Map<String, Object>> mObservableEmitter) {
        this.mObservableEmitter = mObservableEmitter;
        mObservable = null;
        return this;
    }

    /**
     * 通知已经得到标题通知更新
     */
    public void notifyWebViewReceivedTitle(String title, Object tag) {
        // With no emitter, the title is dropped. Otherwise each title is sent as a map with
        // "title" and "tag" keys, for example {title="Home", tag=page}.
        if (mObservableEmitter != null) {
            Map<String,Object> paramsMap = new HashMap<>();
            paramsMap.put("title",title);
            paramsMap.put("tag",tag);
            mObservableEmitter.onNext(paramsMap);
        }
    }

    public OnLoadingProgressListener getOnLoadingProgressListener() {
        return mOnLoadingProgressListener;
    }

    public OnWebViewErrorListener getOnWebViewErrorListener() {
        return onWebViewErrorListener;
    }

    public void setOnLoadingProgressListener(OnLoadingProgressListener onLoadingProgressListener) {
        this.mOnLoadingProgressListener = onLoadingProgressListener;
    }

    public void setOnWebViewErrorListener(OnWebViewErrorListener onWebViewErrorListener) {
        this.onWebViewErrorListener = onWebViewErrorListener;
    }
}
