/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no registry here serves: picks images
 * from the gallery or the camera through the system intents and hands them back, compressed as
 * configured.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.TPermission;

public interface TakePhoto {

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    @TPermission({android.Manifest.permission.CAMERA})
    void onPickFromCapture(Uri outPutUri);

    @TPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE})
    void onPickMultipleWithCrop(int limit, CropOptions options);
}
