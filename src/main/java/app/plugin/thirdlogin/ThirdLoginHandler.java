/*
 * Starts WeChat login on "wx" and replies later. handleCall stores the arguments and callback and
 * subscribes to EventBus. onEvent runs on the main thread when a WxAuthEvent is posted, replies
 * with the error code, auth code and response type, then unsubscribes.
 */
package app.plugin.thirdlogin;

import android.annotation.SuppressLint;

import com.zenvotia.phonelogin.utils.SDLoginWXUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.flutter.handler.BaseMethodHandler;

import io.flutter.plugin.common.BinaryMessenger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 第三方登录的处理
 */
public class ThirdLoginHandler extends BaseMethodHandler {

    /**
     * Only one pending request is held, so a second "wx" call before the event replaces the first,
     * whose callback then never gets a reply.
     */
    public Map<String, Object> pendingArguments;
    public ResultCallback callback;

    public ThirdLoginHandler(BinaryMessenger messenger) {
        super(messenger, "sd-thirdlogin");
    }

    @SuppressLint("CheckResult")
    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback callback) {
        if ("wx".equals(methodName)) {
            SDLoginWXUtils.getInstance().loginToWx();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            pendingArguments = arguments;
            this.callback = callback;
        } else if ("qq".equals(methodName)) {
            // QQ登录, 若有需要目件自行处理
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxAuthEvent event) {
        BaseResp baseResp = event.getResp();
        Map<String, Object> result = new HashMap<>();
        result.put("ErrCode", baseResp.errCode);
        // The cast requires a SendAuth.Resp; any other BaseResp throws ClassCastException.
        result.put("code", ((SendAuth.Resp) baseResp).code);
        result.put("state", baseResp.getType());
        pendingArguments.put("result", result);
        callback.onResult(pendingArguments);
        EventBus.getDefault().unregister(this);
    }
}
