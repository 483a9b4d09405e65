package com.zenvotia.agent.flutterchannel;

import android.os.Environment;

import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import app.resources.util.AppUtil;
import io.flutter.plugin.common.BinaryMessenger;
import k.q.a.cache.FileOpener;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app update channel ("sd-update"; no file names it, so it follows the class): "update" with a
 * package "url" downloads the package and opens it in the system installer, then answers with the
 * file's "path", or "error" when the download fails.
 */
public class UpdateChannel extends BaseMethodHandler {

    public UpdateChannel(BinaryMessenger messenger) {
        super(messenger, "sd-update");
    }

    @Override
    public void handleCall(final Map<String, Object> map, final ResultCallback callback) {
        if (!"update".equals(methodName) || params == null) {
            map.put("result", false);
            callback.onResult(map);
            return;
        }
        final String url = (String) params.get("url");
        AppUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                File dir = AppUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                final File apk = new File(dir == null ? AppUtil.getContext().getFilesDir() : dir, "update.apk");
                try (Response response = SDOkHttp.createOkhttp().build().newCall(new Request.Builder().url(url).build()).execute();
                     InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    map.put("result", apk.getAbsolutePath());
                } catch (Exception e) {
                    map.put("error", String.valueOf(e.getMessage()));
                }
                AppUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!map.containsKey("error")) {
                            FileOpener.openFile(AppUtil.getContext(), apk.getAbsolutePath());
                        }
                        callback.onResult(map);
                    }
                });
            }
        });
    }
}
