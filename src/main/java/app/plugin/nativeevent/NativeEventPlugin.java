/*
 * Registers the "sd-native2flutter" method channel plus an event channel,
 * "sd-event_native2flutter", whose sink is kept so native code can push events to Flutter.
 */
package app.plugin.nativeevent;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class NativeEventPlugin extends BaseMethodHandler {
    public EventChannel channel2;
    public EventChannel.EventSink callback;

    public NativeEventPlugin(BinaryMessenger messenger) {
        super(messenger, "sd-native2flutter");
        channel2 = new EventChannel(messenger, "sd-event_native2flutter");
        channel2.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                // Keeps the sink from the latest listen; onCancel does not clear it, so the field
                // keeps the last sink after Flutter stops listening.
                callback = events;
            }

            @Override
            public void onCancel(Object arguments) {

            }
        });
    }

    /**
     * Method calls on this channel get no reply, because resultCallback is never invoked.
     */
    @Override
    public void handleCall(Map<String, Object> map, ResultCallback resultCallback) {

    }

}
