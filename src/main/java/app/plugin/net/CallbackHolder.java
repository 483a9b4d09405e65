/*
 * Process-wide static slot holding one progress listener that receives string-keyed maps; setting
 * it replaces any previous listener.
 */
package app.plugin.net;

import java.util.Map;

public class CallbackHolder {
    public static ProgressCallback callback;

    public static void setCallback(ProgressCallback callback) {
        CallbackHolder.callback = callback;
    }


    public interface ProgressCallback {
        void callBack(Map<String,String> map);
    }
}
