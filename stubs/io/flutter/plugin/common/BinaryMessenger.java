/*
 * Stand-in for the Flutter embedding's BinaryMessenger (io.flutter.plugin.common), which no registry
 * here serves: one end of the channel link between the app and Dart. A message sent on a channel
 * name reaches the handler that the other end registered for that name, and the reply comes back.
 * Messages are objects as the standard codec carries them, not encoded bytes.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    /** Sends to the other end's handler for channel; with no handler there, the reply is null. */
    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
