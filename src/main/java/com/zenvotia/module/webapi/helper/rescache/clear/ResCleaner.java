/*
 * Trims a cache directory whose path is given at construction. forceClean calls delete on each
 * entry in the directory at once. watchRes waits five seconds on the computation scheduler, then
 * deletes the oldest entries by last-modified time until FILE_MAX remain, but only when there are
 * more than FILE_MAX. Both methods do nothing when path is null. Errors inside the timed task
 * reach an empty error consumer and are dropped.
 */
package com.zenvotia.module.webapi.helper.rescache.clear;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ResCleaner {


    public static final String TAG = "ResCleaner";

    public String path;
    //缓存清理阀值
    public static final int FILE_MAX = 500;

    public ResCleaner(String path) {
        this.path = path;
    }

    public void forceClean(){
        if(path == null){
            return;
        }
        File file = new File(path);
        if(file.exists()){
            File[] willDelFiles = file.listFiles();
            // File.delete is not recursive, so a subdirectory that still holds files stays in
            // place.
            for (File fd : willDelFiles) {
                fd.delete();
            }
        }
    }


    @SuppressLint("CheckResult")
    public void watchRes() {

        if(path == null){
            return;
        }
        // The check runs once, five seconds later on a background thread, and does not repeat. The
        // returned Disposable is discarded, which is what the CheckResult suppression covers.
        Observable.timer(5, TimeUnit.SECONDS, Schedulers.computation())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        File file = new File(path);
                        if(file.exists()){

                            File[] files = file.listFiles();
                            if(files.length > FILE_MAX){

                                // Sorting by lastModified in ascending order puts the oldest files
                                // first. The comparator maps the long difference to -1, 0 or 1
                                // instead of casting it to int, so large time gaps cannot
                                // overflow.
                                Arrays.sort(files, new Comparator<File>() {
                                    @Override
                                    public int compare(File o1, File o2) {
                                        long l = o1.lastModified() - o2.lastModified();
                                        if (l > 0) {
                                            return 1;
                                        } else if (l == 0) {
                                            return 0;
                                        } else {
                                            return -1;
                                        }
                                    }
                                });

                                // Deletes the first files.length - FILE_MAX entries, which are the
                                // oldest; with 503 files, indices 0 to 2 are removed.
                                for(int i = 0 ; i < files.length - FILE_MAX ; i ++){
                                    File f = files[i];
                                    f.delete();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // This empty handler gives RxJava an error path, so a failure in the task is
                    // ignored rather than sent to the global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }
}
