/*
 * Downloads a URL with OkHttp into a timestamped file under the app's external cache directory,
 * writing it in 2 KB chunks. It reports the content length, each chunk's progress and the final
 * outcome to a DownloadListener, and posts every callback to the Android main thread. Each path
 * through the response handling ends in one onFinished call. The cancelled flag, polled after each
 * chunk, stops a running download, and download resets it to false, so setting it before the call
 * has no effect.
 */
package app.share.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.resources.util.AppUtil;
import k.q.a.cache.RouteUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 海报下载工具
 */

public class PosterDownloader {

    /**
     * onFinished receives true and the file's absolute path on success, or false and null
     * otherwise. onContentLength and onProgress receive OkHttp's contentLength, which is -1 when
     * the server does not give one.
     */
    public interface DownloadListener {
        void onFinished(boolean b,String path);

        void onContentLength(long l);

        void onProgress(long downloaded,long contentLength);
    }

    public void download(String url, final Context context, final DownloadListener listener) {
        cancelled = false;
        Request request = new Request.Builder().url(url).build();
        // A new OkHttp client is built for each download, and its Call is kept in the call field.
        call = SDOkHttp.createOkhttp().build().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(false,null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response or a missing body reports failure without creating a file.
                if (response.isSuccessful() && response.body() != null) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    File file = null;
                    try {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        // A final copy is needed because the Runnables below capture it.
                        final long finalTotal = total;
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                listener.onContentLength(finalTotal);
                            }
                        });
                        // The folder is named after the app label found from the package's
                        // labelRes. If that lookup throws, for example when labelRes is 0 and
                        // getString fails, AppUtil.getAppName is used instead.
                        String appName = AppUtil.getAppName();
                        try {
                            PackageManager packageManager =
                                    AppUtil.getAppContext().getPackageManager();
                            PackageInfo packageInfo = packageManager.getPackageInfo(AppUtil.getAppContext().getPackageName(), 0);
                            int labelRes = packageInfo.applicationInfo.labelRes;
                            appName = AppUtil.getAppContext().getResources().getString(labelRes);
                        } catch (Exception e) {
                            e.printStackTrace();
                            appName = AppUtil.getAppName();
                        }
                        File fileDir = new File(context.getExternalCacheDir(), "/" + appName);
                        fileDir.mkdirs();
                        // The file name is the current milliseconds, then '.', then whatever
                        // RouteUtils.getPageName returns for the URL.
                        file = new File(fileDir, System.currentTimeMillis() + "." + RouteUtils.getPageName(url));
                        file.deleteOnExit();
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // The cancel check follows the write, so the chunk just read is
                            // already on disk; a cancelled download reports onFinished(false)
                            // with a null path.
                            if (cancelled){
                                throw new IOException("cancelled");
                            }
                            // Copied into a final variable for the Runnable; one progress post is
                            // queued for each 2 KB chunk read.
                            final long progress = sum;
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress, finalTotal);
                                }
                            });
                        }
                        fos.flush();
                        final File finalFile = file;
                        // Success is reported only after read returns -1, with the absolute path
                        // of the written file.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFinished(true, finalFile.getAbsolutePath());
                            }
                        });
                    } catch (Exception e) {
                        // Any exception in the try block, including the cancel IOException or a
                        // failure to create the directory or file, reports false and null. The
                        // partly written file is not removed here.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFinished(false,null);
                            }
                        });
                    } finally {
                        // Both streams are closed on every path, and errors from closing are only
                        // printed.
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinished(false,null);
                        }
                    });
                }
            }
        });
    }

    /**
     * Set true to stop a running download after its current chunk; each download call resets it.
     */
    public boolean cancelled=false;

    /**
     * Holds the Call from the latest download and is replaced on each call.
     */
    public Call call;
}
