/*
 * Stand-in for the Flutter embedding's DartExecutor (io.flutter.embedding.engine.dart), which no
 * registry here serves: the app's end of the channel link. getDartMessenger() is the Dart end, where
 * a test speaks as the Dart code would; what one end sends reaches the other end's handlers. As on
 * the host, a message takes one reply: a second one throws.
 */
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private DartExecutor peer;

    public DartExecutor() {
        peer = new DartExecutor(this);
    }

    private DartExecutor(DartExecutor appEnd) {
        peer = appEnd;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** The Dart end of the link. */
    public BinaryMessenger getDartMessenger() {
        return peer;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryMessageHandler handler = peer.handlers.get(channel);
        AtomicBoolean replied = new AtomicBoolean();
        BinaryReply reply = answer -> {
            if (replied.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            if (callback != null) {
                callback.reply(answer);
            }
        };
        if (handler == null) {
            reply.reply(null);
        } else {
            // Here the handler runs, and may reply, before send returns; in Flutter Dart answers
            // later, asynchronously.
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
