package app.resources.util;

import app.rx.cache.ErrorRetryFunction;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers that subscribe on the io scheduler and observe on the main thread.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        // Subscription and upstream work run on the io pool, and everything downstream is
        // delivered on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Errors are not retried. */
    public static ErrorRetryFunction defaultRetry() {
        // A new instance is returned on every call, so no retry state is shared between streams.
        return new ErrorRetryFunction();
    }
}
