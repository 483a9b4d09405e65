/*
 * Serves the "sd-scheme" method channel. A "handleScheme" call passes its raw string argument to
 * SchemeHandler, then replies with an empty map under "result".
 */
package app.flutter.channel;

import java.util.HashMap;
import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import app.tracking.SchemeHandler;
import app.util2.Logger;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * 外部跳转统一处理类
 */
public class SchemeChannelHandler extends BaseMethodHandler {
    public SchemeChannelHandler(BinaryMessenger messenger) {
        super(messenger, "sd-scheme");
    }

    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback callback) {
        // A null raw argument, or any other method name, gets no reply at all.
        if (rawParams != null) {
            if ("handleScheme".equals(methodName)) {
                Logger.logInfo("handleScheme", rawParams.toString());
                SchemeHandler.handle((String) rawParams);
                replyEmptyResult(arguments, callback);
            }
        }
    }

    /**
     * The reply carries an empty HashMap rather than a boolean under "result".
     */
    public final void replyEmptyResult(Map<String, Object> map, ResultCallback callback) {
        map.put("result", new HashMap<>());
        callback.onResult(map);
    }

}
