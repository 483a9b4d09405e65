/*
 * Routes calls both ways between Flutter and native code through one process-wide router that
 * holds two channels. Flutter calls native handlers over the send method channel, and each call is
 * looked up by its module and method. Native code calls Flutter through callFlutter on the receive
 * message channel. Handlers may be registered before or after the engine attaches, and whichever
 * happens second installs the single method-call listener. Detach drops the channels but keeps the
 * handler table.
 */
package app.hybrid.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

public class ChannelRouter {

    public FlutterPlugin.FlutterPluginBinding pluginBinding;
    public BinaryMessenger messenger;
    public BasicMessageChannel<Object> receiveChannel;
    public MethodChannel sendChannel;
    /**
     * Maps module name to method name to handler. Registering the same module and method again
     * overwrites the earlier handler, and detach leaves this table as it is.
     */
    public Map<String, Map<String, FlutterCallHandler>> handlers = new HashMap<>();
    public static ChannelRouter instance;

    public static ChannelRouter getInstance() {
        if (instance == null) {
            synchronized (ChannelRouter.class) {
                if (instance == null) {
                    instance = new ChannelRouter();
                }
            }
        }
        return instance;
    }

    /**
     * While a binding is held, only the first one is kept, so a second plugin attaching reuses the
     * existing messenger and channels. After detach, the next binding replaces it.
     */
    public void attachToEngine(final FlutterPlugin.FlutterPluginBinding pluginBinding) {
        if (this.pluginBinding == null) {
            this.pluginBinding = pluginBinding;
            this.messenger = this.pluginBinding.getBinaryMessenger();
        }
        initChannels(messenger);
    }

    public void initChannels(BinaryMessenger messenger) {
        if (this.messenger == null) {
            this.messenger = messenger;
        }
        if (receiveChannel == null) {
            receiveChannel = new BasicMessageChannel<>(this.messenger, "sd_hybrid_channel_receive", StandardMessageCodec.INSTANCE);
        }
        if (sendChannel == null) {
            sendChannel = new MethodChannel(this.messenger, "sd_hybrid_channel_send");
        }
        // Handlers registered before the engine was attached start listening now.
        if (!handlers.isEmpty()) {
            ensureListening();
        }
    }

    public void registerHandler(String module, String method, FlutterCallHandler handler) {
        Map<String, FlutterCallHandler> methodHandlers = handlers.get(module);
        if (methodHandlers == null) {
            methodHandlers = new HashMap<>();
            handlers.put(module, methodHandlers);
        }
        methodHandlers.put(method, handler);
        // Before the engine is attached, sendChannel is null and this returns without listening;
        // initChannels installs the listener once the channels exist.
        ensureListening();
    }

    /**
     * Makes ensureListening install the listener only once per set of channels. Detach resets it,
     * so the listener is installed again on re-attach.
     */
    public boolean handlerRegistered = false;

    public final void ensureListening() {
        if (handlerRegistered || sendChannel == null) {
            return;
        }
        handlerRegistered = true;
        // Calls without a registered module/method handler are answered with notImplemented
        sendChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // The arguments must be a map holding module, method and params, and this same map
                // is sent back as the reply.
                final Map arguments = (Map) call.arguments;
                try {
                    String module = (String) arguments.get("module");
                    String method = (String) arguments.get("method");
                    Object params = arguments.get("params");
                    if (handlers.containsKey(module) && handlers.get(module).containsKey(method)) {
                        FlutterCallHandler handler = handlers.get(module).get(method);
                        handler.fromFlutterData(params, new FlutterReply() {
                            @Override
                            public void onResult(int error, Object data) {
                                Map map = new HashMap();
                                map.put("error", error);
                                map.put("data", data);
                                // Example: arguments {module: "login", method: "check", params: p}
                                // followed by onResult(0, "ok") are answered with that map plus
                                // result {error: 0, data: "ok"}.
                                arguments.put("result", map);
                                result.success(arguments);
                            }
                        });
                    } else {
                        result.notImplemented();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here, such as null arguments or a non-string module, is
                    // answered with success and the arguments unchanged, with no result entry.
                    result.success(arguments);
                }
            }
        });
    }

    @Deprecated
    public void registerHandlerCompat(String module, String method, FlutterCallHandler handler) {
        this.registerHandler(module, method, handler);
    }

    /**
     * If the receive channel is not set up, before attach or after detach, nothing is sent and
     * reply is never called.
     */
    public void callFlutter(final String module, final String method, Object params, final FlutterReply reply) {
        if (receiveChannel != null) {
            Map map = new HashMap<>();
            // Each outgoing message carries a fresh random id and from set to 1. Result starts as
            // null for Flutter to fill in.
            map.put("id", UUID.randomUUID().toString());
            map.put("module", module);
            map.put("method", method);
            map.put("from", 1);
            map.put("params", params);
            map.put("result", null);
            receiveChannel.send(map, new BasicMessageChannel.Reply<Object>() {
                @Override
                public void reply(Object message) {
                    Map resultMap = (Map) message;
                    if (resultMap == null) {
                        return;
                    }
                    String module_ = (String) resultMap.get("module");
                    String method_ = (String) resultMap.get("method");
                    // reply runs only when Flutter's answer repeats the same module and method and
                    // contains a result map. Otherwise the answer is dropped silently.
                    if (module.equals(module_) && method.equals(method_)) {
                        Map result = (Map) resultMap.get("result");
                        if (result == null) {
                            return;
                        }
                        // error must arrive as an integer, because it is unboxed into an int here.
                        int error = (Integer) result.get("error");
                        Object data = result.get("data");
                        reply.onResult(error, data);
                    }
                }
            });
        }
    }

    @Deprecated
    public void removeHandlerCompat(String module, String method) {
        this.removeHandler(module, method);
    }

    /**
     * Clearing pluginBinding lets the next attachToEngine take a new binding. Handlers stay
     * registered and start listening again once the channels are rebuilt.
     */
    public void detach() {
        pluginBinding = null;
        messenger = null;
        if (receiveChannel != null) {
            receiveChannel.setMessageHandler(null);
            receiveChannel = null;
        }
        if (sendChannel != null) {
            sendChannel.setMethodCallHandler(null);
            sendChannel = null;
        }
        handlerRegistered = false;
    }

    public void removeHandler(String module, String method) {
        // Only the method entry is removed; the module's inner map stays, even when it becomes
        // empty.
        if (handlers.containsKey(module) && handlers.get(module).containsKey(method)) {
            handlers.get(module).remove(method);
        }
    }

}
