/*
 * Lets callers take one photo or pick several images and receive a list of TImage asynchronously.
 * takePhoto needs camera and then storage permission, while pickImages needs storage only. Each
 * denial shows a toast and leaves the callback uncalled. After permission is granted, the callback
 * is stored under an id, the shared receiver is registered once, and MediaResultActivity is
 * started. All state sits in the process-wide singleton: the pending-callback map and the
 * receiverRegistered flag.
 */
package com.fendetor.flutterbase.flutter.util.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.ArrayMap;

import com.jph.takephoto.model.TImage;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.module.common.permission.PermissionHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import app.resources.ToastUtil;

/**
 * Starts MediaResultActivity to take or pick images. The result comes back as a "com.zenvotia.image"
 * broadcast and is matched to the caller's callback by a random id.
 */
public class MediaHelper {

    /**
     * Created lazily by getInstance with double-checked locking. The pending callbacks and the
     * receiver flag belong to this one object.
     */
    public static MediaHelper instance;

    /**
     * Nothing here resets it, so the receiver is registered at most once per instance.
     */
    public boolean receiverRegistered;
    /**
     * Keys are UUID strings from putCallback, and an entry is removed when its broadcast arrives.
     * If MediaResultActivity finishes without broadcasting, the entry stays in the map.
     */
    public ArrayMap<String, ImageCallback> pendingCallbacks = new ArrayMap<>();

    public MediaHelper() {
        // 额外创建的映射未被使用
        new ArrayMap<>();
    }

    public static MediaHelper getInstance() {
        if (instance == null) {
            synchronized (MediaHelper.class) {
                if (instance == null) {
                    instance = new MediaHelper();
                }
            }
        }
        return instance;
    }

    public interface ImageCallback {
        void onImagesResult(ArrayList<TImage> listImages);
    }

    public final String putCallback(ImageCallback callback) {
        // A null callback gets no entry and an empty id. MediaResultActivity treats that id as
        // missing and finishes at once, so nothing is broadcast.
        if (callback == null) return "";
        String id = UUID.randomUUID().toString();
        pendingCallbacks.put(id, callback);
        return id;
    }

    public final ImageCallback removeCallback(String id) {
        // Null or empty ids return null without touching the map. Because remove takes the entry
        // out, a second broadcast with the same id finds nothing.
        if (id == null || id.length() <= 0) return null;
        return pendingCallbacks.remove(id);
    }

    /**
     * 拍照
     */
    public void takePhoto(Context context, ImageCallback callback) {

        // Without a current activity the request is dropped and the callback is never called.
        if (AppManager.currentActivity() == null) return;

        String[] per = new String[]{"android.permission.CAMERA"};
        // Camera comes first, and storage is requested only after camera is granted. The context
        // argument is not used for the request itself, only passed on for file and activity setup.
        PermissionHelper.getInstance().requestPermissions(AppManager.currentActivity(), per, "相机权限使用说明", "用于拍摄照片视频等", new PermissionHelper.OnPermissionCallback() {
            @Override
            public void onGranted() {
                requestStorageThenCapture(context, callback);
            }

            @Override
            public void onDenied(String[] permissions) {
                ToastUtil.show("没有使用相机的权限，请在权限管理中开启");
            }
        });
    }

    public final void requestStorageThenCapture(Context context, ImageCallback callback) {
        // Same guard as takePhoto: with no current activity, nothing is requested and the callback
        // stays uncalled.
        if (AppManager.currentActivity() == null) return;

        String[] per = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        PermissionHelper.getInstance().requestPermissions(AppManager.currentActivity(), per, "存储空间权限使用说明", "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", new PermissionHelper.OnPermissionCallback() {
            @Override
            public void onGranted() {
                File mPhotoFile;
                // The output goes to the app-specific Pictures directory and is named after the
                // current time in milliseconds, for example <dir>/<millis>.jpg.
                File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                mPhotoFile = new File(file.getPath(), "/" + System.currentTimeMillis() + ".jpg");
                // Creates the directory when it does not exist yet, before the path is handed to
                // the capture screen.
                if (!mPhotoFile.getParentFile().exists()) {
                    mPhotoFile.getParentFile().mkdirs();
                }

                // The callback is stored and the receiver registered before the activity starts,
                // so the result broadcast finds both.
                String id = putCallback(callback);
                registerResultReceiver(context);
                MediaResultActivity.startTake(context, id, mPhotoFile.getAbsolutePath());
            }

            @Override
            public void onDenied(String[] permissions) {
                ToastUtil.show("没有存储空间的使用权限，请在权限管理中开启");
            }
        });
    }

    public final void registerResultReceiver(Context context) {
        // Repeated calls return here, so the first caller's application context holds the only
        // registration.
        if (receiverRegistered) return;

        receiverRegistered = true;
        // Registers on the application context rather than the passed-in context. No reference to
        // the receiver is kept.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        manager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context1, Intent intent) {
                try {
                    // key_id carries the id MediaResultActivity was started with, echoed back in
                    // deliverResult.
                    String id = intent.getStringExtra("key_id");
                    ImageCallback callback = removeCallback(id);

                    if (callback != null) {
                        // Unchecked cast of the serializable extra. A missing list becomes empty,
                        // so callbacks always receive a non-null list.
                        ArrayList<TImage> result = (ArrayList<TImage>) intent.getSerializableExtra("key_result");
                        callback.onImagesResult(result != null ? result : new ArrayList<>());
                    }
                } catch (Exception e) {
                    // Any exception, including a bad cast, is logged and dropped. The callback has
                    // already been removed and is not retried.
                    e.printStackTrace();
                }


            }
        }, new IntentFilter("com.zenvotia.image"));
    }

    /**
     * 选择图片
     */
    public void pickImages(Context context, int limit, ImageCallback callback) {

        if (AppManager.currentActivity() == null) return;

        // Picking needs storage permission only; no camera permission is requested.
        String[] per = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        PermissionHelper.getInstance().requestPermissions(AppManager.currentActivity(), per, "存储空间权限使用说明", "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", new PermissionHelper.OnPermissionCallback() {
            @Override
            public void onGranted() {
                String id = putCallback(callback);
                registerResultReceiver(context);
                // limit travels as key_limit, and MediaResultActivity finishes without a result
                // when it is missing (-1).
                MediaResultActivity.startSelect(context, id, limit);
            }

            @Override
            public void onDenied(String[] permissions) {
                ToastUtil.show("没有存储空间的使用权限，请在权限管理中开启");
            }
        });
    }

}
