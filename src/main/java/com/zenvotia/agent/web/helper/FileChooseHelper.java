/*
 * Shows a bottom sheet of image and video sources over the current activity. After any required
 * runtime permissions are granted, it starts the chosen capture or picker flow. One shared
 * instance holds the current dialog, the TakePhoto object used for photo capture and multi-select,
 * and a PublishSubject that each show() replaces and emitResult() feeds with the chosen URIs.
 * setTakePhoto must be called before a photo option is tapped, and show must run before
 * emitResult. Each show() registers the helper with the top page of the activity stack, whose
 * unTrack call releases the dialog and clears the shared instance.
 */
package com.zenvotia.agent.web.helper;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;
import com.zenvotia.agent.web.dialog.SelectImageDialog;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.module.common.permission.PermissionHelper;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.List;

import lib.picker.media.MediaPicker;
import app.activity.ActivityStack;
import app.resources.util.AppUtil;
import app.resources.ToastUtil;

import io.reactivex.subjects.Subject;

public class FileChooseHelper implements ActivityStack.Trackable {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * helper; release() resets it to null, so the next getInstance creates a fresh helper with no
     * takePhoto set.
     */
    public static volatile FileChooseHelper instance;
    public SelectImageDialog imageDialog;
    public TakePhoto takePhoto;
    /**
     * Replaced on every show(), so a subscriber taken from getResultSubject before a later show()
     * never receives that later selection.
     */
    public PublishSubject<List<Uri>> resultSubject;

    public static FileChooseHelper getInstance() {
        if (instance == null) {
            synchronized (FileChooseHelper.class) {
                if (instance == null) {
                    instance = new FileChooseHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until a show() call has passed its limit and activity checks at least once.
     */
    public Subject<List<Uri>> getResultSubject() {
        return resultSubject;
    }


    public void setTakePhoto(TakePhoto takePhoto) {
        this.takePhoto = takePhoto;
    }

    /**
     * limit is the largest number of images the multi-select may return, and a value of 0 or less
     * only shows a toast. supports lists Option entries matched by key; when it is null or empty,
     * only the take-picture row is offered.
     */
    public void show(final int limit,
                     final List<FileChooseHelper.Option> supports,
                     final DialogInterface.OnCancelListener cancelListener,
                     final View.OnClickListener listener) {

        if (limit <= 0) {
            ToastUtil.show(2131755404);
            return;
        }

        // Returning here leaves the previous subject and dialog untouched.
        Activity activity = AppManager.currentActivity();
        if (activity == null) {
            return;
        }

        // Each call gets a new subject because a PublishSubject ignores onNext once onComplete has
        // been called, so a completed earlier session could not carry new results.
        this.resultSubject = PublishSubject.create();
        trackLifecycle();

        // An already visible sheet is dismissed first so only one is on screen; if dismissing
        // fails, the error is printed and the reference is dropped anyway.
        if (imageDialog != null && imageDialog.isShowing()) {
            try {
                imageDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageDialog = null;
        }
        SelectImageDialog.Builder builder = new SelectImageDialog.Builder(activity);
        builder.setTitle(AppUtil.getString(2131755403));
        // Calling cancel() rather than dismiss() routes the cancel button through the
        // OnCancelListener set below. The caller's cancelListener therefore runs for it as well as
        // for back-key and outside-touch cancellation.
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.cancel();
            }
        });

        // Row order is fixed: take picture, select picture, take video, select video, each present
        // only when supports enables it.
        addImageOptions(limit, supports, builder, listener);

        addVideoOptions(supports, builder, listener);

        imageDialog = builder.build();
        // Only cancellation is reported here; the dismissals made after an option is picked do not
        // call cancelListener.
        imageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
            }
        });
        imageDialog.show();
    }

    public final void addImageOptions(final int limit,
                                      List<FileChooseHelper.Option> supports,
                                      SelectImageDialog.Builder builder,
                                      final View.OnClickListener listener) {

        // Take-picture is the default row: it appears when supports is null or empty, or contains
        // a takePic entry. For example, supports holding only selectVideo hides it.
        final FileChooseHelper.Option takePic = findOption(supports, "takePic");
        if (supports == null || supports.size() == 0 || takePic != null) {

            builder.addItem(AppUtil.getString(2131755399),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            if (AppManager.currentActivity() != null) {
                                // Camera permission is requested first, and on grant openCamera
                                // requests storage permission, so two prompts may appear before
                                // capture starts.
                                PermissionHelper.getInstance()
                                        .requestPermissions(
                                                AppManager.currentActivity(),
                                                new String[]{Manifest.permission.CAMERA},
                                                "相机权限使用说明",
                                                "用于拍摄照片视频等",
                                                new PermissionHelper.OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted() {
                                                        openCamera(listener, view);
                                                    }

                                                    @Override
                                                    public void onDenied(String[] permissions) {
                                                        ToastUtil.show("没有使用相机的权限，请在权限管理中开启");
                                                    }
                                                }
                                        );
                            }

                        }
                    });
        }

        final FileChooseHelper.Option selectPic = findOption(supports, "selectPic");
        // Unlike take-picture, select-picture appears only when it is explicitly listed in
        // supports.
        if (supports != null && supports.size() > 0 && selectPic != null) {
            builder.addItem(AppUtil.getString(2131755401), new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (AppManager.currentActivity() != null) {

                        PermissionHelper
                                .getInstance()
                                .requestPermissions(AppManager.currentActivity(),
                                        new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        "存储空间权限使用说明",
                                        "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容",
                                        new PermissionHelper.OnPermissionCallback() {
                                            @Override
                                            public void onGranted() {
                                                // 文件选择
                                                try {
                                                    // Requires takePhoto to have been set. If it is
                                                    // null, the exception is caught and printed, the
                                                    // sheet stays open, and the caller's listener is not
                                                    // called.
                                                    takePhoto.onPickMultipleWithCrop(limit, null);
                                                    imageDialog.dismiss();
                                                    // The caller's listener runs only after the picker
                                                    // has started and the sheet has been dismissed.
                                                    if (listener != null) {
                                                        listener.onClick(v);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onDenied(String[] permissions) {
                                                ToastUtil.show("没有存储空间的使用权限，请在权限管理中开启");
                                            }
                                        }
                                );
                    }
                }
            });
        }
    }

    public final void addVideoOptions(List<FileChooseHelper.Option> supports,
                                      SelectImageDialog.Builder builder,
                                      final View.OnClickListener listener) {
        final FileChooseHelper.Option takeVideo = findOption(supports, "takeVideo");
        if (supports != null && supports.size() > 0 && takeVideo != null) {
            builder.addItem(AppUtil.getString(2131755400),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {

                            // Unlike the photo rows, both video rows start the picker without any
                            // permission request.
                            MediaPicker picker = MediaPicker.with(AppManager.currentActivity());
                            picker.setMode(2);
                            // The option's type becomes the request code, so the activity result
                            // for this pick can be matched to the value the caller gave through
                            // Option.setType.
                            picker.setRequestCode(takeVideo.getType());
                            // Take-video allows up to 500 items; select-video below allows 1.
                            picker.setMaxCount(500);
                            picker.start();

                            imageDialog.dismiss();
                            if (listener != null) {
                                listener.onClick(view);
                            }
                        }
                    });
        }

        final FileChooseHelper.Option selectVideo = findOption(supports, "selectVideo");
        if (supports != null && supports.size() > 0 && selectVideo != null) {
            builder.addItem(AppUtil.getString(2131755402), new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    MediaPicker picker = MediaPicker.with(AppManager.currentActivity());
                    picker.setMode(3);
                    picker.setRequestCode(selectVideo.getType());
                    picker.setMaxCount(1);
                    picker.start();

                    imageDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Must follow show(), since resultSubject is null before then. Because onComplete ends the
     * session, further calls before the next show() deliver nothing to subscribers.
     */
    public void emitResult(List<Uri> uris) {
        resultSubject.onNext(uris);
        resultSubject.onComplete();
    }

    /**
     * Keys are compared ignoring case, so "TAKEPIC" enables the take-picture row; the first match
     * in list order wins, and a null list yields null.
     */
    public final FileChooseHelper.Option findOption(List<FileChooseHelper.Option> options, String key) {
        if (options != null) {

            for (FileChooseHelper.Option option : options) {
                if (option.getKey().equalsIgnoreCase(key)) {
                    return option;
                }
            }
        }
        return null;
    }

    /**
     * Clearing instance lets the next getInstance() build a new helper, which then needs
     * setTakePhoto again; instance is cleared on both the normal and the exception path.
     */
    public void release() {
        try {
            if (imageDialog != null) {
                imageDialog.dismiss();
                imageDialog = null;
            }
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }
    }

    public final void openCamera(final View.OnClickListener listener, final View view) {
        if (AppManager.currentActivity() != null) {
            PermissionHelper
                    .getInstance()
                    .requestPermissions(AppManager.currentActivity(),
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            "存储空间权限使用说明",
                            "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容",
                            new PermissionHelper.OnPermissionCallback() {
                                @Override
                                public void onGranted() {
                                    try {
                                        // The photo goes to the app's own external Pictures
                                        // directory as <current millis>.jpg. If that directory is
                                        // unavailable, getExternalFilesDir returns null and the
                                        // resulting exception is caught, leaving the sheet open.
                                        File file = AppUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                        File sharedImgFile = new File(file.getPath(), "/" + System.currentTimeMillis() + ".jpg");
                                        // Creates the directory on first use so the capture
                                        // target's parent folder exists.
                                        if (!sharedImgFile.getParentFile().exists()) {
                                            sharedImgFile.getParentFile().mkdirs();
                                        }
                                        Uri uri = Uri.fromFile(sharedImgFile);
                                        takePhoto.onPickFromCapture(uri);

                                        imageDialog.dismiss();
                                        if (listener != null) {
                                            listener.onClick(view);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDenied(String[] permissions) {
                                    ToastUtil.show("没有存储空间的使用权限，请在权限管理中开启");
                                }
                            }
                    );
        }
    }

    /**
     * A menu toggle whose key decides, through findOption, which row appears, and whose type is
     * reused as the request code for the video rows; the setters return this for chaining.
     */
    public static class Option {
        public int type;
        public String key;

        public String getKey() {
            return key;
        }

        public int getType() {
            return type;
        }

        public Option setType(int type) {
            this.type = type;
            return this;
        }

        public Option setKey(String key) {
            this.key = key;
            return this;
        }
    }

    /**
     * Registers with the top page of ActivityStack so that page's unTrack call releases this
     * helper; any failure is caught and printed, leaving the session untracked.
     */
    public final void trackLifecycle() {
        try {
            ActivityStack.getInstance().getTopPage().track(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called by the tracked page; through release(), it dismisses the sheet and drops the shared
     * instance.
     */
    @Override
    public void unTrack() {
        release();
    }
}
