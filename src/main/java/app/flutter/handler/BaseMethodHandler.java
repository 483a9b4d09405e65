/*
 * Base for Flutter method-channel handlers: the constructor creates a MethodChannel on the given
 * messenger and sends every incoming call to handleCall. Each call's argument map is expected to
 * carry a "method" name and an optional "params" value. These are unpacked into shared fields
 * before handleCall runs, so subclasses read methodName and params, listParams or rawParams from
 * those fields. Replies go back through ResultCallback as result.success.
 */
package app.flutter.handler;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.flutter.channel2.ChannelHandler;
import app.flutter.reflect.ReflectHelper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public abstract class BaseMethodHandler {

    public ChannelHandler handler;
    public Map<String,Object> params;
    public ArrayList<Object> listParams;
    public Object rawParams;
    public String methodName;
    public BinaryMessenger messenger;
    public MethodChannel channel;
    public Gson gson;

    public BaseMethodHandler(BinaryMessenger messenger, String channelName){
        this.messenger = messenger;
        gson = new Gson();
        channel = new MethodChannel(messenger, channelName);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
                Map<String,Object> arguments =(Map<String, Object>) call.arguments;
                methodName = (String) arguments.get("method");
                Object params = arguments.get("params");
                BaseMethodHandler.this.params = null;
                listParams = null;
                rawParams = null;
                // The fields are cleared for each call and only set when params is present.
                if (params!=null){

                    // A Map fills params and a List fills listParams; any other type sets only
                    // rawParams, which holds the value in every non-null case.
                    if (params instanceof Map){
                        BaseMethodHandler.this.params = (Map<String, Object>) params;
                    }else if(params instanceof List){
                        listParams =(ArrayList)params;
                    }
                    rawParams = params;
                }
                Log.i("zl",methodName+"======params:="+BaseMethodHandler.this.params);

                try {
                    // handleCall receives the whole arguments map, including "method", not just
                    // the params value.
                    handleCall(arguments, new ResultCallback() {
                        @Override
                        public void onResult(Map<String, Object> response) {
                            result.success(response);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    result.success(arguments);
                }
            }
        });
    }

    /**
     * 将对象通过Gson转成Map
     */
    public Map toMap(Object result) {
        // Serializes with Gson and converts the JSON back through ReflectHelper.jsonToMap, so only
        // fields Gson writes can appear in the map.
        return ReflectHelper.jsonToMap(gson.toJson(result));
    }

    public void setHandler(ChannelHandler handler) {
        this.handler = handler;
    }

    public interface ResultCallback{
        void onResult(Map<String, Object> response);
    }
    /**
     * Implementations should reply through resultCallback once per call, since a Flutter
     * MethodChannel.Result accepts a single reply.
     */
    public abstract void handleCall(Map<String, Object> params,
                                    ResultCallback resultCallback);
}
