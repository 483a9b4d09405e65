/*
 * Stand-in for the Flutter embedding's MethodChannel (io.flutter.plugin.common), which no registry
 * here serves: method calls over a BinaryMessenger, answered with success, error or not implemented.
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls and replies pass as copied maps, and no constructor takes a method codec, unlike Flutter,
 * which encodes both with its codec.
 */
public class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            Map<?, ?> envelope = (Map<?, ?>) message;
            // An exception the handler throws goes straight back to the sender, whereas Flutter
            // catches it and replies with an error.
            handler.onMethodCall(new MethodCall((String) envelope.get("method"), envelope.get("args")), new Result() {
                @Override
                public void success(Object result) {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("result", StandardMessageCodec.copy(result));
                    reply.reply(answer);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("errorCode", errorCode);
                    answer.put("errorMessage", errorMessage);
                    answer.put("errorDetails", StandardMessageCodec.copy(errorDetails));
                    reply.reply(answer);
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("method", method);
        envelope.put("args", StandardMessageCodec.copy(arguments));
        messenger.send(name, envelope, reply -> {
            if (callback == null) {
                return;
            }
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Map<?, ?> answer = (Map<?, ?>) reply;
            if (answer.containsKey("errorCode")) {
                callback.error((String) answer.get("errorCode"), (String) answer.get("errorMessage"), answer.get("errorDetails"));
            } else {
                callback.success(answer.get("result"));
            }
        });
    }
}
