/*
 * Saves a successful OkHttp response body to a new timestamped subdirectory of the downloader's
 * directory and reports the saved file's absolute path, or an error, through the Rx emitter. Each
 * download gets its own directory, so two downloads of the same name do not overwrite each other.
 */
package com.zenvotia.agent.web.jsinterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import io.reactivex.ObservableEmitter;

public class DownloadCallback implements Callback {
    private final FileDownloader downloader;
    private final ObservableEmitter<String> emitter;

    public DownloadCallback(FileDownloader downloader, ObservableEmitter<String> emitter) {
        this.downloader = downloader;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        emitter.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            InputStream is = null;
            byte[] buf = new byte[2048];
            int len;
            FileOutputStream fos = null;

            // 每次下载存放在以当前时间戳命名的子目录中
            File timeDir = new File(downloader.dir, String.valueOf(System.currentTimeMillis()));
            timeDir.mkdirs();
            final File file = new File(timeDir, downloader.fileName + "." + downloader.fileType);
            // Rejects names that resolve outside the timestamp directory, such as one containing
            // "../", before any file is created.
            if (!file.getCanonicalPath().startsWith(timeDir.getCanonicalPath() + File.separator)) {
                emitter.onError(new IOException("Invalid file name"));
                return;
            }
            file.createNewFile();
            try {
                is = response.body().byteStream();
                fos = new FileOutputStream(file);
                // Copies in 2048-byte chunks until read returns -1 at end of stream.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
                return;
            } finally {
                try {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached only after a full copy; on a copy error the early return skips this, so one
            // call emits either a path or an error.
            emitter.onNext(file.getAbsolutePath());
        } else {
            // A non-2xx response yields an error with no message, so subscribers cannot tell the
            // status code.
            emitter.onError(new Exception());
        }
    }
}
