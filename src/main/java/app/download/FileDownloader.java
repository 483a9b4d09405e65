/*
 * Downloads a URL to a timestamped file under the app's external files directory and, through
 * startDownload, shows the progress in a full-screen dialog before opening the finished file.
 * download enqueues an OkHttp request, streams the body to disk on OkHttp's worker thread, and
 * posts every DownloadCallback call to the Android main thread. The calls come in order: onStart
 * with the content length and a Canceler, then onProgress after each written chunk, then
 * onFinished. On a failed request or an error status, onFinished comes alone. The cancelled flag
 * is shared between the Canceler, which sets it from the UI, and the read loop, which checks it.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import app.dialog.DialogHelper;
import k.q.a.cache.FileOpener;
import k.q.a.cache.RouteUtils;
import app.resources.util.AppUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

/**
 * Holds per-download state in public fields: the context, the cancel flag, the last file name and
 * the dialog views. One instance therefore tracks one download at a time.
 */
public class FileDownloader {
    public Context context;
    public boolean cancelled = false;
    /**
     * Returns this so calls can be chained, as in new
     * FileDownloader().setContext(ctx).startDownload(url); context must be set before download
     * runs.
     */
    public FileDownloader setContext(Context context) {
        this.context = context;
        return this;
    }

    public void startDownload(String url) {
        download(url, new DownloadCallback() {
            @Override
            public void onStart(final long max, Canceler canceler) {
                dialog = new Dialog(context);
                dialog.setCanceledOnTouchOutside(false);
                // Returning false consumes no key, so Back and other keys still get the dialog's
                // default handling.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return false;
                    }
                });
                // requestFeature must come before setContentView, or Android throws.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_cache_file);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.show();
                // These views are looked up only after setContentView and show; onProgress and
                // onFinished later use the fields set here.
                loadingView = dialog.findViewById(R.id.layLog);
                progressView = dialog.findViewById(R.id.progress);
                percentText = dialog.findViewById(R.id.tv_percent);
                sizeText = dialog.findViewById(R.id.tv_size);
                cancelView = dialog.findViewById(R.id.btnCancel);
                successView = dialog.findViewById(R.id.layKnow);
                failView = dialog.findViewById(R.id.layOpenFailed);

                loadingView.setVisibility(View.VISIBLE);
                successView.setVisibility(View.GONE);
                failView.setVisibility(View.GONE);

                progressView.setValue(0);
                percentText.setText("0%");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("下载中");
                stringBuilder.append(0);
                stringBuilder.append("/");
                // Unit choice uses strict greater-than: max 3145728 gives 3.0 > 1, so
                // "下载中0/3.0MB". Max 1048576 gives exactly 1.0, so it falls to the KB branch as
                // "1024.0KB". A length of -1 (unknown) reaches the byte branch.
                if (max / 1024f / 1024f > 1) {
                    stringBuilder.append(max / 1024f / 1024f).append("MB");
                } else if (max / 1024f > 1) {
                    stringBuilder.append(max / 1024f).append("KB");
                } else {
                    stringBuilder.append(max).append("B");
                }

                sizeText.setText(stringBuilder);

                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the flag first lets the read loop stop at its next check;
                        // dismiss only hides the dialog.
                        canceler.cancel();
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onProgress(long current, long max) {
                // Multiplying by 1f avoids integer division: current 1572864 of max 3145728 gives
                // 50.0, and the label shows "50%" after the int cast.
                progressView.setValue((current * 1f / max) * 100);
                percentText.setText((int) ((current * 1f / max) * 100) + "%");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("下载中");
                // Unlike onStart, both sizes are truncated to ints here, so 1.5 MB of 3 MB reads
                // "下载中1/3MB".
                if (max / 1024f / 1024f > 1) {
                    stringBuilder.append((int) (current / 1024f / 1024f)).append("/").append((int) (max / 1024f / 1024f)).append("MB");
                } else if (max / 1024f > 1) {
                    stringBuilder.append((int) (current / 1024f)).append("/").append((int) (max / 1024f)).append("KB");
                } else {
                    stringBuilder.append(current).append("/").append(max).append("B");
                }
                sizeText.setText(stringBuilder);
            }

            @Override
            public void onFinished(final boolean success, final String path) {
                // 稍后切换结果视图，结束时打开文件并关闭对话框
                Flowable.intervalRange(0, 3, (80 - 10) / 1, 1000, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long time) throws Exception {
                                // intervalRange(0, 3, 70, 1000 ms) emits 0, 1 and 2 at about 70,
                                // 1070 and 2070 ms. The result view appears at about 1.07 s, and
                                // completion follows the last emission. The dialog check matters
                                // because onFinished can arrive without onStart having built one.
                                if (time == 1 && dialog != null) {
                                    if (success) {
                                        successView.setVisibility(View.VISIBLE);
                                        loadingView.setVisibility(View.GONE);
                                        failView.setVisibility(View.GONE);
                                    } else {
                                        successView.setVisibility(View.GONE);
                                        loadingView.setVisibility(View.GONE);
                                        failView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        })
                        .doOnComplete(new io.reactivex.functions.Action() {
                            @Override
                            public void run() throws Exception {
                                // The file is opened only on success; the dialog is dismissed
                                // either way.
                                if (success) {
                                    FileOpener.openFile(context, path);
                                }
                                if (dialog != null) dialog.dismiss();

                            }
                        })
                        .subscribe();

            }
        });
    }

    /**
     * Overwritten by each download, so it names only the most recent file.
     */
    public String fileName;
    public final void download(final String url, final DownloadCallback callback) {
        // Cleared here so a cancel from an earlier download does not stop the new one at its first
        // chunk.
        cancelled = false;
        // A waiting indicator that is shown until the response arrives and is dismissed on every
        // outcome path.
        final DialogHelper helper = DialogHelper.create(context);
        helper.show();
        Request request = new Request.Builder().url(url).build();

        // enqueue runs the request and both callbacks on an OkHttp thread, which is why every UI
        // callback below is posted with scheduleDirect.
        SDOkHttp.createOkhttp().build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (helper != null) helper.dismiss();
                        callback.onFinished(false, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A null body or an error status is reported as failure with no file created.
                if (response.isSuccessful() && response.body() != null) {
                    InputStream is = null;
                    byte[] buffer = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    File file = null;
                    long sum = 0;
                    try {
                        is = response.body().byteStream();
                        // OkHttp reports -1 here when the server sends no length.
                        final long max = response.body().contentLength();
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                if (helper != null) helper.dismiss();

                                // Posted before the read loop, so it reaches the main thread ahead
                                // of any onProgress post, which matters because onProgress uses
                                // the views onStart creates.
                                callback.onStart(max, new Canceler() {
                                    @Override
                                    public void cancel() {
                                        // call.cancel() can make a blocked read throw; the catch
                                        // then reports that as a failure.
                                        cancelled = true;
                                        call.cancel();
                                    }
                                });
                            }
                        });

                        // Prefers the label resource from the package info. If labelRes is 0 or
                        // missing, getString throws and the name falls back to
                        // AppUtil.getAppName().
                        String appName = AppUtil.getAppName();
                        try {
                            PackageManager packageManager = AppUtil.getContext().getPackageManager();
                            //得到该应用的应用信息
                            ApplicationInfo applicationInfo = packageManager.getPackageInfo(AppUtil.getContext().getPackageName(), 0).applicationInfo;
                            //得到应用名称，也就是 App Name
                            appName = AppUtil.getContext().getResources().getString(applicationInfo.labelRes);
                        } catch (Exception e) {
                            e.printStackTrace();
                            appName = AppUtil.getAppName();
                        }

                        // The leading "/" is still resolved as a child of the parent directory. If
                        // mkdirs fails, createNewFile throws below and the download ends through
                        // the catch.
                        File sdcard = new File(AppUtil.getContext().getExternalFilesDir(null), "/" + appName);
                        sdcard.mkdirs();
                        // The millisecond prefix keeps repeated downloads of the same URL from
                        // sharing a name.
                        fileName = System.currentTimeMillis() + "." + RouteUtils.getPageName(url);

                        file = new File(sdcard, fileName);
                        // Registers the file for deletion only at a normal VM shutdown; it stays
                        // on disk while the process lives.
                        file.deleteOnExit();
                        // If the file already exists this returns false, and the FileOutputStream
                        // opened next truncates it anyway.
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buffer)) != -1) {
                            // 回调进度
                            fos.write(buffer, 0, len);
                            sum += len;
                            // The check runs after the write, so the chunk read when cancel was
                            // pressed is still written. A loop left by break falls through to
                            // flush and is reported as a failure below.
                            if (cancelled) {
                                break;
                            }
                            // The anonymous Runnable needs an effectively final copy, because sum
                            // keeps changing; each post carries the total as of its own chunk.
                            final long finalSum = sum;
                            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(finalSum, max);
                                }
                            });
                        }

                        // Flushed before reporting, so the path handed to onFinished has all
                        // written bytes.
                        fos.flush();
                        final File finalFile = file;
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                if (helper != null) helper.dismiss();
                                // cancelled is read on the main thread at delivery time. A cancel
                                // after the loop ended still reports failure with a null path.
                                callback.onFinished(!cancelled, cancelled ? null : finalFile.getAbsolutePath());
                            }
                        });
                    } catch (Exception e) {
                        // Any exception from reading, file creation or writing ends in
                        // onFinished(false, null), possibly after onStart and some progress.
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                if (helper != null) helper.dismiss();
                                callback.onFinished(false, null);
                            }
                        });
                    } finally {
                        // Both streams are closed on every path; errors while closing are only
                        // logged and do not change the reported result.
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (helper != null) helper.dismiss();
                    }
                } else {
                    // Reached for a non-2xx status or a null body; no file is created and onStart
                    // is never called.
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (helper != null) helper.dismiss();
                            callback.onFinished(false, null);
                        }
                    });
                }
            }

        });
    }
    /**
     * Methods are called on the main thread in the order onStart, onProgress zero or more times,
     * then onFinished. Failure paths may call onFinished alone with a null path.
     */
    public interface DownloadCallback {
        // 开始
        void onStart(long max, Canceler canceler);

        // 进度
        void onProgress(long current, long max);

        // 完成
        void onFinished(boolean success, String path);
    }

    /**
     * Handed to onStart; calling it sets the shared cancelled flag and cancels the HTTP call.
     */
    public interface Canceler {
        void cancel();
    }

    /**
     * Created in onStart and checked for null in onFinished, since a failure before onStart leaves
     * it unset or still pointing at an earlier download's dialog.
     */
    public Dialog dialog;
    public TextView sizeText;
    public CircleProgressView progressView;
    public TextView percentText;
    public View loadingView;
    public View successView;
    public View failView;
    public TextView cancelView;
}
