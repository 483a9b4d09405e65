/*
 * Wraps a BaseResp and publishes it on the default EventBus, where ThirdLoginHandler.onEvent
 * receives it.
 */
package app.plugin.thirdlogin;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

public class WxAuthEvent {
    public BaseResp resp;

    public WxAuthEvent(BaseResp resp) {
        this.resp = resp;
    }

    public static void post(BaseResp resp) {
        EventBus.getDefault().post(new WxAuthEvent(resp));
    }

    public BaseResp getResp() {
        return resp;
    }

}
