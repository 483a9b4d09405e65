/*
 * Hosts a web page in a bridge-enabled web fragment and connects native features to it. initData
 * registers a refresh receiver and the record presenter and sets the user agent. It then either
 * loads at once or first puts a share key into url, cached or fetched, and appends account query
 * parameters. initWebContent then builds the fragment, titlebar, progress strip and listeners.
 * When JsInterfaceHelper calls onInitJsInterface, a bridge callback is created and registPlugins
 * adds page and base plugins whose handlers write shared fields such as the share texts,
 * relationUrl and pending response handles; releaseResources undoes these registrations, and
 * picked photos and videos flow back into FileChooseHelper as content URIs.
 */
package com.zenvotia.agent.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zenvotia.agent.common.activity.SdCrmBaseActivity;
import com.zenvotia.agent.common.dialog.SdCrmNewShareBottomDialog;
import com.zenvotia.agent.common.dialog.SdCrmShareBottomDialog;
import com.zenvotia.agent.common.model.AccountInfo;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.agent.model.share.SharePaser;
import com.zenvotia.agent.web.helper.FileChooseHelper;
import com.zenvotia.agent.web.jsinterface.BaiBaoJsInterface;
import com.zenvotia.agent.web.record.WebRecordPresenter;
import com.zenvotia.agent.web.utils.SDBridgeUtils;
import com.zenvotia.agent.web.views.SDWebHorizontalLoadingView;
import com.zenvotia.framework.R;
import com.zenvotia.framework.R2;
import com.zenvotia.framework.dialog.SDFlowerLoadingDialog;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.interfaces.IPlugin;
import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.module.common.model.dsbridge.WebViewClientParams;
import com.zenvotia.module.common.net.NetworkInfoUtils;
import com.zenvotia.module.webapi.DsBridgeFrag;
import com.zenvotia.module.webapi.helper.JsInterfaceHelper;
import com.zenvotia.module.webapi.helper.WebSettingHelper;
import com.zenvotia.module.webapi.helper.WebViewClientHelper;
import com.zenvotia.module.webapi.interfaces.OnLoadingProgressListener;
import com.zenvotia.module.webapi.interfaces.OnWebViewErrorListener;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.titlebar.SdTitlebar;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.ServiceLocator;
import app.cookie.CookieSync;
import app.core.agent.bridge.callback.BridgeCallback;
import app.jsbridge.AgentBridgeCallback;
import app.util.StatusBarUtils;
import k.q.a.cache.CacheManager;
import app.util2.DimensionUtils;
import k.q.a.cache.JsCallRecorder;
import k.q.a.cache.JsonFieldReader;
import k.q.a.event.BooleanEvent;
import app.core.agent.event.CloseWebEvent;
import app.core.agent.event.WebPageEvent;
import app.tracking.AccountCache;
import app.core.agent.helper.PushPermissionRequester;
import app.tracking.SoftKeyboardWatcher;
import app.tracking.UserInfoCache;
import app.ui.activity.LaunchController;
import app.rx.cache.ResponseObserver;
import app.activity.ActivityStack;
import app.resources.util.AppUtil;
import app.resources.util.RxSchedulers;
import app.resources.ToastUtil;
import app.util2.Logger;
import app.route.Route;
import app.channel.AppConstants;
import router.call.ActionCallback;
import router.call.ActionContext;
import router.core.ActionRegistry;
import app.storage.AnalyticsHub;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registered under /web/view, the same path the relation button navigates to when it opens another
 * instance of this page with a different url.
 */
@Route(path = "/web/view")
public class WebActiviy extends SdCrmBaseActivity implements TakePhoto.TakeResultListener,
        InvokeListener, JsInterfaceHelper.JsInterfaceListener {

    /**
     * Bound by ButterKnife; on a load error it is shown only when the titlebar root is hidden, so
     * the user still has a way back.
     */
    @BindView(R2.id.tv_pmc_goback)
    public TextView goBackTv;
    @BindView(R2.id.tv_exception_retry)
    public TextView retryTv;
    public ImageView ivProgressIcon;
    public ImageView ivOpenPage;
    /**
     * Becomes true the first time the progress icon is shown and is never reset, so the icon is
     * made visible at most once per activity.
     */
    public boolean loadingShown = false;
    /**
     * Becomes true once the icon has been hidden and is never reset, so later completions at 100
     * do not schedule another hide.
     */
    public boolean progressHidden = false;
    public TakePhoto takePhoto;
    /**
     * Stored by invoke when the permission check answers WAIT, then passed to PermissionManager in
     * onRequestPermissionsResult so the waiting photo action can continue.
     */
    public InvokeParam pendingInvokeParam;
    public TakePhotoInvocationHandler takePhotoInvocationHandler;

    /**
     * Read by initWebContent; before that, initData, requestShareKey and appendUserParams may
     * rewrite it in place.
     */
    public String url;
    public String defaultTitle;
    /**
     * The titlebar action bar is shown when this is false; a later BooleanEvent can override it.
     */
    public boolean hideActionBar;
    /**
     * Forwarded to the fragment under the key x5Enable.
     */
    public boolean x5Enabled;
    public String extraParam;
    public HashMap<String, String> extraParams;
    /**
     * Only the exact string "1" shows and wires the titlebar share button; null or any other value
     * leaves it untouched.
     */
    public String shareEnabled;
    /**
     * These four share values start empty and are replaced by the page.shareIcon plugin; the share
     * icon click reads them.
     */
    public String shareTitle = "";
    public String shareSubTitle = "";
    public String shareIconUrl = "";
    /**
     * Set by the page.relation plugin; the open-page button navigates only when it is non-empty.
     */
    public String relationUrl = "";
    public String shareUrl = "";

    @Override
    public int getContentId() {
        return R.layout.activity_webview;
    }
    @BindView(R2.id.rl_exception_contain)
    public LinearLayout errorContain;

    @BindView(R2.id.fl_content)
    public FrameLayout mFlContent;

    //share
    @BindView(R2.id.iv_share_icon)
    public ImageView mIvShareIcon;

    @BindView(R2.id.ll_root)
    public LinearLayout mLlRoot;

    /**
     * A thin progress strip created in initWebContent and driven by the loading progress listener.
     */
    public SDWebHorizontalLoadingView progressView;

    public SdTitlebar titlebar;
    /**
     * Null until initWebContent runs; onBack, onBackPressed, the retry click and the refresh
     * receiver check for null before using it.
     */
    public DsBridgeFrag webFragment;
    /**
     * Created in onInitJsInterface, so the lifecycle forwarders check for null in case the bridge
     * does not exist yet.
     */
    public AgentBridgeCallback pluginManager;
    public WebRecordPresenter recordPresenter;
    /**
     * Registered in initData and unregistered in releaseResources.
     */
    public RefreshReceiver refreshReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * The titlebar share button opens the new share dialog only when this is non-null.
     */
    public ShareModel shareModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LaunchController.getInstance().setLaunchState(1);
        // TakePhoto is created and restored from the saved state before super.onCreate, then
        // shared with FileChooseHelper so file choose requests from the page use this instance.
        getTakePhoto().onCreate(savedInstanceState);
        FileChooseHelper.getInstance().setTakePhoto(getTakePhoto());
        // Registered before super.onCreate so the CloseWebEvent, WebPageEvent and BooleanEvent
        // handlers are live; unregistered in releaseResources.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        // The bridge gets this notification only if onInitJsInterface already created
        // pluginManager during super.onCreate.
        if (pluginManager != null && pluginManager.getJsBridge() != null) {
            pluginManager.getJsBridge().onCreateByAct();
        }
    }

    @Override
    public void pauseLifecycle() {
        super.pauseLifecycle();
        if (pluginManager != null && pluginManager.getJsBridge() != null) {
            pluginManager.getJsBridge().onPauseByAct();
        }
    }

    @Override
    public void resumeLifecycle() {
        super.resumeLifecycle();
        if (pluginManager != null && pluginManager.getJsBridge() != null) {
            pluginManager.getJsBridge().onResumeByAct();
        }
        //推送权限申请后回到页面，回传通知开关状态
        if (pushPermissionHandle != null) {
            // Answers the request held by base.requestPushPermission once: the handle is cleared
            // after responding, so later resumes send nothing. isOn is the string "1" or "0".
            Map map = new HashMap();
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                map.put("isOn", "1");
            } else {
                map.put("isOn", "0");
            }
            pushPermissionHandle.doResponseComplete(map);
            pushPermissionHandle = null;
        }
    }

    @Override
    public void startLifecycle() {
        super.startLifecycle();
        if (pluginManager != null && pluginManager.getJsBridge() != null) {
            pluginManager.getJsBridge().onStartByAct();
        }
    }

    @Override
    public void initWidgets() {
        StatusBarUtils.setStatusBarDarkStyle(this);
    }

    @Override
    public void stopLifecycle() {
        super.stopLifecycle();
        if (pluginManager != null && pluginManager.getJsBridge() != null) {
            pluginManager.getJsBridge().onStopByAct();
        }
    }


    /**
     * Regex replacement of every param=<text up to the next &> with param=value. For
     * a?x=1&shareKey=old&y=2 and value K the result is a?x=1&shareKey=K&y=2. An empty url or param
     * returns url unchanged, and an absent parameter is not added. param and value go into the
     * pattern and replacement string as given.
     */
    public static String replaceQueryParam(String url, String param, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            return url;
        }
        return url.replaceAll("(" + param + "=[^&]*)", param + "=" + value);
    }

    /**
     * Calls super.showLoading because this class overrides showLoading as a no-op. Fetches a share
     * key with the cached sdToken; on result_code "0" it caches the key under user_sharekey,
     * writes it into url and appends account parameters. Both the success path (any result_code)
     * and the error path hide loading and call initWebContent, so the page loads either way, with
     * the unchanged url when no key arrived.
     */
    public final void requestShareKey() {
        super.showLoading();
        String sdToken = UserInfoCache.getUserInfo().optString("sdToken");
        ServiceLocator.getAccountClient().getShareKey(sdToken)
                .compose(RxSchedulers.<BaseModel<String>>ioToMain())
                .subscribe(new ResponseObserver<BaseModel<String>>() {
                    @Override
                    public void onNextExt(BaseModel<String> baseModel) {
                        super.onNextExt(baseModel);
                        if ("0".equals(baseModel.result_code)) {
                            String shareKey = baseModel.data;
                            CacheManager.getInstance().putString2("user_sharekey", shareKey);
                            url = replaceQueryParam(url, "shareKey", shareKey);
                            // Passes the field; appendUserParams stores its result back into
                            // this.url.
                            appendUserParams(url);
                        }
                        WebActiviy.super.hideLoading();
                        initWebContent();
                    }

                    @Override
                    public void onErrorExt(Throwable e) {
                        super.onErrorExt(e);
                        WebActiviy.super.hideLoading();
                        initWebContent();
                    }
                });
    }



    /**
     * SD bridge回调事件监听
     */
    private BridgeCallback bridgeCallback = new BridgeCallback() {
        // The fragment gets the first chance to handle back, for example by going back in web
        // history; the activity finishes only when it declines.
        @Override
        public void onBack() {
            if (webFragment != null && webFragment.onBackPressed()) {
                return;
            }
            finish();
        }

        @Override
        public void onEvaluate(String js) {
            // Runs script in the fragment's web view on behalf of BaiBaoJsInterface.
            webFragment.evaluateJavascript(js);
        }
    };

    /**
     * Held while the page listens for keyboard changes. page.onListenerKeyboard sets it,
     * page.offListenerKeyboard clears it, and a second listen call replaces the earlier handle.
     */
    public ResponseHandle keyboardHandle;

    public final void registerKeyboardPlugins() {
        pluginManager.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "onListenerKeyboard";
            }

            @Override
            public void onHandle(@NonNull ResponseHandle handle) throws Exception {
                // The handle is kept rather than completed so it can be answered again with
                // doResponse on every keyboard change.
                keyboardHandle = handle;
            }
        });
        pluginManager.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "offListenerKeyboard";
            }

            @Override
            public void onHandle(@NonNull ResponseHandle handle) throws Exception {
                keyboardHandle = null;
                // Clears the listener first, then completes the off request with no data.
                handle.doResponseComplete(null);
            }
        });
        // Keyboard events reach the page only while a handle is held. Each event sends code "0",
        // message success, a "1" flag and data {action: show} or {action: hide}; the height is not
        // forwarded.
        SoftKeyboardWatcher.listen(this, new SoftKeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                if (keyboardHandle != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("action", "hide");
                    keyboardHandle.doResponse("0", "success", "1", data);
                }
            }

            @Override
            public void onKeyboardShown(int height) {
                if (keyboardHandle != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("action", "show");
                    keyboardHandle.doResponse("0", "success", "1", data);
                }
            }
        });
    }

    /**
     * Expects url to be final. It builds and adds the fragment, exposes the JS interface, builds
     * the titlebar and progress strip, and subscribes to loading, error, title and url-load
     * callbacks. It also adds the share and open-page buttons.
     */
    public final void initWebContent() {
        Log.i("加载之后的url=", url);
        // Fragments are made by the router core (ARouter's own fragment path knows only the
        // support library's fragments).
        webFragment = (DsBridgeFrag) ActionRegistry.getInstance().navigate(this, ActionRegistry.getInstance().buildPostcard("/webapi/web_frag").
                        withString("url", url).
                        withBoolean("x5Enable", x5Enabled), -1, null);
        // frag_content in activity_webview is the container for the web fragment.
        addFragmentAndCommit(R.id.frag_content, webFragment);

        // Makes this activity the receiver of onInitJsInterface and exposes BaiBaoJsInterface to
        // page script under the name SdAgentJsBridge, with bridgeCallback handling its back and
        // evaluate calls.
        JsInterfaceHelper.setJsInterfaceListener(this);
        JsInterfaceHelper.addJsInterface("SdAgentJsBridge", new BaiBaoJsInterface(bridgeCallback));

        ivProgressIcon = (ImageView) findViewById(R.id.iv_loading_icon);
        // Glide loads the progress icon drawable, which also plays it if it is animated.
        Glide.with(this)
                .load(R.drawable.sdbridge_progress_icon)
                .into(ivProgressIcon);

        //titlebar绑定
        titlebar = new SdTitlebar(WebActiviy.this);
        titlebar.getIvBack().setImageResource(R.drawable.ic_sd_web_back_black_new);
        // The titlebar is built in code and inserted at index 0 of the root layout so it sits
        // above the content.
        mLlRoot.addView(titlebar, 0);
        StatusBarUtils.adjustStatusBarPlaceholder(titlebar.getStatusBar());
        // Back goes through onBackPressed, so the bridge and web history can consume it; close
        // below finishes the activity directly.
        titlebar.setBackIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titlebar.setCloseIconVisiable(true);
        titlebar.setCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressView = new SDWebHorizontalLoadingView(this);
        progressView.setBgColor(Color.WHITE);
        // Both colors share the same RGB; the first has alpha 0x80, so it is half transparent.
        progressView.setProgressColor(Color.parseColor("#800071FE"), Color.parseColor("#FF0071FE"));
        progressView.setRound(true);
        // Added to the content frame at full width and 2dp high.
        mFlContent.addView(progressView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(2f)
        ));

        WebViewClientHelper.getInstance()
                .setOnLoadingProgressListener(new OnLoadingProgressListener() {
                    @Override
                    public void onProgressChanged(int newProgress) {
                        // newProgress runs 0..100 and is scaled to 0..1 for the strip; at 100 the
                        // content or error panel is chosen by connectivity at that moment.
                        progressView.setProgress(newProgress / 100f);
                        if (newProgress == 100) {
                            WebActiviy.super.hideLoading();
                            if (NetworkInfoUtils.isNetworkAvailable()) {
                                mFlContent.setVisibility(View.VISIBLE);
                                errorContain.setVisibility(View.GONE);
                            } else {
                                errorContain.setVisibility(View.VISIBLE);
                                mFlContent.setVisibility(View.GONE);
                            }
                        }

                        if (newProgress == 100) {
                            if (!progressHidden) {
                                // The 1 ms timer only defers hiding the icon to a later
                                // main-thread task; progressHidden stops later completions from
                                // scheduling it again.
                                Observable.timer(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        ivProgressIcon.setVisibility(View.GONE);
                                        progressHidden = true;
                                    }

                                });
                            }
                        } else {
                            // Shows the icon on the first progress value below 100; loadingShown
                            // keeps later values from touching it.
                            if (!loadingShown) {
                                ivProgressIcon.setVisibility(View.VISIBLE);
                                loadingShown = true;
                            }
                        }
                    }
                });

        WebViewClientHelper.getInstance().setOnWebViewErrorListener(new OnWebViewErrorListener() {
            @Override
            public void onPageFinished() {
                WebActiviy.super.hideLoading();
            }

            @Override
            public void onPageStarted() {
            }

            @Override
            public void shouldOverrideUrlLoading() {

            }

            @Override
            public void onReceivedError() {
                // Acts only when offline: content is swapped for the error panel, and the inline
                // go-back text appears only if the titlebar is hidden. Errors while online change
                // nothing here.
                if (titlebar != null && !NetworkInfoUtils.isNetworkAvailable()) {
                    mFlContent.setVisibility(View.GONE);
                    errorContain.setVisibility(View.VISIBLE);
                    if (titlebar.getRlRoot().getVisibility() == View.VISIBLE) {
                        goBackTv.setVisibility(View.GONE);
                    } else {
                        goBackTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //刷新cookie
        CookieSync.refreshCookies();
        // Subscribes to url load callbacks asynchronously and only logs each event at debug level.
        ActionRegistry.getInstance()
                      .newCall("webapi/url_load_callback")
                      .executeAsync(
                              new ActionCallback<WebViewClientParams>() {
                                  @Override
                                  public void onSubscriber(WebViewClientParams data) {
                                      Logger.logDebug("webapi", "===url_load_callback==" + data);
                                  }
                              });

        //接收页面标题
        ActionContext webviewTitle = ActionRegistry.getInstance()
                                                   .newCall("webapi/getReceivedTitle");
        // Passing the fragment as tag lets results be matched back: titles whose tag is another
        // fragment are ignored, and an empty title falls back to defaultTitle.
        webviewTitle.putExtra("tag", webFragment);
        ((Observable<Map<String, Object>>) webviewTitle.executeForResult())
                .compose(RxSchedulers.<Map<String, Object>>ioToMain())
                .subscribe(new ResponseObserver<Map<String, Object>>() {
                    @Override
                    public void onNextExt(Map<String, Object> objectObjectMap) {
                        super.onNextExt(objectObjectMap);
                        if (objectObjectMap != null) {
                            Object tag = objectObjectMap.get("tag");
                            if (webFragment.equals(tag)) {
                                String title = (String) objectObjectMap.get("title");
                                if (TextUtils.isEmpty(title)) {
                                    titlebar.setTitle(defaultTitle);
                                } else {
                                    titlebar.setTitle(title);
                                }
                            }
                        }
                    }
                });

        // Shows the action bar unless hideActionBar was set.
        titlebar.setActionBarVisiable(!hideActionBar);
        // Open-page button, inserted first in the titlebar's right area at 25dp high and hidden
        // until page.relation shows it. A tap opens relationUrl in a new /web/view page with
        // needHideTitlebar set to true.
        ivOpenPage = new ImageView(this);
        ivOpenPage.setImageResource(R.drawable.common_jump_icon);
        ivOpenPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(relationUrl)) {
                    ActionRegistry.getInstance().buildPostcard("/web/view")
                            .withString("url", relationUrl)
                            .withBoolean("needHideTitlebar", true)
                            .navigation();
                }
            }
        });
        int size = DimensionUtils.dpToPx(25f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
        layoutParams.gravity = Gravity.CENTER;
        titlebar.getLlRight().addView(ivOpenPage, 0, layoutParams);
        ivOpenPage.setVisibility(View.GONE);

        if (shareEnabled != null && shareEnabled.equals("1")) {
            try {
                titlebar.getIvShare().setVisibility(View.VISIBLE);
                titlebar.getIvShare().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(shareModel != null) {
                            // The dialog is attached to whatever ActivityStack reports as the
                            // current activity.
                            SdCrmNewShareBottomDialog dialog = new SdCrmNewShareBottomDialog(ActivityStack.getInstance().getCurrentActivity());
                            dialog.setShareModel(shareModel);
                            dialog.show();
                        }

                    }
                });
            } catch (Exception exception) {
                Log.i("getMessage", exception.getMessage());
            }
        }

        //share
        mIvShareIcon.setVisibility(View.GONE);
        mIvShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page url from webapi/cur_page_url is URL-encoded as redirectUrl; if
                // encoding throws, an empty value is sent. The separator depends on whether
                // shareUrl already has a query: s.html becomes s.html?redirectUrl=..., and
                // s.html?a=1 becomes s.html?a=1&redirectUrl=....
                String encodeUrl = "";
                String curUrl = (String) ActionRegistry.getInstance().newCall("webapi/cur_page_url").executeForResult();

                try {
                    encodeUrl = URLEncoder.encode(curUrl, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String linkUrl;
                if(shareUrl.contains("?")){
                    linkUrl = shareUrl + "&redirectUrl=" + encodeUrl;
                }else{
                    linkUrl = shareUrl + "?redirectUrl=" +  encodeUrl;
                }

                SdCrmShareBottomDialog dialog = new SdCrmShareBottomDialog(ActivityStack.getInstance().getTopPage());
                dialog.setTitle(shareTitle);
                dialog.setContent(shareSubTitle);
                dialog.setLinkUrl(linkUrl);
                // A fixed default image is used when the page gave no icon; only the two WeChat
                // channels are offered.
                dialog.setImageUrl(TextUtils.isEmpty(shareIconUrl) ? "https://cdn.example/agent/images/common/share_logoV3.png" :
                                           shareIconUrl);
                dialog.addChannel("wx_chat");
                dialog.addChannel("wx_circle");
                dialog.show();
            }
        });
        // Each url load is reported to UrlLoadSubscriber while lifecycleDelegate is registered;
        // releaseResources unregisters it.
        WebViewClientHelper.getInstance().register(lifecycleDelegate, new UrlLoadSubscriber());
    }

    /**
     * The user agent is the prefix acme-, a Gson JSON object of type, platform, appName, channel,
     * deviceId and version, and the suffix -#, e.g. acme-{"type":"native",...}-#. The map is a
     * HashMap, so the key order in the JSON follows its iteration order, not the order of the
     * puts.
     */
    public final void setUserAgentInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "native");
        map.put("platform", "android");
        map.put("appName", "acme-agent");
        map.put("channel", "app_agent_product");
        map.put("deviceId", SDDeviceUtils.getDeviceId());
        map.put("version", AppConstants.versionName);
        String userAgentInfo = "acme-" + new Gson().toJson(map) + "-#";
        WebSettingHelper.getInstance().setUserAgent(userAgentInfo);
    }


    /**
     * 每一次url加载时回调
     */
    public static class UrlLoadSubscriber implements ActionCallback<WebViewClientParams> {
        public UrlLoadSubscriber() {
        }

        @Override
        public void onSubscriber(WebViewClientParams data) {
            // Code 1 adds the url to JsCallRecorder and code 4 removes it; null data and other
            // codes are ignored.
            if (data != null && data.getCode() == 1) {
                JsCallRecorder.getInstance().addUrl(data.getUrl());
            } else if (data != null && data.getCode() == 4) {
                JsCallRecorder.getInstance().removeUrl(data.getUrl());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is offered first to the bridge, which lets page script handle it, then to the
        // fragment's web history, and only then to the default behaviour.
        if (pluginManager != null && pluginManager.getJsBridge() != null) {
            if (pluginManager.getJsBridge().onBackPressedByAct()) {
                return;
            }
        }
        if (webFragment != null && webFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void releaseResources() {
        // WebViewClientHelper is reached through getInstance, so its listeners would otherwise
        // still refer to this activity after it is gone.
        WebViewClientHelper.getInstance().setOnLoadingProgressListener(null);
        WebViewClientHelper.getInstance().unRegister(lifecycleDelegate);
        WebViewClientHelper.getInstance().setObservableEmitter(null);
        if (pluginManager != null) {
            // The bridge gets its destroy notification before it is unbound from the web views.
            if (pluginManager.getJsBridge() != null) {
                pluginManager.getJsBridge().onDestoryByAct();
            }
            pluginManager.unbindBridge();
        }
        super.releaseResources();
        if (recordPresenter != null) {
            recordPresenter.release();
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        Activity currentAct = ActivityStack.getInstance().getCurrentActivity();
        // Cleared only when this activity is still the current one, so a newer activity recorded
        // there is left alone.
        if (currentAct != null && currentAct.equals(this)) {
            ActivityStack.getInstance().setCurrentActivity(null);
        }
        FileChooseHelper.getInstance().release();
        // Clears references held for TakePhoto and the JS interface so they no longer point at
        // this activity.
        TContextWrap.of(this).setActivity(null);
        EventBus.getDefault().unregister(this);
        takePhoto = null;
        pendingInvokeParam = null;
        JsInterfaceHelper.setJsInterfaceListener(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseWebEvent event) {
        // Any CloseWebEvent finishes this page on the main thread.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebPageEvent event) {
    }


    public class RefreshReceiver extends BroadcastReceiver {
        public RefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Uri uri = Uri.parse(intent.getStringExtra("h5Path"));
                String path = (String) ActionRegistry.getInstance().newCall("webapi/cur_page_url").executeForResult();
                Uri uri2 = Uri.parse(path);
                boolean isPathEquals = uri.getPath().equals(uri2.getPath());
                if (isPathEquals && webFragment != null) {
                    webFragment.reload();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public SDFlowerLoadingDialog loadingDialog;

    public void showLoadingDialog() {
        // Created lazily once and reused; dismissLoadingDialog only hides it.
        if (loadingDialog == null) {
            loadingDialog = new SDFlowerLoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 更新用户信息
     */
    public final void requestAccountInfo() {
        JSONObject userInfo = UserInfoCache.getUserInfo();
        if (userInfo != null) {
            String sdToken = UserInfoCache.getUserInfo().optString("sdToken");
            ServiceLocator.getAccountClient().getAccountInfo(sdToken)
                    .compose(RxSchedulers.<BaseModel<AccountInfo>>ioToMain())
                    .subscribe(new ResponseObserver<BaseModel<AccountInfo>>() {
                        @Override
                        public void onNextExt(BaseModel<AccountInfo> baseModel) {
                            super.onNextExt(baseModel);
                            if ("0".equals(baseModel.result_code)) {
                                AccountInfo accountInfo = baseModel.data;
                                String accountStr = new Gson().toJson(accountInfo);
                                AnalyticsHub.getInstance().getMmkvStore().putString("accountinfo", accountStr);
                            }
                        }

                        @Override
                        public void onErrorExt(Throwable e) {
                            super.onErrorExt(e);
                        }
                    });
        }
    }

    /**
     * Set by base.requestPushPermission when notifications are off, and answered and cleared on
     * the next resumeLifecycle.
     */
    public ResponseHandle pushPermissionHandle;

    /**
     * 页面可以注册的插件
     */
    private void registPlugins() {
        pluginManager.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "activityShare";
            }

            @Override
            public void onHandle(@NonNull ResponseHandle handle) throws Exception {
                // The parsed share model goes to the dialog along with the handle, so the dialog,
                // not this method, answers the page.
                Logger.logInfo("pageInfo", handle.getParamsJsonStr());
                JSONObject jsonObject = new JSONObject(handle.getParamsJsonStr());
                ShareModel shareModel = SharePaser.parser(jsonObject);
                SdCrmNewShareBottomDialog dialog = new SdCrmNewShareBottomDialog(ActivityStack.getInstance().getCurrentActivity());
                dialog.setShareModel(shareModel);
                dialog.setResponseHandle(handle);
                dialog.show();
            }
        });

        pluginManager.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "contentShare";
            }

            // Unlike activityShare, the page is answered as soon as the dialog is shown, without
            // waiting for the share outcome.
            @Override
            public void onHandle(@NonNull ResponseHandle handle) throws Exception {
                Logger.logInfo("pageInfo", handle.getParamsJsonStr());
                JSONObject jsonObject = new JSONObject(handle.getParamsJsonStr());
                ShareModel shareModel = SharePaser.parser(jsonObject);
                SdCrmNewShareBottomDialog dialog = new SdCrmNewShareBottomDialog(ActivityStack.getInstance().getCurrentActivity());
                dialog.setShareModel(shareModel);
                dialog.show();
                if(handle != null) {
                    handle.doResponseComplete(null);
                }
            }
        });

        //shareIcon
        pluginManager.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "shareIcon";
            }

            @Override
            public void onHandle(@NonNull ResponseHandle handle) throws Exception {
                // show defaults to false when absent. The share texts, icon and URL are stored
                // whether or not the icon is shown, and the request is completed only after
                // visibility is set.
                Logger.logInfo("shareIcon", handle.getParamsJsonStr());
                JSONObject jsonObject = new JSONObject(handle.getParamsJsonStr());
                boolean show = JsonFieldReader.getBooleanOrDefault("show", jsonObject, false);
                shareTitle = JsonFieldReader.getString("title", jsonObject);
                shareSubTitle = JsonFieldReader.getString("subTitle", jsonObject);
                shareIconUrl = JsonFieldReader.getString("iconUrl", jsonObject);
                shareUrl = URLDecoder.decode(JsonFieldReader.getString("brokerUrl", jsonObject), "UTF-8");
                if (mIvShareIcon == null) {
                    return;
                }
                if (show) {
                    mIvShareIcon.setVisibility(View.VISIBLE);
                } else {
                    mIvShareIcon.setVisibility(View.GONE);
                }
                handle.doResponseComplete(null);
            }
        });

        //relation
        pluginManager.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "relation";
            }

            @Override
            public void onHandle(@NonNull ResponseHandle handle) throws Exception {
                // Works like shareIcon: relationUrl is stored regardless of show, and show decides
                // whether the open-page button appears.
                Logger.logInfo("shareIcon", handle.getParamsJsonStr());
                JSONObject jsonObject = new JSONObject(handle.getParamsJsonStr());
                boolean show = JsonFieldReader.getBooleanOrDefault("show", jsonObject, false);
                relationUrl = JsonFieldReader.getString("relationUrl", jsonObject);
                if (ivOpenPage == null) {
                    return;
                }
                if (show) {
                    ivOpenPage.setVisibility(View.VISIBLE);
                } else {
                    ivOpenPage.setVisibility(View.GONE);
                }
                handle.doResponseComplete(null);
            }
        });

        // Further page and base plugins come from SDBridgeUtils; each receives the bridge plus
        // whatever views, presenter or context it needs.
        SDBridgeUtils.registTitlebarControlPlugin(pluginManager, titlebar);
        SDBridgeUtils.registTitleBarClosePlugin(pluginManager, titlebar);
        SDBridgeUtils.registDownImgPlugin(pluginManager, lifecycleDelegate, this);
        SDBridgeUtils.registPermissionPlugin(pluginManager);
        SDBridgeUtils.registFileSharePlugin(pluginManager);
        SDBridgeUtils.registFileDownPlugin(pluginManager, WebActiviy.this);
        SDBridgeUtils.registOnFullScreenPlugin(pluginManager, titlebar);
        SDBridgeUtils.registOffFullScreenPlugin(pluginManager, titlebar);
        SDBridgeUtils.registJumpUnionPagePlugin(pluginManager, this);
        SDBridgeUtils.registAppPlatformPlugin(pluginManager);
        SDBridgeUtils.registShowRecordPanelPlugin(recordPresenter, pluginManager);
        SDBridgeUtils.registPushPermissionPlugin(pluginManager, this);
        SDBridgeUtils.registCommonSharePlugin(pluginManager, this);
        SDBridgeUtils.registBatchDownPicsPlugin(pluginManager, this);
        SDBridgeUtils.registFissionSharePlugin(pluginManager, this);
        SDBridgeUtils.registProductSharePlugin(pluginManager, this);
        SDBridgeUtils.registTrusteeshipPlugin(pluginManager, this);
        SDBridgeUtils.registGetDeviceInfoPlugin(pluginManager);
        SDBridgeUtils.registGetComIdPlugin(pluginManager);
        SDBridgeUtils.registSetComIdPlugin(pluginManager, this);
        SDBridgeUtils.registJumpAppletPlugin(pluginManager, this);
        SDBridgeUtils.registRefreshCustomerListPlugin(pluginManager);
        SDBridgeUtils.registWxH5SharePlugin(pluginManager);

        pluginManager.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "updateUserInfo";
            }

            // With update true the account refresh starts asynchronously; the page is answered at
            // once, not when the refresh finishes.
            @Override
            public void onHandle(@NonNull ResponseHandle handle) throws Exception {

                JSONObject jsonObject = new JSONObject(handle.getParamsJsonStr());
                boolean isUpdate = JsonFieldReader.getBooleanOrDefault("update", jsonObject, false);
                if (isUpdate) {
                    requestAccountInfo();
                }
                handle.doResponseComplete(null);
            }
        });

        pluginManager.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "base";
            }

            @Override
            public String onMethod() {
                return "requestPushPermission";
            }

            // If notifications are already on, it answers immediately with isOn "1"; otherwise it
            // holds the handle and opens the permission request, and resumeLifecycle answers with
            // "1" or "0" when the user returns.
            @Override
            public void onHandle(@NonNull ResponseHandle handle) throws Exception {
                Map<String, Object> data = new HashMap<>();
                if (NotificationManagerCompat.from(WebActiviy.this).areNotificationsEnabled()) {
                    data.put("isOn", "1");
                    handle.doResponseComplete(data);
                } else {
                    pushPermissionHandle = handle;
                    PushPermissionRequester.request(WebActiviy.this);
                }
            }
        });
        // Keyboard plugins and the keyboard watcher are registered last.
        registerKeyboardPlugins();
    }

    /**
     * JsBridge接口初始化
     *
     * @param systemWebView
     * @param x5WebView
     */
    @Override
    public void onInitJsInterface(WebView systemWebView, com.tencent.smtt.sdk.WebView x5WebView) {
        // A new AgentBridgeCallback is created on each call. Its doBackPress runs the base
        // behaviour and then this activity's onBackPressed.
        pluginManager = new AgentBridgeCallback() {
            @Override
            public void doBackPress() {
                super.doBackPress();
                WebActiviy.this.onBackPressed();
            }
        };
        // The titlebar is set and the web views bound before registPlugins, which needs
        // getJsBridge to return the bridge.
        pluginManager.setTitlebar(titlebar);
        pluginManager.bindBridge(systemWebView, x5WebView);
        registPlugins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanEvent empty) {
        // Lets other components show or hide the action bar through EventBus.
        titlebar.setActionBarVisiable(empty.isEnabled());
    }

    //不使用基类的加载进度显示
    @Override
    public void showLoading(boolean isCancelable) {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Because these three overrides do nothing, code in this class calls super.showLoading and
     * super.hideLoading when it wants the base indicator.
     */
    @Override
    public void hideLoading() {
    }

    /**
     * 点击事件,重试,返回
     */
    @OnClick({R2.id.tv_exception_retry, R2.id.tv_pmc_goback})
    public void onClick(View v) {
        // Retry shows the base loading indicator and reloads; the progress listener hides it again
        // at 100.
        if (v.getId() == R.id.tv_exception_retry) {
            if (webFragment != null) {
                super.showLoading();
                webFragment.reload();
            }
        } else if (v.getId() == R.id.tv_pmc_goback) {
            onBackPressed();
        }
    }


    /**
     * The TakePhoto is created once and wrapped by TakePhotoInvocationHandler so its actions check
     * permissions through invoke. The compress config is rebuilt and applied on every call:
     * quality compression on, pixel compression off, raw image not kept.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhotoInvocationHandler = TakePhotoInvocationHandler.of(this);
            takePhoto = (TakePhoto) takePhotoInvocationHandler.bind(new TakePhotoImpl(this, this));
        }
        CompressConfig config = new CompressConfig.Builder()
                .enableQualityCompress(true)
                .enableReserveRaw(false)
                .setMaxSize(512000)
                .enablePixelCompress(false)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is in flight, so the call is saved for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first and handles its own request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way. On RESULT_OK the VIDEOS extra becomes a
        // FileProvider content URI under the authority <appId>.fileprovider; any other result
        // emits an empty list so the waiting chooser still gets an answer.
        if (requestCode == 202) {
            List<Uri> uriList = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                String videoPath = data.getStringExtra("VIDEOS");
                if (!TextUtils.isEmpty(videoPath)) {
                    File file = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(this,
                                                              AppUtil.getAppId() + ".fileprovider",
                                                              file);
                    uriList.add(uri);
                }
            }
            FileChooseHelper.getInstance().emitResult(uriList);
        } else if (requestCode == 203) {
            List<Uri> uriList = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                String videoPath = data.getStringExtra("VIDEOS");
                if (!TextUtils.isEmpty(videoPath)) {
                    File file = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(this, AppUtil.getAppId() + ".fileprovider", file);
                    uriList.add(uri);
                }
            }
            FileChooseHelper.getInstance().emitResult(uriList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the call saved by invoke, according to the permission outcome.
        PermissionManager.handlePermissionsResult(WebActiviy.this, type, pendingInvokeParam, this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state so a pick in progress can be restored in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initData() {
        //注册本地广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshWebView");
        refreshReceiver = new RefreshReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, intentFilter);
        recordPresenter = new WebRecordPresenter();
        recordPresenter.bind(WebActiviy.this, mLlRoot);
        Log.i("加载之前的url=", url);
        // The user agent is set before any path to initWebContent below.
        setUserAgentInfo();
        if (UserInfoCache.getUserInfo() != null) {
            // Only logged-in users whose url mentions shareKey get a key substituted. A cached key
            // is used at once; otherwise requestShareKey fetches one and then loads, and every
            // other case loads url as given.
            if (url.contains("shareKey")) {
                //取出shareKey保存的值替换url中的shareKey
                String shareKey = CacheManager.getInstance().getString("user_sharekey", "");
                if (!shareKey.isEmpty()) {
                    Log.i("userShareKey=", shareKey);
                    url = replaceQueryParam(url, "shareKey", shareKey);
                    appendUserParams(url);
                    initWebContent();
                } else {
                    Log.i("userShareKey=", "null");
                    //重新请求shareKey
                    requestShareKey();
                }
            } else {
                initWebContent();
            }
        } else {
            initWebContent();
        }

    }

    /**
     * Adds branch, workplace, roleType and userType from cached account info. Empty strings, -1
     * defaults and any name already present anywhere in url as a substring are skipped. For
     * example, a?x=1 with branch B and roleType 2 becomes a?x=1&branch=B&roleType=2. The argument
     * is read, but the result is stored in this.url; without account info url is left unchanged.
     */
    public final void appendUserParams(String url) {
        JSONObject accountInfoJson = AccountCache.getAccountInfo();
        if(accountInfoJson != null) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            String branch = JsonFieldReader.getString("branch", accountInfoJson);
            String workplace = JsonFieldReader.getString("workplace", accountInfoJson);
            int roleType = JsonFieldReader.getIntOrDefault("roleType", accountInfoJson, -1);
            int userType = JsonFieldReader.getIntOrDefault("userType", accountInfoJson, -1);
            if(!branch.isEmpty() && !url.contains("branch")) {
                uriBuilder.appendQueryParameter("branch", branch);
            }
            if(!workplace.isEmpty() && !url.contains("workplace")) {
                uriBuilder.appendQueryParameter("workplace", workplace);
            }
            if(roleType != -1 && !url.contains("roleType")) {
                uriBuilder.appendQueryParameter("roleType", "" + roleType);
            }
            if(userType != -1 && !url.contains("userType")) {
                uriBuilder.appendQueryParameter("userType", "" + userType);
            }
            this.url = uriBuilder.build().toString();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path of each image becomes a content URI, and all of them are emitted
        // together in the order TakePhoto returned them.
        ArrayList<TImage> images = result.getImages();
        List<Uri> uriList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i).getCompressPath());
            Uri uri = FileProvider.getUriForFile(this, AppUtil.getAppId() + ".fileprovider", file);
            uriList.add(uri);
        }
        FileChooseHelper.getInstance().emitResult(uriList);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // An empty list still answers the waiting chooser; the toast tells the user that image
        // selection failed.
        FileChooseHelper.getInstance().emitResult(new ArrayList<Uri>());
        ToastUtil.show("图片选择失败");
    }

    @Override
    public void takeCancel() {
        // Cancelling also answers the chooser with an empty list, but shows no toast.
        FileChooseHelper.getInstance().emitResult(new ArrayList<Uri>());
    }
}
