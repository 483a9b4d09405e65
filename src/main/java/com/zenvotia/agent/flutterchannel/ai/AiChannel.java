package com.zenvotia.agent.flutterchannel.ai;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zenvotia.agent.web.jsinterface.FileDownloader;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;
import app.resources.util.AppUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import k.q.a.cache.ShareUtils;

/**
 * The AI video page's download channel ("aiVideo"/"download"; no file names them, so they follow
 * the class): the video ("videoUrl"), when the call names one, is downloaded and put into the
 * gallery; then the pictures shown with it ("picUrls") are saved to the gallery, as the poster batch
 * download does, and Flutter gets its answer from there (or at once when there are no pictures).
 */
public class AiChannel {

    public static void registerVideoDownload() {
        ChannelRouter.getInstance().registerHandler("aiVideo", "download", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, final FlutterReply reply) {
                // Arguments must be a map or null; anything else throws ClassCastException.
                final Map<?, ?> params = (Map<?, ?>) arguments;
                final ArrayList<String> picUrls = new ArrayList<>();
                if (params != null && params.get("picUrls") instanceof List) {
                    // Each entry is turned into text, so a null entry becomes "null".
                    for (Object url : (List<?>) params.get("picUrls")) {
                        picUrls.add(String.valueOf(url));
                    }
                }
                final String posterId = params == null ? null : (String) params.get("posterId");
                String videoUrl = params == null ? null : (String) params.get("videoUrl");
                // Without a video only the pictures are saved, and saveImages answers Flutter.
                if (videoUrl == null || videoUrl.isEmpty()) {
                    ShareUtils.saveImages(picUrls, posterId, reply);
                    return;
                }
                // The video is downloaded into the cache folder under a name taken from the
                // current time in milliseconds.
                Observable.create(new FileDownloader(null, videoUrl, AppUtil.getContext().getCacheDir(),
                                String.valueOf(System.currentTimeMillis()), "mp4"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(path -> {
                            // Code 1 with a message is a failure; 0 with null is a success.
                            if (!saveVideo(new File(path))) {
                                reply.onResult(1, "视频保存失败");
                            } else if (picUrls.isEmpty()) {
                                reply.onResult(0, null);
                            } else {
                                ShareUtils.saveImages(picUrls, posterId, reply);
                            }
                        }, error -> reply.onResult(1, String.valueOf(error.getMessage())));
            }
        });
    }

    /** Puts the downloaded video into the gallery's movies; false when the gallery does not take it. */
    private static boolean saveVideo(File video) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // RELATIVE_PATH exists only from Android 10 (Q); on older systems no folder is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        ContentResolver resolver = AppUtil.getContext().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // insert gives null when the gallery refuses the entry.
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(video.toPath(), out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The cache copy is deleted in every case, so a failed save cannot be retried from it.
            video.delete();
        }
    }
}
