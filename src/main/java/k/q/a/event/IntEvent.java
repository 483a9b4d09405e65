package k.q.a.event;

/**
 * Its postCode posts a boxed Integer, not an IntEvent.
 */
public abstract class IntEvent {

    public abstract int getCode();

    public static void postCode(int code) {
        // Subscribers must listen for Integer.
        x.b.a.c.c().k(code);
    }


}
