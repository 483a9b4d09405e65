package app.eventbus;

import app.eventbus.handler.EventListener2;

/**
 * Lazily created singleton through a holder class; the constructor registers the instance with
 * k.b.a.a.c.a.c().
 */
public class EventBusManager {


    public EventListener2 listener;


    public EventListener2 getListener() {

        return listener;
    }

    public static final class InstanceHolder{


        public static final EventBusManager      instance        = new EventBusManager();

        public static EventBusManager getInstance(){

            return instance;
        }


    }

    public EventBusManager() {
        k.b.a.a.c.a.c().d(this);

    }

    public static  EventBusManager getInstance(){


        return InstanceHolder.getInstance();

    }




}
