/*
 * Base Rx observer that runs each terminal event through overridable hooks and then tears itself
 * down. Subclasses override the ...Ext hooks and onFinished, while the Observer methods stay final
 * so the disposal order is fixed. Errors are passed to an ExceptionHandler, with a process-wide
 * list of ServerException entries placed first so they are checked before others. When
 * FeatureFlags.enabled is false, exceptions from the hooks are printed instead of propagated, and
 * the observer is removed from ActivityStack.
 */
package app.rx.cache;

import com.zenvotia.base.net.exception.ServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.rx.cache.error.ExceptionHandler;
import app.ui.flags.FeatureFlags;

import app.activity.ActivityStack;

public abstract class ResponseObserver<T> implements Observer<T>, Disposable {
    /**
     * Shared by every instance and changed only through the static synchronized methods below.
     */
    public static List<ServerException> COMMON_EXCAPTION_LIST;
    /**
     * Holds the upstream Disposable: null before subscription and the DISPOSED sentinel after
     * dispose.
     */
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public ExceptionHandler mExecutor;

    public ResponseObserver() {
    }

    public static synchronized void addCommonException(ServerException exception) {
        if (COMMON_EXCAPTION_LIST == null) {
            COMMON_EXCAPTION_LIST = new ArrayList<>();
        }
        COMMON_EXCAPTION_LIST.add(exception);
    }

    public static synchronized void clearCommonException() {
        if (COMMON_EXCAPTION_LIST != null) {
            COMMON_EXCAPTION_LIST.clear();
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce keeps the first Disposable; a second one is disposed and reported rather than
        // replacing it.
        EndConsumerHelper.setOnce(this.upstream, d, getClass());
        if (FeatureFlags.enabled) {
            onSubscribeExt(d);
        } else {
            try {
                onSubscribeExt(d);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            ActivityStack.getInstance().remove(this);
        }
    }

    public void onSubscribeExt(Disposable d) {
    }

    @Override
    public final void onNext(T t) {
        // A failing onNextExt is turned into an error, which disposes upstream and runs
        // onFinished.
        try {
            this.onNextExt(t);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.onError(exception);
        }
    }

    public void onNextExt(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        if (FeatureFlags.enabled) {
            onErrorExt(e);
            // destroy runs before onFinished, so upstream is already disposed and the handler
            // released by the time onFinished is called.
            destroy();
            onFinished();
        } else {
            try {
                this.onErrorExt(e);
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                destroy();
                onFinished();
            }
            ActivityStack.getInstance().remove(this);
        }
    }

    /**
     * Creates the handler lazily, puts the shared entries at its front and lets it match e against
     * them.
     */
    public void onErrorExt(Throwable e) {
        if (this.mExecutor == null) {
            this.mExecutor = new ExceptionHandler();
        }
        onServerExceptionAdd(this.mExecutor);
        this.mExecutor.handle(e);
    }

    public void onServerExceptionAdd(ExceptionHandler executor) {
        if (COMMON_EXCAPTION_LIST != null && COMMON_EXCAPTION_LIST.size() > 0) {
            // Index 0 puts the shared entries ahead of any a subclass added earlier, so they are
            // matched first.
            executor.addExceptions(COMMON_EXCAPTION_LIST, 0);
        }
    }

    public void onFinished() {
    }

    @Override
    public final void onComplete() {

        if (FeatureFlags.enabled) {
            this.onCompletedExt();
            this.destroy();
            this.onFinished();
        } else {
            try {
                this.onCompletedExt();
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                this.destroy();
                this.onFinished();
            }
            ActivityStack.getInstance().remove(this);
        }
    }

    public void onCompletedExt() {
    }

    /**
     * Nulling mExecutor after release means a later onErrorExt builds a new handler rather than
     * using the released one.
     */
    private void destroy() {
        dispose();

        if (mExecutor != null) {
            mExecutor.release();
            mExecutor = null;
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public boolean isDisposed() {
        // False before subscription, because upstream is then null and not DISPOSED.
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }
}
