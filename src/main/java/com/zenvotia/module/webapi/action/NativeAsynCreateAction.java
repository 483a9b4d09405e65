/*
 * Router action that registers a native method that JS can call asynchronously. It builds a
 * BaseJsAction for the "method" string. Its handleAsyn attaches the calling page to the incoming
 * DSParams, runs the caller's ParamsExecutor, and completes the JS handler on the main thread from
 * the Observable the executor returns. The router call only registers the action, while the
 * executor runs each time JS invokes the method.
 */
package com.zenvotia.module.webapi.action;

import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.zenvotia.module.webapi.dsbridge.CompletionHandler;
import com.zenvotia.module.webapi.jsaction.BaseJsAction;
import com.zenvotia.module.webapi.jsaction.JsActionHelper;

import app.ui.activity.PageManager;
import app.rx.cache.ResponseObserver;
import app.resources.util.RxSchedulers;
import router.action.ActionHandler;
import router.call.ActionContext;
import router.call.ParamsExecutor;

import io.reactivex.Observable;

/**
 * Native异步方法回调创建
 */
public class NativeAsynCreateAction implements ActionHandler {

    @Override
    public Void action(ActionContext actionContext) {
        String method = actionContext.getString("method");
        final ParamsExecutor executor = actionContext.getExecutor();
        BaseJsAction action = new
                BaseJsAction(method) {
                    @Override
                    public void handleAsyn(DSParams dsParams, final CompletionHandler<String> handler, PageManager context) {
                        // Attaching the page lets the executor know which page the JS call came
                        // from.
                        DSParams params = dsParams.copy().activityContext(context).build();
                        // A stream that ends without a value answers "", and one that fails
                        // answers with no value, so the JS call is always completed.
                        ((Observable<String>) executor.onExecute(params))
                                .defaultIfEmpty("")
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(new ResponseObserver<String>() {
                                    @Override
                                    public void onNextExt(String response) {
                                        super.onNextExt(response);
                                        // The emitted string becomes the return value of the JS
                                        // call.
                                        handler.complete(response);
                                    }

                                    @Override
                                    public void onErrorExt(Throwable e) {
                                        super.onErrorExt(e);
                                        handler.complete();
                                    }
                                });
                    }
                };
        // Handing the action to JsActionHelper is the step that makes it reachable from JS, and
        // the router call returns null right after.
        JsActionHelper.getInstance().addJsAction(action);
        return null;
    }

}
