/*
 * Stand-in for the Flutter embedding's EventChannel (io.flutter.plugin.common), which no registry
 * here serves: Dart listens with a "listen" call and cancels with "cancel"; each event put into the
 * sink is sent to Dart on the same channel name.
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Events pass as copied maps rather than encoded envelopes, and the sink has no endOfStream,
 * unlike Flutter's.
 */
public final class EventChannel {

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            Map<?, ?> envelope = (Map<?, ?>) message;
            if ("listen".equals(envelope.get("method"))) {
                handler.onListen(envelope.get("args"), new EventSink() {
                    @Override
                    public void success(Object event) {
                        Map<String, Object> out = new HashMap<>();
                        out.put("event", StandardMessageCodec.copy(event));
                        messenger.send(name, out, null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        Map<String, Object> out = new HashMap<>();
                        out.put("errorCode", errorCode);
                        out.put("errorMessage", errorMessage);
                        out.put("errorDetails", StandardMessageCodec.copy(errorDetails));
                        messenger.send(name, out, null);
                    }
                });
            } else {
                // Any method other than "listen" counts as a cancel, and a sink keeps sending
                // after cancel; Flutter ignores unknown methods and drops a cancelled sink's
                // events.
                handler.onCancel(envelope.get("args"));
            }
            reply.reply(null);
        });
    }
}
