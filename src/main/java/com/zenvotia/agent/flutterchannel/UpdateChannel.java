/*
 * Runs one app-update download per "update" call. handleCall checks the call on the caller's
 * thread, builds one OkHttp call and the dialog, then hands the blocking download to
 * TaskExecutor's worker. The worker writes the package and posts percentages to the UI thread
 * through showProgress. It ends by posting one runnable that dismisses the dialog, opens the file
 * and answers. The Call is shared with the dialog's cancel button, and the result map is filled on
 * the worker and read on the UI thread, so the answer is sent only after the download has ended.
 */
package com.zenvotia.agent.flutterchannel;

import android.os.Environment;
import android.view.View;

import com.zenvotia.agent.update.UpdateDialog;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import app.resources.util.AppUtil;
import app.worker.TaskExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import k.q.a.cache.FileOpener;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app update channel ("sd-update"; no file names it, so it follows the class): "update" with a
 * package "url" and its "version" shows the update dialog on the current page, downloads the package
 * on the app's task pool while the dialog shows the progress, then closes the dialog, opens the package in
 * the system installer and answers with the file's "path"; a failed or cancelled download answers
 * "error".
 */
public class UpdateChannel extends BaseMethodHandler {

    public UpdateChannel(BinaryMessenger messenger) {
        super(messenger, "sd-update");
    }

    @Override
    public void handleCall(final Map<String, Object> map, final ResultCallback callback) {
        // Any other method name, or a call without parameters, is answered at once with result
        // false, and no dialog is shown.
        if (!"update".equals(methodName) || params == null) {
            map.put("result", false);
            callback.onResult(map);
            return;
        }
        // One Call object is created before the dialog, so the cancel button and the worker both
        // refer to the same request.
        final Call call = SDOkHttp.createOkhttp().build().newCall(new Request.Builder().url((String) params.get("url")).build());
        final UpdateDialog dialog = new UpdateDialog(AppManager.currentActivity(), String.valueOf(params.get("version")));
        dialog.show();
        dialog.getCancelTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling makes the blocking execute or read on the worker throw, which lands
                // in the catch below and answers with "error".
                call.cancel();
            }
        });
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File dir = AppUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // getExternalFilesDir returns null when shared storage is not available, and the
                // package then goes to internal storage; the fixed name means each update
                // overwrites the previous file.
                final File apk = new File(dir == null ? AppUtil.getContext().getFilesDir() : dir, "update.apk");
                try (Response response = call.execute();
                     InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // The percent is computed in long arithmetic, e.g. 5,000,000 of
                            // 20,000,000 bytes gives 5,000,000 * 100 / 20,000,000 = 25; it is
                            // skipped when the server sends no length (-1).
                            showProgress(dialog, (int) (done * 100 / total));
                        }
                    }
                    map.put("result", apk.getAbsolutePath());
                } catch (Exception e) {
                    // Any failure, including the non-success status thrown above, stores its
                    // message under "error", and "result" is not set.
                    map.put("error", String.valueOf(e.getMessage()));
                }
                AppUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        if (!map.containsKey("error")) {
                            FileOpener.openFile(AppUtil.getContext(), apk.getAbsolutePath());
                        }
                        callback.onResult(map);
                    }
                });
            }
        });
    }

    /**
     * Each call posts one UI update, so progress is posted once per chunk read, not once per
     * percent.
     */
    private static void showProgress(final UpdateDialog dialog, final int percent) {
        AppUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.getProgressBar().setProgress(percent);
                dialog.getPercentTv().setText(percent + "%");
            }
        });
    }
}
