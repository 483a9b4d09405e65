/*
 * Supplies a transformer that subscribes the upstream on the RxJava io scheduler and delivers
 * emissions on the Android main thread, for use with compose().
 */
package com.zenvotia.sdhttp.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    public static <T> ObservableTransformer<T, T> schedulersIoAndMain() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
