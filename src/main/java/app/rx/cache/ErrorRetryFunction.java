/*
 * Retry-when handler that never retries: every error notification is mapped straight back into an
 * error, so the upstream ends with that same throwable.
 */
package app.rx.cache;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * No need retry when error
 */
public class ErrorRetryFunction implements Function<Observable<? extends Throwable>, Observable<?>> {
    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        return observable.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) {
                // Returning an error rather than an item stops any resubscription.
                return Observable.error(throwable);
            }
        });
    }
}
