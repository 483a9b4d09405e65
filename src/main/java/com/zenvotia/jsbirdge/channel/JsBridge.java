/*
 * Receives JSON messages from page script through postMessage and parses them with Gson. An H5
 * call is dispatched to a handler registered by receiveMessageFromH5, while a native-started reply
 * goes to the callback that sendMessageToH5 stored under the message id. Replies travel back
 * through sendMessage, which evaluates window.$SDBridge.nativeCallJS with the JSON body. All
 * handling is posted to uiHandler, so the maps and the view are touched on the main thread.
 * Failures get an error code from Constant and, when canReport allows, are reported through
 * TrackErrorHelper and JSCallStausHelper.
 */
package com.zenvotia.jsbirdge.channel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.zenvotia.jsbirdge.JsBridgeHelper;
import com.zenvotia.jsbirdge.channel.bean.CommonBean;
import com.zenvotia.jsbirdge.channel.bean.JsBridgeDataBody;
import com.zenvotia.jsbirdge.channel.bean.ParamsBean;
import com.zenvotia.jsbirdge.channel.bean.ResponseBean;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorByH5Callback;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ISendResultMsg;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.channel.interfaces.WebViewImpl;
import com.zenvotia.jsbirdge.channel.jscallstatus.JSCallStausHelper;
import com.zenvotia.jsbirdge.error.TrackErrorHelper;
import com.zenvotia.sdhybird.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/***
 * js 与 java 交互的具体实现类。但这不也是一个公共类也可能是其它具体实现的父类
 */
public class JsBridge {
    //js-> android callback
    public HashMap<String, HashMap<String,ExcutorCallback>> mModule2MethodMap;

    //android-> js callback
    public Map<String, ExcutorByH5Callback> mMethod2H5Callback;
    /**
     * Set by release and never reset. It silences reporting while the module-match flag is on, and
     * it changes the suffix that createTips adds.
     */
    public boolean                     isRelease;
    /**
     * Handler on the main looper; both incoming messages and outgoing script evaluations are
     * posted here.
     */
    public Handler uiHandler;
    /**
     * Null until set, and null again after release; getUrl then returns an empty string and
     * sendMessage skips the evaluation.
     */
    public WebViewImpl mWebView;

    public JsBridge() {
        mMethod2H5Callback = new HashMap<>();
        mModule2MethodMap = new HashMap<>();
        uiHandler = new Handler(Looper.getMainLooper());
    }

    public JsBridge(WebViewImpl pWebView) {
        this();
        mWebView = pWebView;
    }

    /**
     * Header attached to native-started messages; the sender and version values are fixed strings.
     */
    public static CommonBean buildCommon(){
        return new CommonBean().setSender("Android").setVersion("1.1.16");
    }

    /**
     * Gives the executor a ResponseHandle over the received body. When the handler answers through
     * ISendResultMsg, the body is serialized and sent, and then codes 6 and 2 are reported. If the
     * executor throws, a code 7 or code 5 error is sent instead, so the page still gets a
     * response.
     */
    private void buildResponse(final JsBridgeDataBody<Map<String, Object>, Map<String, Object>> body, ExcutorCallback pExcutorCallback, final Gson gson) {
        try {
            pExcutorCallback.excutorCallback(new ResponseHandle(body, gson).setISendResultMsg(new ISendResultMsg() {
                @Override
                public void sendResultMsg(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> pBody, String errMsg) {

                    sendMessage(gson.toJson(pBody));

                    // A business exception (code 6) only goes to TrackErrorHelper, while a params
                    // error (code 2) also marks the JS call as failed.
                    if(Constant.CODE_BUSINESS_PROCESSING_EXCEPTION.equals(pBody.getResponse().getCode())) {
                        //业务处理异常
                        if(canReport()){
                            TrackErrorHelper.trackeError(
                                    pBody.getParams().getModule(),
                                    pBody.getParams().getMethod(),
                                    Constant.CODE_PARAMS_ERROR,
                                    Constant.MSG_PARAMS_ERROR,
                                    createTips("业务处理异常"),
                                    gson.toJson(pBody)
                            );
                        }
                    }else if(Constant.CODE_PARAMS_ERROR.equals(pBody.getResponse().getCode())) {
                        if(canReport()){
                            JSCallStausHelper.notifyJSCallFailure(getUrl(), gson.toJson(pBody));
                            TrackErrorHelper.trackeError(
                                    pBody.getParams().getModule(),
                                    pBody.getParams().getMethod(),
                                    Constant.CODE_PARAMS_ERROR,
                                    Constant.MSG_PARAMS_ERROR,
                                    createTips(errMsg),
                                    gson.toJson(pBody)
                            );

                        }

                    }
                }
            }));

        } catch (MethodNotImplementationException pE) {
            // This catch comes before the general Exception one, so a missing implementation maps
            // to code 7 and not to the crash code 5.
            sendErrorMessage(body, Constant.CODE_APP_NOT_IMPLEMENTATION, Constant.MSG_APP_NOT_IMPLEMENTATION, gson);

            if(canReport()){
                JSCallStausHelper.notifyJSCallFailure(getUrl(), gson.toJson(body));
                TrackErrorHelper.trackeError(
                        body.getParams().getModule(),
                        body.getParams().getMethod(),
                        Constant.CODE_APP_NOT_IMPLEMENTATION,
                        Constant.MSG_APP_NOT_IMPLEMENTATION,
                        createTips("方法未实现"),
                        gson.toJson(body)
                );
            }





        }catch (Exception pE){
            pE.printStackTrace();

            sendErrorMessage(body, Constant.CODE_APP_RUNNING_CRASH, Constant.MSG_APP_RUNNING_CRASH, gson);

            if(canReport()){
                JSCallStausHelper.notifyJSCallFailure(getUrl(), gson.toJson(body));
                //崩盘
                TrackErrorHelper.trackeError(
                        body.getParams().getModule(),
                        body.getParams().getMethod(),
                        Constant.CODE_APP_RUNNING_CRASH,
                        Constant.MSG_APP_RUNNING_CRASH,
                        createTips("崩溃："+pE.getMessage()),
                        gson.toJson(body)
                );

            }
        }
    }

    /**
     * Example: with the flag at its default of true, a released bridge returns false here; once
     * the flag is set to false, every bridge reports.
     */
    private boolean canReport(){
        return !JsBridgeHelper.isIsModuleMatchErrorFixed() || !isRelease;
    }

    private String createTips(String pMsg) {
        pMsg = TextUtils.isEmpty(pMsg) ? "" : pMsg;

        // Adds a suffix saying whether the bridge has been released; a null or empty message
        // yields only the suffix.
        return pMsg + (isRelease ? "   bridge 已解绑 webview" : "   bridge 未解绑 webview");
    }

    public boolean isMethodContain(String pModule,  String pMethod){
        HashMap<String, ExcutorCallback> methodList = mModule2MethodMap.get(pModule);
        // Returns false for an unknown module, and also for a known module that lacks the method.
        return methodList != null && methodList.containsKey(pMethod);
    }

    public boolean isModuleContain(String pModule){
        return mModule2MethodMap.containsKey(pModule);
    }

    private String getUrl(){
        if(mWebView != null){
            return mWebView.getUrl();
        }else{
            return "";
        }
    }

    /**
     * Overwrites the response on the received body and marks it finished with END_DONE ("0"). The
     * whole body is echoed back so the page can match it by its id.
     */
    private void sendErrorMessage(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> pBody, String pRetCode, String pRetMessage, Gson pGson) {

        ResponseBean<Map<String, Object>> objectResponseBean = new ResponseBean<>();
        objectResponseBean.setCode(pRetCode);
        objectResponseBean.setMsg(pRetMessage);
        objectResponseBean.setIsEnd(Constant.END_DONE);
        pBody.setResponse(objectResponseBean);

        sendMessage(pGson.toJson(pBody));
    }

    private void sendMessage(final String pMsg){
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The JSON text becomes the literal argument of the page's nativeCallJS call.
                String msg = "javascript:window.$SDBridge.nativeCallJS(" + pMsg + ")";
                Utils.printLog("发送消息到H5：\n" + msg);

                if(mWebView != null){
                    mWebView.evaluateJavascript(msg);
                }

                // Success is reported even when no view is attached and nothing was evaluated.
                JSCallStausHelper.notifyJSCallSuccess(getUrl(), pMsg);
            }
        });
    }

    /**
     * Called from page script under the name the helper registered; the work moves to the main
     * looper at once.
     */
    @JavascriptInterface
    public void postMessage(final String pJsonStr){
        uiHandler.post(new Runnable() {
            @Override
            public void run() {

                JSCallStausHelper.notifyJSCallStart(getUrl(), pJsonStr);

                // Empty input and unparsable JSON get no reply, since there is no body id to
                // answer; they are only reported.
                if(TextUtils.isEmpty(pJsonStr)){
                    if(canReport()){
                        JSCallStausHelper.notifyJSCallFailure(getUrl(), pJsonStr);
                        TrackErrorHelper.trackeError(
                                "",
                                "",
                                Constant.CODE_PARAMS_ERROR,
                                Constant.MSG_PARAMS_ERROR,
                                createTips("json 字符串为空"),
                                ""
                        );
                    }
                    return;
                }

                Utils.printLog("接收到H5消息：\n" + pJsonStr);

                // One Gson instance per message; it parses the input and serializes every reply
                // for that message.
                Gson gson = new Gson();
                JsBridgeDataBody<Map<String, Object>, Map<String, Object>> urlBean = null;
                String module = null;
                String method = null;

                try {
                    // If the body or its params deserialize to null, the calls below throw, and
                    // the message is handled as a parse error.
                    urlBean = gson.fromJson(pJsonStr, JsBridgeDataBody.class);
                    module = urlBean.getParams().getModule();
                    method = urlBean.getParams().getMethod();
                }catch (Exception pE){
                    pE.printStackTrace();
                    if(canReport()){
                        JSCallStausHelper.notifyJSCallFailure(getUrl(), pJsonStr);
                        TrackErrorHelper.trackeError(
                                "",
                                "",
                                Constant.CODE_PARAMS_ERROR,
                                Constant.MSG_PARAMS_ERROR,
                                createTips("json 数据解析错误"),
                                pJsonStr
                        );
                    }

                    return;
                }

                // From this point a body exists, so each error is answered with code 2 or code 1
                // before it is reported.
                if(module == null){
                    sendErrorMessage(urlBean, Constant.CODE_PARAMS_ERROR, Constant.MSG_PARAMS_ERROR, gson);
                    if(canReport()){
                        JSCallStausHelper.notifyJSCallFailure(getUrl(), pJsonStr);
                        TrackErrorHelper.trackeError(
                                module,
                                method,
                                Constant.CODE_PARAMS_ERROR,
                                Constant.MSG_PARAMS_ERROR,
                                createTips("module 为空"),
                                gson.toJson(urlBean)
                        );
                    }
                 return;
                }

                if(method == null){
                    sendErrorMessage(urlBean, Constant.CODE_PARAMS_ERROR, Constant.MSG_PARAMS_ERROR, gson);
                    if(canReport()){
                        JSCallStausHelper.notifyJSCallFailure(getUrl(), pJsonStr);
                        TrackErrorHelper.trackeError(
                                module,
                                method,
                                Constant.CODE_PARAMS_ERROR,
                                Constant.MSG_PARAMS_ERROR,
                                createTips("method 为空"),
                                gson.toJson(urlBean)
                        );
                    }
                    return;
                }

                // A from value of "0" dispatches to a registered handler, and "1" is the page
                // answering an earlier sendMessageToH5. Any other value is dropped without a
                // reply.
                if(Constant.FROM_H5.equals(urlBean.getFrom())){//h5 调用 native

                    // The module is checked before the method so the tip names which lookup
                    // failed; both failures send code 1.
                    if(!isModuleContain(module)){//未注册的模块
                        sendErrorMessage(urlBean, Constant.CODE_METHOD_NOT_FOUND, Constant.MSG_METHOD_NOT_FOUND, gson);
                        if(canReport()){
                            JSCallStausHelper.notifyJSCallFailure(getUrl(), pJsonStr);
                            TrackErrorHelper.trackeError(
                                    module,
                                    method,
                                    Constant.CODE_METHOD_NOT_FOUND,
                                    Constant.MSG_METHOD_NOT_FOUND,
                                    createTips("module 未注册"),
                                    gson.toJson(urlBean)
                            );
                        }

                        return;
                    }

                    if(!isMethodContain(module, method)){
                        sendErrorMessage(urlBean, Constant.CODE_METHOD_NOT_FOUND, Constant.MSG_METHOD_NOT_FOUND, gson);
                        if(canReport()){
                            JSCallStausHelper.notifyJSCallFailure(getUrl(), pJsonStr);
                            TrackErrorHelper.trackeError(
                                    module,
                                    method,
                                    Constant.CODE_METHOD_NOT_FOUND,
                                    Constant.MSG_METHOD_NOT_FOUND,
                                    createTips("method 未注册"),
                                    gson.toJson(urlBean)
                            );
                        }

                        return;
                    }

                    //调用具体的实现类
                    ExcutorCallback pExcutorCallback = mModule2MethodMap.get(module).get(method);
                    // Both lookups passed above, so the chained get returns a registered executor
                    // here.
                    buildResponse(urlBean, pExcutorCallback, gson);

                }else if(Constant.FROM_NATIVE.equals(urlBean.getFrom())){//native 调用 h5
                    // remove makes each callback one-shot: a second reply with the same id, or any
                    // reply after release, finds nothing and is ignored.
                    ExcutorByH5Callback pExcutorByH5Callback = mMethod2H5Callback.remove(urlBean.getId());
                    if(pExcutorByH5Callback == null){
                        return;
                    }

                    // The callback receives the page's whole reply body, including its response.
                    pExcutorByH5Callback.excutorByH5Callback(urlBean);
                }
            }
        });

    }

    /**
     * 注册一个 android 的调用的回调
     * @param pModule 模块
     * @param pMethod 方法
     * @param pExcutorCallback 具体实现
     */
    public void receiveMessageFromH5(String pModule, String pMethod, ExcutorCallback pExcutorCallback){
        // An empty module, an empty method or a null executor is ignored silently; an existing
        // module and method pair is replaced by the new executor.
        if(TextUtils.isEmpty(pModule)){
            return;
        }

        if(TextUtils.isEmpty(pMethod)){
            return;
        }

        if(pExcutorCallback == null){
            return;
        }

        if(mModule2MethodMap.containsKey(pModule) && mModule2MethodMap.get(pModule) != null){
            mModule2MethodMap.get(pModule).put(pMethod, pExcutorCallback);
        }else {
            HashMap<String ,ExcutorCallback> callbackHashMap = new HashMap<>();
            callbackHashMap.put(pMethod,pExcutorCallback);
            mModule2MethodMap.put(pModule, callbackHashMap);
        }

    }

    public void release() {
        // After release, incoming calls find no handlers, and their code 1 replies are not
        // evaluated because the view is gone; pending H5 callbacks are dropped.
        isRelease = true;
        mMethod2H5Callback.clear();
        mModule2MethodMap.clear();
        mWebView = null;
    }

    /**
     * 发送一个消息到 H5 并带回一个回调方法
     * @param pModule 模块
     * @param pMethod 方法
     * @param pParams 参数
     * @param pExcutorByH5Callback 回调方法
     */
    public void sendMessageToH5(String pModule, String pMethod, Map<String, Object> pParams, ExcutorByH5Callback pExcutorByH5Callback){
        //uuid 跟每次请求相对应
        String uuid = UUID.randomUUID().toString();

        JsBridgeDataBody<Map<String, Object>, Map<String, Object>> jsBridgeDataBody = new JsBridgeDataBody<>();
        // A random UUID ties the page's reply, which must carry the same id and from "1", to the
        // callback stored below.
        jsBridgeDataBody.setId(uuid);
        jsBridgeDataBody.setFrom(Constant.FROM_NATIVE);
        jsBridgeDataBody.setCommon(JsBridge.buildCommon());
        ParamsBean<Map<String, Object>> paramsBean = new ParamsBean<>();
        paramsBean.setModule(pModule).setMethod(pMethod).setData(pParams);
        jsBridgeDataBody.setParams(paramsBean);

        Gson gson = new Gson();
        //发送一个消息到 H5
        String json = gson.toJson(jsBridgeDataBody);

        // sendMessage only posts the evaluation, and replies also arrive through posted tasks.
        // When this runs on the main thread, the callback is therefore stored before any reply can
        // be handled.
        sendMessage(json);

        mMethod2H5Callback.put(uuid, pExcutorByH5Callback);
    }

    /**
     * 设置用于承载 js 的 webview
     * @param pWebView webview
     * @return this
     */
    public JsBridge setWebView(WebViewImpl pWebView){
        // Replaces the view that receives replies and supplies getUrl, and returns this for
        // chaining.
        mWebView = pWebView;

        return this;
    }

}
