/*
 * Keeps Rx Disposables by string key in one process-wide ConcurrentHashMap and disposes them by
 * exact key or by substring match. dispose cancels a live Disposable, then drops its entry through
 * removeKey. disposeMatching applies dispose to every key containing the given text;
 * ActivityStack.removeActivity calls it with an activity's class name.
 */
package app.rxcache;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.util2.EmptyUtils;
import io.reactivex.disposables.Disposable;

public class DisposableCache {

    public static volatile DisposableCache instance;
    public Map<String, Disposable> disposables;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public DisposableCache() {
        this.disposables = new ConcurrentHashMap<>();
    }

    public static DisposableCache getInstance() {
        if (instance == null) {
            synchronized (DisposableCache.class) {
                if (instance == null) {
                    instance = new DisposableCache();
                }
            }
        }
        return instance;
    }

    /**
     * An empty key or an unknown key does nothing. An entry that is already disposed is still
     * removed from the map.
     */
    public void dispose(String key) {

        //空检测
        if(EmptyUtils.isMapEmpty(disposables)){

            return;

        }

        if(TextUtils.isEmpty(key)){


            return;
        }

        Disposable disposable = disposables.get(key);

        if(disposable == null){

            return;
        }

        if(!disposable.isDisposed()){

            disposable.dispose();
        }

        removeKey(key);
    }

    public void disposeMatching(String key) {

        if(EmptyUtils.isMapEmpty(disposables)){

            return;

        }

        Set<String> keys = disposables.keySet();

        // ConcurrentHashMap key views are weakly consistent, so dispose removing entries during
        // this loop does not throw. Matching is by substring: "MainActivity" matches both
        // "MainActivity:list" and "OtherMainActivity".
        for (String curKey:keys) {

            if(TextUtils.isEmpty(curKey)){

                continue;
            }

            if(curKey.contains(key)){

                dispose(curKey);

            }

        }

    }



    public void removeKey(String key) {


        //空检测
        if(EmptyUtils.isMapEmpty(disposables)){

            return;
        }


        Set<String> keys = disposables.keySet();

        Iterator<String> iterator =keys.iterator();

        while(iterator.hasNext()){

            String curKey = iterator.next();

            if(TextUtils.equals(curKey,key)){


                // Removing through the key set's iterator deletes the whole entry from the map.
                iterator.remove();

            }
        }

    }
}
