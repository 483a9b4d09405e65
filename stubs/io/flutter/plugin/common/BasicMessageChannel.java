/*
 * Stand-in for the Flutter embedding's BasicMessageChannel (io.flutter.plugin.common), which no
 * registry here serves: plain messages over a BinaryMessenger, each with an optional reply.
 */
package io.flutter.plugin.common;

/**
 * Messages pass as deep-copied objects and the codec argument is ignored, unlike Flutter, which
 * encodes each message to bytes with the given codec.
 */
public final class BasicMessageChannel<T> {

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(T message) {
        send(message, null);
    }

    @SuppressWarnings("unchecked")
    public void send(T message, final Reply<T> callback) {
        messenger.send(name, StandardMessageCodec.copy(message), reply -> {
            if (callback != null) {
                callback.reply((T) reply);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setMessageHandler(final MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage((T) message, answer -> reply.reply(StandardMessageCodec.copy(answer))));
    }
}
