/*
 * Abstract view side of the presenter pattern: a Host that is initialised with a context and
 * attaches and detaches a presenter of type P.
 */
package app.ui.presenter;

import android.content.Context;

public abstract  class PresenterHost<P extends Presenter> implements Host {

    public abstract P getPresenter();

    public abstract void init(Context context);

    public abstract void attachPresenter(P presenter);

    public abstract void detachPresenter();
}
