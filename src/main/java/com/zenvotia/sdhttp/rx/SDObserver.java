/*
 * Base observer that keeps its upstream Disposable in itself as an AtomicReference and forwards
 * events to onSDNext and onSDError. Once onComplete or onError runs, the reference becomes
 * DISPOSED, so later events are dropped and a late error goes to RxJavaPlugins instead. An
 * exception thrown by onSDNext disposes the upstream and is rerouted through onError.
 */
package com.zenvotia.sdhttp.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SDObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    public static final long serialVersionUID = -7251123623727029452L;

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onSDError(e);
            } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // The original error and the handler's own failure are reported together to
                    // the global RxJava handler.
                    RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            RxJavaPlugins.onError(e);
        }

    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onSDNext(t);
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                get().dispose();
                onError(throwable);
            }
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce rejects a second subscription: it disposes the new Disposable and reports an
        // error through RxJavaPlugins.
        DisposableHelper.setOnce(this, d);
    }

    public abstract void onSDError(Throwable throwable);

    public abstract void onSDNext(T t);

    public boolean hasCustomOnError() {
        return true;
    }

}
