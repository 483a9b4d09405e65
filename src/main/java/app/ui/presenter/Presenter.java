/*
 * Abstract presenter that is attached to a Host and later detached.
 */
package app.ui.presenter;

/**
 * MVP基类Presenter（业务逻辑层）
 */
public abstract  class  Presenter {


    public abstract void attach(Host host);

    public abstract void detach();



}
