package app.eventbus.handler;

import k.b.a.a.b.e.b;

/**
 * Single-method listener receiving events as plain strings.
 */
public interface EventListener2 extends b {

     void onEvent(String event);

}
