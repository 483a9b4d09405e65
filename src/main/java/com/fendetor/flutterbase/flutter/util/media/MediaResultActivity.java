/*
 * Runs one TakePhoto capture or multi-image pick and returns the images to MediaHelper by local
 * broadcast. startTake and startSelect pack into the intent: the callback id, the action, and
 * either the output path or the limit. onCreate reads those values, configures TakePhoto with
 * compression and starts the capture or the picker. TakePhoto reports back through takeSuccess,
 * takeFail or takeCancel, and each of these broadcasts the images with the id and then finishes.
 * Lifecycle and permission callbacks are forwarded to TakePhoto, and invoke keeps a pending
 * InvokeParam until the permission result arrives.
 */
package com.fendetor.flutterbase.flutter.util.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;

public class MediaResultActivity extends Activity implements InvokeListener, TakePhoto.TakeResultListener {

    /**
     * Stored only when the permission check returns WAIT, then handed back to PermissionManager in
     * onRequestPermissionsResult.
     */
    public InvokeParam invokeParam;

    public TakePhoto takePhoto;

    public String mediaType;
    public String action;
    /**
     * Echoed as key_id in the result broadcast; an empty id ends the activity at once.
     */
    public String callbackId;
    public String filePath;
    /**
     * Set to -1 when key_limit is absent, which makes the select action finish.
     */
    public int limit;

    public static void startSelect(Context context, String id, int limit) {
        Intent intent = new Intent(context, MediaResultActivity.class);
        intent.putExtra("key_type", "image");
        intent.putExtra("key_action", "select");
        intent.putExtra("key_id", id);
        intent.putExtra("key_limit", limit);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public static void startTake(Context context, String id, String output) {
        Intent intent = new Intent(context, MediaResultActivity.class);
        intent.putExtra("key_type", "image");
        intent.putExtra("key_action", "take");
        intent.putExtra("output", output);
        intent.putExtra("key_id", id);
        // onCreate reads the path from key_path; the same value is also stored under output.
        intent.putExtra("key_path", output);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Lazily wraps TakePhotoImpl in the invocation-handler proxy, with this activity as
            // InvokeListener and as TakeResultListener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        // Rebuilt and reapplied on every call. It enables quality compression toward at most 500 *
        // 1024 = 512000 bytes, with pixel compression off and the raw file not kept.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setOpacity(70)
                .enableQualityCompress(true)
                .enableReserveRaw(false)
                .setMaxSize(500 * 1024)
                .enablePixelCompress(false)
                .create();

        takePhoto.onEnableCompress(compressConfig, true);
        return takePhoto;
    }

    public final void deliverResult(ArrayList<TImage> result) {
        // Uses the action and the key_result and key_id keys that MediaHelper's receiver filters
        // on and reads; a null list is sent as an empty one.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(MediaResultActivity.this);
        Intent intent = new Intent("com.zenvotia.image");
        intent.putExtra("key_result", result != null ? result : new ArrayList<TImage>());
        intent.putExtra("key_id", callbackId);
        manager.sendBroadcast(intent);

        finish();
        // A zero animation closes the screen without a transition.
        overridePendingTransition(0, 0);
    }

    public final void onImagePath(String imagePath) {
    }

    /**
     * Request codes 101 and 102 resolve the returned content Uri to a file path through the _data
     * column (MediaStore.Images.Media.DATA). 101 queries only that column, while 102 queries all
     * columns and reads a value only when the cursor has a row.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        String imagePath = "";
        if (requestCode == 101) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumns, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                imagePath = cursor.getString(columnIndex);
                cursor.close();

                if (!TextUtils.isEmpty(imagePath)) {
                    onImagePath(imagePath);
                }
            } else {
                onImagePath("");
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    imagePath = cursor.getString(cursor.getColumnIndex("_data"));
                    cursor.close();
                }

                if (!TextUtils.isEmpty(imagePath)) {
                    onImagePath(imagePath);
                }
            } else {
                onImagePath("");
            }
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Asks PermissionManager about the method TakePhoto is about to run. WAIT means a request
        // is in flight, so invokeParam is kept for resuming later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to TakePhoto first, so it can finish the capture or pick and report through
        // the TakeResultListener methods.
        if (takePhoto != null) {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getTakePhoto creates and configures the instance before takePhoto.onCreate restores any
        // state saved in onSaveInstanceState. A failure there is logged and setup continues.
        getTakePhoto();
        try {
            takePhoto.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.mediaType = getIntent().getStringExtra("key_type");
        this.action = getIntent().getStringExtra("key_action");
        this.callbackId = getIntent().getStringExtra("key_id");
        this.filePath = getIntent().getStringExtra("key_path");
        this.limit = getIntent().getIntExtra("key_limit", -1);

        // Without an id the result could not be matched. The activity finishes with no broadcast,
        // and MediaHelper's pending entry stays unanswered.
        if (TextUtils.isEmpty(callbackId)) {
            finish();
            return;
        }

        // A recreated screen waits for the result of the capture or picker already started.
        if (savedInstanceState != null) {
            return;
        }

        if ("image".equals(mediaType)) {
            if ("take".equals(action)) {
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    // Uri.fromFile gives a file-scheme Uri for the output path chosen by
                    // MediaHelper.
                    Uri path = Uri.fromFile(file);
                    if (takePhoto != null) {
                        takePhoto.onPickFromCapture(path);
                    }
                } else {
                    // A missing output path ends the activity with no broadcast.
                    finish();
                }
            } else if ("select".equals(action)) {

                // -1 is the default from getIntExtra, meaning no limit was sent.
                if (limit == -1) {
                    finish();
                    return;
                }

                if (takePhoto != null) {
                    // Multi-select up to limit images, with the crop options passed as null.
                    takePhoto.onPickMultipleWithCrop(limit, null);
                }
            }
        } else if ("video".equals(mediaType)) {
            // Video and unknown types finish without broadcasting, so the caller's callback is not
            // invoked.
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its in-progress state, so onCreate can restore it when the activity
        // is recreated.
        if (takePhoto != null) {
            takePhoto.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, later lifecycle callbacks see null and skip forwarding to TakePhoto.
        if (takePhoto != null) {
            takePhoto = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant results to a permission type and hands it, with the stored
        // invokeParam, back to PermissionManager.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {

        // A null image list is replaced by an empty one inside deliverResult.
        ArrayList<TImage> images = result.getImages();
        deliverResult(images);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel both answer with an empty list, and msg is dropped, so the caller
        // cannot tell these cases from an empty pick.
        deliverResult(new ArrayList<>());
    }

    @Override
    public void takeCancel() {
        deliverResult(new ArrayList<>());
    }

}
