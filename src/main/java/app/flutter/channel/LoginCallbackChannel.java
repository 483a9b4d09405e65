/*
 * Method handler on the logincallback channel that turns Flutter's login results into EventBus
 * posts. logincallback posts an IntEvent with code 0 for success and 1 otherwise, and
 * bindmobilecallback posts a LoginEvent. Every path, including missing params and unknown methods,
 * replies with the incoming map plus an empty result map.
 */
package app.flutter.channel;

import java.util.HashMap;
import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import k.q.a.event.IntEvent;
import k.q.a.event.LoginEvent;

/**
 * 用户登录回调
 */
public class LoginCallbackChannel extends BaseMethodHandler {

    public LoginCallbackChannel(io.flutter.plugin.common.BinaryMessenger messenger) {
        super(messenger, "logincallback");
    }

    @Override
    public void handleCall(Map<String, Object> rawParams, ResultCallback callback) {
        // Without params the call is still answered, but no event is posted.
        if (null == params) {
            replyResult(rawParams, callback);
            return;
        }
        if ("logincallback".equals(methodName)) {

            int cancel = 0;
            // isSuccess must be a real Boolean. true gives code 0; false, a missing key or a
            // string such as "true" gives code 1.
            if (params.get("isSuccess") instanceof Boolean) {
                cancel = (Boolean) params.get("isSuccess") ? 0 : 1;
            } else {
                cancel = 1;
            }
            IntEvent.postCode(cancel);
            replyResult(rawParams, callback);
        } else if ("bindmobilecallback".equals(methodName)) {
            //绑定手机号回调
            boolean loggedIn;
            // The same rule applies: only Boolean true counts as logged in.
            if (params.get("isSuccess") instanceof Boolean) {
                loggedIn = (Boolean) params.get("isSuccess") ? true : false;
            } else {
                loggedIn = false;
            }
            LoginEvent.postLoginEvent(loggedIn);
            replyResult(rawParams, callback);

        } else {
            replyResult(rawParams, callback);
        }
    }

    public final void replyResult(Map<String, Object> rawParams, ResultCallback callback) {
        Map<String, String> result = new HashMap<>();
        rawParams.put("result", result);
        callback.onResult(rawParams);
    }
}
