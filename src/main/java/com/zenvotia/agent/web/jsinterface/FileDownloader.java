/*
 * Adapts a single HTTP download into an Rx source. When subscribed, it enqueues an OkHttp call for
 * the URL, and DownloadCallback writes the body under dir as fileName.fileType.
 */
package com.zenvotia.agent.web.jsinterface;

import java.io.File;

import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import okhttp3.Request;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileDownloader implements ObservableOnSubscribe<String> {

    public final String url;
    public final File dir;
    public final String fileName;
    public final String fileType;

    public FileDownloader(BaiBaoJsInterface bridge, String url, File dir, String fileName, String fileType) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // enqueue returns at once; the result reaches the emitter later from OkHttp's callback
        // thread, and each subscription starts a new download.
        final Request request = new Request.Builder().url(url).build();
        SDOkHttp.createOkhttp()
            .build()
            .newCall(request)
            .enqueue(new DownloadCallback(this, emitter));
    }
}
