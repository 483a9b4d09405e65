/*
 * Keeps one shared Tencent SDK instance, created by init from a QqConfig app id; getTencent
 * returns null until init succeeds.
 */
package app.share.qq;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.Tencent;

public class QqHelper {
    public static Tencent tencent;

    public static Tencent getTencent() {
        return tencent;
    }

    public static void init(Context appContext, QqConfig qqConfig) {
        // A null config or empty id only logs, leaving any earlier instance in place.
        if (qqConfig == null || TextUtils.isEmpty(qqConfig.getAppId())) {
            Log.e("QQHelper", "QQ初始化失败，请检查初始化参数是否正确");
            return;
        }
        tencent = Tencent.createInstance(qqConfig.getAppId(), appContext);
    }
}
