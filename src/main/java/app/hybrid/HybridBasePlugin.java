package app.hybrid;

import android.os.Build;

import q.a.e.a.j_2;
import q.a.e.a.k_2;

/**
 * 注册方法通道, 目前只响应 getPlatformVersion
 */
public class HybridBasePlugin implements q.a.d.b.i.a, k_2.c {

    public k_2 channel;

    @Override
    public void onAttachedToEngine(q.a.d.b.i.a.b binding) {
        // Calls arrive only under the name "sd_hybrid_base", so the Flutter side must use the same
        // name.
        channel = new k_2(binding.b(), "sd_hybrid_base");
        channel.e(this);
    }

    @Override
    public void onDetachedFromEngine(q.a.d.b.i.a.b binding) {
        channel.e(null);
    }

    @Override
    public void onMethodCall(j_2 call, k_2.d_2 result) {
        if (call.a.equals("getPlatformVersion")) {
            result.a("Android " + Build.VERSION.RELEASE);
        } else {
            // Any method name other than getPlatformVersion goes to result.c().
            result.c();
        }
    }
}
