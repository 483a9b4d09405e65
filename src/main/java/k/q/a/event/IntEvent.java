package k.q.a.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Its postCode posts an IntEvent carrying the code, which IntEvent subscribers receive.
 */
public abstract class IntEvent {

    public abstract int getCode();

    public static void postCode(final int code) {
        EventBus.getDefault().post(new IntEvent() {
            @Override
            public int getCode() {
                return code;
            }
        });
    }


}
