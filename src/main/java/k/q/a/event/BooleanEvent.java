/*
 * Abstract event whose subclasses supply a single enabled flag.
 */
package k.q.a.event;

public abstract class BooleanEvent {

    public abstract boolean isEnabled();
}
