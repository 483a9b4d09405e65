/*
 * Connects the H5 "share" module to the app: the constructor registers the showShareMenu and share
 * handlers on the JsBridge. Each handler parses the request into a bean and hands it to the
 * subclass hook from ShareModuleCallback. Only after that does it send a complete reply.
 */
package com.zenvotia.jsbirdge.sdk.share;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;

public abstract class ShareModule extends CommonModule implements ShareModuleCallback {


    public ShareModule(JsBridge jsBridge) {
        super(jsBridge);
        registShowShareMenu();
        registShowShare();
    }

    @Override
    public String getModule() {
        return "share";
    }



    /**
     * 调用分享
     */
    private void registShowShare() {
        mJsBridge.receiveMessageFromH5(getModule(), "share", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                // share parses the raw parameter string, while showShareMenu below takes the JSON
                // object. An exception from parsing or from onDoShare leaves the handler before
                // the complete reply is sent.
                ShareInfo shareInfo = ShareInfo.parser(handle.getParamsJsonStr());
                onDoShare(shareInfo);
                handle.doResponseComplete(null);
            }
        });
    }

    private void registShowShareMenu() {
        mJsBridge.receiveMessageFromH5(getModule(), "showShareMenu", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle handle) throws Exception {
                super.excutorCallback(handle);
                ShareMenuInfo shareMenuInfo = ShareMenuInfo.parser(handle.getParamsJson());
                onShareMenu(shareMenuInfo);
                handle.doResponseComplete(null);
            }
        });
    }
}
