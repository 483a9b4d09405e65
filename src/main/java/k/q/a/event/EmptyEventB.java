/*
 * Event with no fields; only its type can distinguish it.
 */
package k.q.a.event;

public class EmptyEventB {
}
