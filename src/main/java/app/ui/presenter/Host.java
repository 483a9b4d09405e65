package app.ui.presenter;

/**
 * Presenter所绑定的View层标记接口
 */
public interface Host {

}
