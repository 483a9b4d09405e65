/*
 * Lazily created singleton behind ShareDispatcher that sets up sharing. initialize stores the
 * context and config in app.share.config.ShareConfig statics, then passes the WeChat and QQ parts
 * to their helpers. setupPlatform calls share on the given platform. Two maps keyed by a sign
 * string hold menu listeners and result handlers, and each remove method returns what it removed.
 */
package app.share3;

import android.content.Context;
import android.util.ArrayMap;

import app.share.callback.ShareListener;
import app.share.qq.QqHelper;
import app.share.wechat.WxHelper;

import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.platform.SDSharePlatform;

public class ShareManager implements ShareDispatcher {

    // ================================== 单例处理开始 ==================================

    public static ShareManager instance;

    // 单例模式
    public static ShareDispatcher getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        // The declared return type is ShareDispatcher, so removeListener and removeHandler are
        // reached only through a cast or the instance field.
        return instance;
    }

    // ================================== 单例处理结束 ==================================

    /**
     * 监听处理
     */
    public ArrayMap<String, SDShareMenuClickListener> listeners = new ArrayMap<>();

    /**
     * 分享回调
     */
    public ArrayMap<String, ShareListener> handlers = new ArrayMap<>();

    @Override
    public void setupPlatform(SDSharePlatform<?> socialPlatform) {
        // A null platform is ignored without error.
        if (socialPlatform != null) {
            socialPlatform.share();
        }
    }

    @Override
    public void initialize(Context context, ShareConfig shareConfig) {
        // 保存全局的 Context 和分享配置
        app.share.config.ShareConfig.appContext = context;
        // If shareConfig is null, the next line throws after ShareConfig already holds the
        // context and a null config.
        app.share.config.ShareConfig.config = shareConfig;

        WxHelper.initWx(context, shareConfig.getEngineConfig());
        QqHelper.init(context, shareConfig.getPluginConfig());

    }

    /**
     * Returns null when nothing is stored under sign.
     */
    public SDShareMenuClickListener removeListener(String sign) {
        return listeners.remove(sign);
    }

    public ShareListener removeHandler(String sign) {
        return handlers.remove(sign);
    }

}
