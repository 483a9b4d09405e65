/*
 * Static relay that passes a list of key/value items to one settable listener.
 */
package cos.callback;

import java.util.List;

/*
静态回调入口，把键值列表转发给已设置的监听
 */
public class DataCallbacks {

    public interface DataListener {
        void onData(List<KeyValueItem> items);
    }

    /**
     * A single global slot: assigning it replaces any earlier listener.
     */
    public static DataListener listener;

    public static void dispatch(List<KeyValueItem> items){
        // With no listener set, the items are dropped without error.
        if (listener != null) {
            listener.onData(items);
        }
    }

    public static void clearListener(){
        listener = null;
    }

}
