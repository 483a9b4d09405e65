/*
 * Gives callers one shared place to reach the EventListener2 held in the listener field, which is
 * filled by the ARouter injection run in the constructor.
 */
package app.eventbus;

import app.eventbus.handler.EventListener2;

/**
 * Lazily created singleton through a holder class; the constructor has ARouter inject its fields.
 */
public class EventBusManager {


    public EventListener2 listener;


    public EventListener2 getListener() {

        return listener;
    }

    public static final class InstanceHolder{


        /**
         * Created when InstanceHolder is first used; the class-loading rules of the JVM make that
         * creation happen once even across threads.
         */
        public static final EventBusManager      instance        = new EventBusManager();

        public static EventBusManager getInstance(){

            return instance;
        }


    }

    public EventBusManager() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

    }

    public static  EventBusManager getInstance(){


        return InstanceHolder.getInstance();

    }




}
