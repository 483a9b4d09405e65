/*
 * Method handler on the env_config channel. The thorenv method always answers normal, without
 * reading the value DevEnvironmentChannel stores, and any other method answers a null result.
 */
package app.flutter.channel;

import android.util.Log;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;

/**
 * app和flutter端交互的类
 */
public class EnvConfigChannel extends BaseMethodHandler {
    public EnvConfigChannel(io.flutter.plugin.common.BinaryMessenger messenger) {
        super(messenger, "env_config");
    }

    @Override
    public void handleCall(Map<String, Object> rawParams, ResultCallback callback) {
        if ("thorenv".equals(methodName)) {
            Log.e("EnvConfigChannel","normal");
            rawParams.put("result", "normal");
            callback.onResult(rawParams);
        } else {
            rawParams.put("result", null);
            callback.onResult(rawParams);
        }
    }

}
