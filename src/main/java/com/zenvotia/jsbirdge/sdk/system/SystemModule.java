/*
 * Exposes a "system" module to the H5 side of the bridge, registering five request handlers when
 * constructed. getStepCount answers at once with the value from the subclass's onGetStepCount.
 * onAppShow and onAppHide wrap the request's response handle in a listener, store it in a field
 * and add it to Tools' weakly held listener lists, so the page is answered each time the app moves
 * to the foreground or background. offAppShow and offAppHide remove only the listener currently
 * stored in the matching field.
 */
package com.zenvotia.jsbirdge.sdk.system;

import com.zenvotia.jsbirdge.channel.JsBridge;
import com.zenvotia.jsbirdge.channel.interfaces.ExcutorCallback;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.CommonModule;
import com.zenvotia.jsbirdge.sdk.interfaces.IAppBackgroundInter;
import com.zenvotia.jsbirdge.sdk.interfaces.IAppFrontInter;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public abstract class SystemModule extends CommonModule implements SystemModuleCallbakc {

    /**
     * Latest listener made by onAppHide. Tools holds it only weakly, so this field keeps it
     * reachable, and a second onAppHide replaces it, leaving the earlier one free to be collected.
     */
    public MyIAppBackgroundInter mMyIAppBackgroundInter;
    public MyIAppFrontInter mMyIAppFrontInter;

    public SystemModule(JsBridge jsBridge) {
        super(jsBridge);
        registGetStepCount();
        registerOnAppShow();
        registerOnAppHide();
        registerOffAppShow();
        registerOffAppHide();
    }

    /**
     * 获取手机步数
     */
    public void registGetStepCount() {
        mJsBridge.receiveMessageFromH5(getModule(), "getStepCount", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                Map<String, Object> map = new HashMap<>();
                // If onGetStepCount returns "1200", the H5 side receives {stepCount: "1200"}; an
                // exception from onGetStepCount leaves the method before doResponseComplete runs.
                map.put("stepCount", onGetStepCount());
                responseHandle.doResponseComplete(map);
            }
        });
    }


    /**
     * 取消监听后台
     */
    public void registerOffAppHide() {
        mJsBridge.receiveMessageFromH5(getModule(), "offAppHide", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                Tools.removeAppBackgroundListener(mMyIAppBackgroundInter);
                responseHandle.doResponseComplete(null);
            }
        });

    }

    /**
     * 取消监听前台
     */
    public void registerOffAppShow() {

        mJsBridge.receiveMessageFromH5(getModule(), "offAppShow", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                Tools.removeAppFrontListener(mMyIAppFrontInter);
                responseHandle.doResponseComplete(null);
            }
        });

    }

    /**
     * 监听App 后台
     */
    public void registerOnAppHide() {

        mJsBridge.receiveMessageFromH5(getModule(), "onAppHide", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);
                // The handle is not completed here; the listener keeps it and answers through it
                // whenever Tools reports the app going to the background.
                mMyIAppBackgroundInter = new MyIAppBackgroundInter(responseHandle);
                Tools.setAppBackgroundListener(mMyIAppBackgroundInter);
            }
        });
    }

    /**
     * 监听App 前台
     */
    public void registerOnAppShow() {

        mJsBridge.receiveMessageFromH5(getModule(), "onAppShow", new ExcutorCallback() {
            @Override
            public void excutorCallback(ResponseHandle responseHandle) throws Exception {
                super.excutorCallback(responseHandle);

                mMyIAppFrontInter = new MyIAppFrontInter(responseHandle);
                Tools.setAppFrontListener(mMyIAppFrontInter);
            }
        });
    }


    @Override
    public String getModule() {
        return "system";
    }


    public static class MyIAppFrontInter implements IAppFrontInter {
        public ResponseHandle mResponseHandle;

        public MyIAppFrontInter(ResponseHandle responseHandle) {
            mResponseHandle = responseHandle;
        }

        @Override
        public void appIsFront(boolean isFront) {
            if (isFront) {
                // Tools passes true only when the started-activity count has just risen to 1, so
                // this answers each return to the foreground with code "0", message "success" and
                // an empty map; false is ignored.
                mResponseHandle.doResponse("0", "success", "1", new HashMap());
            }
        }
    }

    public static class MyIAppBackgroundInter implements IAppBackgroundInter {
        public ResponseHandle mResponseHandle;

        public MyIAppBackgroundInter(ResponseHandle responseHandle) {
            mResponseHandle = responseHandle;
        }

        @Override
        public void appIsBackGround(boolean isBackgroud) {
            if (isBackgroud) {
                // True arrives only when the started-activity count drops to 0, when the last
                // started activity stops; the same success reply is sent each time.
                mResponseHandle.doResponse("0", "success", "1", new HashMap());
            }
        }
    }
}
