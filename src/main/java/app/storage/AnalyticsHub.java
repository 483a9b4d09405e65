/*
 * Exposes a key-value store and a byte store to Flutter through three handlers, read, save and
 * delete, registered under the data route of ChannelRouter. Every call carries a map whose integer
 * type picks the backend: 1 goes to MmkvStorage, 2 to BytesStorage, and any other value gets code
 * -1. init must run before any handler fires, because the handlers use the two store fields it
 * fills. The plugin calls init and then registerHandlers on attach.
 */
package app.storage;

import android.content.Context;

import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class AnalyticsHub {

    /**
     * Route and method names that Flutter must use; unregisterHandlers removes the same three.
     */
    public static String DATA_CHANNEL = "data";
    public static String SAVE_METHOD = "save";
    public static String READ_METHOD = "read";
    public static String DELETE_METHOD = "delete";

    /**
     * Values of the type argument that select the backend.
     */
    public static int TYPE_MMKV = 1;
    public static int TYPE_BYTES = 2;

    public static AnalyticsHub instance;
    public BytesStorage bytesStore;
    public MmkvStorage mmkvStore;

    public static AnalyticsHub getInstance() {
        if (instance == null) {
            synchronized (AnalyticsHub.class) {
                if (instance == null) {
                    instance = new AnalyticsHub();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null until init has run.
     */
    public MmkvStorage getMmkvStore() {
        return mmkvStore;
    }

    /**
     * Creates both stores; calling it again replaces them with new instances.
     */
    public void init(Context context) {
        bytesStore = new BytesStorage(context);
        mmkvStore = new MmkvStorage(context);
    }

    public void registerHandlers() {
        ChannelRouter.getInstance().registerHandler(DATA_CHANNEL, READ_METHOD, new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                Map paramsMap = (Map) arguments;

                if (null != paramsMap) {
                    // type is unboxed from Integer, so the map must hold it as an int; a missing
                    // type throws NullPointerException.
                    int type = (Integer) paramsMap.get("type");
                    String key = (String) paramsMap.get("key");
                    String dataType = (String) paramsMap.get("dataType");
                    // For the key-value store, data is the default returned when the key is
                    // absent, and dataType picks the decoder; the byte store ignores both.
                    Object defValue = paramsMap.get("data");
                    if (TYPE_MMKV == type) {
                        reply.onResult(0, mmkvStore.getValue(key, dataType, defValue));
                    } else if (TYPE_BYTES == type) {
                        reply.onResult(0, bytesStore.getBytes(key));
                    } else {
                        reply.onResult(-1, "type 参数错误");
                    }
                } else {
                    reply.onResult(-1, "参数为空");
                }
            }
        });

        ChannelRouter.getInstance().registerHandler(DATA_CHANNEL, SAVE_METHOD, new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                Map paramsMap = (Map) arguments;

                if (null != paramsMap) {
                    int type = (Integer) paramsMap.get("type");
                    String key = (String) paramsMap.get("key");
                    String dataType = (String) paramsMap.get("dataType");
                    // data is the value to store: for type 2 it must be a byte array, and for type
                    // 1 its class must match dataType.
                    Object data = paramsMap.get("data");
                    if (TYPE_MMKV == type) {
                        // The reply carries the store's boolean result, which is false for an
                        // unknown dataType.
                        reply.onResult(0, mmkvStore.putValue(key, dataType, data));
                    } else if (TYPE_BYTES == type) {
                        reply.onResult(0, bytesStore.putBytes(key, (byte[]) data));
                    } else {
                        reply.onResult(-1, "type 参数错误");
                    }
                } else {
                    reply.onResult(-1, "参数为空");
                }
            }
        });

        ChannelRouter.getInstance().registerHandler(DATA_CHANNEL, DELETE_METHOD, new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                Map paramsMap = (Map) arguments;

                if (null != paramsMap) {
                    int type = (Integer) paramsMap.get("type");
                    String key = (String) paramsMap.get("key");
                    // Delete replies true whenever the type is valid, without using the removal
                    // result.
                    if (TYPE_MMKV == type) {
                        mmkvStore.removeKey(key);
                        reply.onResult(0, true);
                    } else if (TYPE_BYTES == type) {
                        bytesStore.removeBytes(key);
                        reply.onResult(0, true);
                    } else {
                        // An unknown type or a null map gets -1 with false.
                        reply.onResult(-1, false);
                    }
                } else {
                    reply.onResult(-1, false);
                }
            }
        });
    }

    public void unregisterHandlers() {
        ChannelRouter.getInstance().removeHandlerCompat(DATA_CHANNEL, SAVE_METHOD);
        ChannelRouter.getInstance().removeHandlerCompat(DATA_CHANNEL, READ_METHOD);
        ChannelRouter.getInstance().removeHandlerCompat(DATA_CHANNEL, DELETE_METHOD);
    }

}
