/*
 * Answers method calls arriving on the "sd-opennative" Flutter channel by switching on the method
 * name: photo picking and camera capture, video requests handed to a PickerCallback, batched cloud
 * uploads, APK installs, image saving, back navigation, and several calls forwarded to the
 * inherited handler. Each call's parameter map is stored in callbackData and reused as the reply,
 * with any payload placed under the "result" key before resultCallback.onResult is called. Both
 * fields are overwritten by every call. The asynchronous paths (pickers and uploads) therefore
 * copy them into locals first and reply through those copies. The static helpers expose, or act
 * on, whichever call the fields currently hold.
 */
package app.flutter.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.jph.takephoto.model.TImage;
import com.zenvotia.common.common.AppManager;
import com.fendetor.flutterbase.flutter.model.PhotoParams;
import com.fendetor.flutterbase.flutter.model.UploadParams;
import com.fendetor.flutterbase.flutter.model.WebParams;
import com.fendetor.flutterbase.flutter.util.media.MediaHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.resources.util.AppUtil;
import app.resources.ToastUtil;
import ui.widget.SafeRunnable;
import app.cloud.CosUploader;
import router.call.ActionCallback;
import app.flutter.channel2.MethodCall;
import app.flutter.handler.BaseMethodHandler;
import app.plugin.reflect.ReflectUtils;
import app.util2.Logger;

public class NativeBridgeHandler extends BaseMethodHandler {
    /**
     * Receives the take-video and select-video requests; when it is null those requests do nothing
     * here.
     */
    private PickerCallback pickerListener;
    /**
     * Shared by all instances and touched only through the two static methods below; the upload
     * code in this class keeps its own per-call count instead.
     */
    static int uploadCounter;
    /**
     * Engine whose binary messenger carries the channel and whose navigation channel pops a route
     * on doNativeBack.
     */
    io.flutter.embedding.engine.FlutterEngine pluginBinding;
    /**
     * Parameter map of the most recent call. It doubles as the reply object, so anything put under
     * "result" goes back to Dart.
     */
    private Map<String, Object> callbackData;
    /**
     * Reply target of the most recent call; replaced on each handleCall.
     */
    private ResultCallback resultCallback;

    public NativeBridgeHandler(io.flutter.embedding.engine.FlutterEngine pluginBinding, PickerCallback pickerListener) {
        // The base class receives the engine's binary messenger and the channel name this handler
        // answers on.
        super(pluginBinding.getDartExecutor().getBinaryMessenger(), "sd-opennative");
        this.pickerListener = pickerListener;
        this.pluginBinding = pluginBinding;
    }

    public static int getPendingCount() {
        return uploadCounter;
    }

    /**
     * Post-increment: it returns the count before adding one, so from 0 it returns 0 and leaves 1.
     */
    public static int incrementPendingCount() {
        return uploadCounter++;
    }

    /**
     * Completes uploads with the handler's current callbackData and resultCallback, not the copies
     * captured by startUploads, so it replies to whatever call came last.
     */
    public static void finishUploadFor(NativeBridgeHandler handler, LinkedHashMap map) {
        handler.finishUploads(map, handler.callbackData, handler.resultCallback);
    }

    public static Map getCallbackData(NativeBridgeHandler handler) {
        return handler.callbackData;
    }

    public static ResultCallback getResultCallback(NativeBridgeHandler handler) {
        return handler.resultCallback;
    }

    /**
     * Hooks for video capture and selection; handleCall sends no reply itself for these two types.
     */
    public interface PickerCallback {
        void onTakeVideo();

        void onSelectVideo();
    }

    @Override
    public void handleCall(Map<String, Object> params, ResultCallback resultCallback) {
        // Both fields must be set before the switch, because every branch and the helpers it calls
        // read them to reply.
        this.callbackData = params;
        this.resultCallback = resultCallback;
        switch (methodName) {
            case "openPhotoPicker":
                // Maps the raw params onto PhotoParams. A type other than the four below matches
                // no case, and nothing is sent back.
                PhotoParams photoParams = ReflectUtils.toBean(this.params, PhotoParams.class);
                switch (photoParams.getType()) {
                    case "selectPic":
                        openMultiPicker(photoParams.getCount());
                        break;
                    case "takePic":
                        openCameraPicker();
                        break;
                    case "takeVideo":
                        if (pickerListener != null) {
                            pickerListener.onTakeVideo();
                        }
                        break;
                    case "selectVideo":
                        if (pickerListener != null) {
                            pickerListener.onSelectVideo();
                        }
                        break;
                }
                break;
            case "openMsgView":
                // handler is inherited and may be absent; the reply is sent either way.
                if (handler != null) {
                    handler.attach();
                }
                this.resultCallback.onResult(this.callbackData);
                break;
            case "uploadFile":
                // listParams comes from the base class; startUploads casts each element to a map
                // holding filePath, type and bucketType strings.
                startUploads(listParams);
                break;
            case "installApk":
                String apkPath = (String) this.params.get("apkPath");
                // The reply carries no install outcome, since installApk only starts an activity
                // or does nothing.
                installApk(new File(apkPath));
                this.resultCallback.onResult(this.callbackData);
                break;

            case "logout":
                if (handler != null) {
                    handler.reset();
                }
                this.resultCallback.onResult(this.callbackData);
                break;
            case "appUpdata":
                if (handler != null) {
                    handler.updateParams((Map) this.params.get("updataInfo"));
                }
                this.resultCallback.onResult(this.callbackData);
                break;
            case "checkLocationService":
                if (handler != null) {
                    handler.release();
                }
                this.resultCallback.onResult(this.callbackData);
                break;
            case "reportLocationService":
                if (handler != null) {
                    handler.cancel();
                }
                this.resultCallback.onResult(this.callbackData);
                break;
            case "permissionSetting":
                if (handler != null) {
                    // Only the method name is forwarded; the payload is null.
                    MethodCall methodCall = new MethodCall(this.methodName, null);
                    handler.addResult(methodCall);
                }
                this.resultCallback.onResult(this.callbackData);
                break;
            case "openWebView":
                WebParams webParams = ReflectUtils.toBean(this.params, WebParams.class);
                if (webParams != null) {
                    // The full raw params map travels along with the mapped bean; if toBean
                    // returns null, the forwarded call carries a null payload.
                    webParams.setExtParmas(this.params);
                }
                if (handler != null) {
                    MethodCall<WebParams> methodCall = new MethodCall(this.methodName, webParams);
                    handler.addResult(methodCall);
                }
                this.resultCallback.onResult(this.callbackData);
                break;
            case "openGroupPeoplePosition":
            case "openSignInView":
                if (handler != null) {
                    MethodCall methodCall = new MethodCall(this.methodName, null);
                    handler.addResult(methodCall);
                }
                this.resultCallback.onResult(this.callbackData);
                break;
            case "openSaveImg":
                // The image arrives as raw encoded bytes. An absent or empty array is logged, and
                // the call returns before any reply is sent.
                byte[] sendDatas = (byte[]) this.params.get("byte");
                if ((sendDatas == null) || (sendDatas.length == 0)) {
                    Logger.logError("sd-opennative", "保存图片数据不能为空");
                    return;
                }
                // false: write the file and reply with its path, without the gallery steps.
                saveBitmap(BitmapFactory.decodeByteArray(sendDatas, 0, sendDatas.length), false);
                break;
            case "doNativeBack":
                // The reply goes out before navigation. With one activity left on the stack that
                // activity is finished; otherwise the Flutter route is popped.
                this.resultCallback.onResult(this.callbackData);
                if (AppManager.getActivityStack().size() == 1) {
                    AppManager.currentActivity().finish();
                } else {
                    this.pluginBinding.getNavigationChannel().popRoute();
                }
                break;
            case "openSaveImgAndInform":
                byte[] sendDatas2 = (byte[]) this.params.get("byte");
                if ((sendDatas2 == null) || (sendDatas2.length == 0)) {
                    Logger.logError("sd-opennative", "保存图片数据不能为空");
                    return;
                }
                // true: same save, plus gallery insertion and a result that carries isSuccess.
                saveBitmap(BitmapFactory.decodeByteArray(sendDatas2, 0, sendDatas2.length), true);
                break;
        }
    }

    public Uri getFileUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = AppManager.currentActivity().getPackageName() + ".fileprovider";
            return FileProvider.getUriForFile(AppManager.currentActivity(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public void installApk(File file) {
        // A missing file is ignored without any feedback.
        if (file.exists()) {
            // Below API 24 a plain file URI still works for the installer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppManager.currentActivity().startActivity(install);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 installing needs the unknown-sources permission. Without it, the
                // settings page for this package opens instead and nothing is installed on this
                // call, so Dart has to ask again after the user grants it.
                if (!AppManager.currentActivity().getPackageManager().canRequestPackageInstalls()) {
                    //未允许安装应用权限
                    Uri packageUri = Uri.parse("package:" + AppManager.currentActivity().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    AppManager.currentActivity().startActivity(intent);
                } else {//开始安装应用
                    try {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read grant lets the package installer open the content URI.
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        install.setDataAndType(getFileUri(file), "application/vnd.android.package-archive");
                        AppManager.currentActivity().startActivity(install);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // API 24 and 25 have no per-app install permission, so the content URI is handed
                // over directly.
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(getFileUri(file), "application/vnd.android.package-archive");
                AppManager.currentActivity().startActivity(install);
            }
        }
    }

    /**
     * Builds the reply list in tempMap's insertion order. That is request order, because
     * startUploads reserves each path before uploading and a later put on an existing key keeps
     * its place; requests a then b with b finishing first still report a, b.
     */
    private void finishUploads(LinkedHashMap<String, UploadParams> tempMap, Map<String, Object> callbackData,
                               ResultCallback resultCallback) {
        if (tempMap != null && tempMap.size() > 0) {
            List<Map<String, String>> uploadResults = new ArrayList<>();
            for (Map.Entry<String, UploadParams> entry : tempMap.entrySet()) {
                String filePath = entry.getKey();
                UploadParams value = entry.getValue();
                Map<String, String> item = new HashMap<>();
                item.put("filePath", filePath);
                // A null value means no callback stored under that path, for example when the
                // reported local path differed from the requested one. Its fields come back empty,
                // and the callback's entry is appended under its own key.
                item.put("url", value == null ? "" : value.getUrl());
                item.put("type", value == null ? "" : value.getType());
                item.put("bucketType", value == null ? "" : value.getBucketType());
                uploadResults.add(item);
            }
            // A null or empty map adds no result key, but a reply is still sent.
            callbackData.put("result", uploadResults);
        }
        // Posted to the UI thread because Flutter channel replies must be sent on the platform
        // thread, and this runs from an upload callback.
        AppUtil.runOnUiThread(new SafeRunnable() {
            @Override
            public void execute() {
                resultCallback.onResult(callbackData);
            }
        });
    }

    private void saveBitmap(Bitmap bitmap, boolean isSuccess) {
        // The name is the current time in milliseconds, inside the app-specific external pictures
        // folder.
        String name = System.currentTimeMillis() + ".png";
        File picDir = AppUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(picDir.getPath() + "/" + name);
        // A null bitmap from undecodable bytes throws inside this block and takes the failure
        // reply below.
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Map<String, Object> item = new HashMap<>();
            item.put("path", file.getAbsolutePath());
            item.put("msg", "success");
            // isSuccess only decides whether the result includes this flag and whether the gallery
            // steps run; the success path always reports msg "success".
            if (isSuccess) {
                item.put("isSuccess", true);
            }
            callbackData.put("result", item);
            resultCallback.onResult(callbackData);
        } catch (Exception e) {
            e.printStackTrace();
            // With the flag set, the failure reply is just isSuccess false; without it, the path
            // and the exception message are returned.
            if (isSuccess) {
                Map<String, Boolean> item = new HashMap<>();
                item.put("isSuccess", false);
                callbackData.put("result", item);
            } else {
                Map<String, Object> item = new HashMap<>();
                item.put("path", file.getAbsolutePath());
                item.put("msg", e.getMessage());
                if (isSuccess) {
                    item.put("isSuccess", false);
                }
                callbackData.put("result", item);
            }
            resultCallback.onResult(callbackData);
        }
        // The gallery steps run after either reply, whether or not the file was written.
        if (isSuccess) {
            try {
                // insertImage reads the file into the shared image store under the given name; a
                // FileNotFoundException leads to the failure toast instead.
                MediaStore.Images.Media.insertImage(AppUtil.getContext().getContentResolver(), file.getAbsolutePath(), name, null);
                ToastUtil.show("已保存到相册!");
            } catch (FileNotFoundException e) {
                ToastUtil.show("保存失败");
                e.printStackTrace();
            }
            // 最后通知图库更新
            AppUtil.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        }
    }

    /**
     * Copies the fields so the picker's later result replies to this call even if another call
     * replaces them meanwhile. With no current activity, no picker opens and no reply is sent.
     */
    private void openMultiPicker(int count) {
        final Map<String, Object> callbackData = this.callbackData;
        final ResultCallback resultCallback = this.resultCallback;
        if (AppManager.currentActivity() != null) {
            MediaHelper.getInstance().pickImages(AppManager.currentActivity(), count, new MediaHelper.ImageCallback() {
                @Override
                public void onImagesResult(ArrayList<TImage> tImages) {
                    onImagesPicked(tImages, callbackData, resultCallback);
                }
            });
        }
    }

    /**
     * Reports each picked image by its compressed path with type "image". A null or empty pick
     * replies with the params as they are, without a result key.
     */
    public void onImagesPicked(ArrayList<TImage> tImages, Map<String, Object> callbackData, ResultCallback resultCallback) {
        if (tImages != null && tImages.size() > 0) {
            List<Map<String, String>> resultList = new ArrayList<>();
            for (TImage entity : tImages) {
                Map<String, String> photoItem = new HashMap<>();
                photoItem.put("path", entity.getCompressPath());
                photoItem.put("type", "image");
                resultList.add(photoItem);
            }
            callbackData.put("result", resultList);
        }
        resultCallback.onResult(callbackData);
    }

    /**
     * Same capture-then-reply pattern as openMultiPicker, but through takePhoto.
     */
    private void openCameraPicker() {
        final Map<String, Object> callbackData = this.callbackData;
        final ResultCallback resultCallback = this.resultCallback;
        if (AppManager.currentActivity() != null) {
            MediaHelper.getInstance().takePhoto(AppManager.currentActivity(), new MediaHelper.ImageCallback() {

                @Override
                public void onImagesResult(ArrayList<TImage> tImages) {
                    onImagesPicked(tImages, callbackData, resultCallback);
                }
            });
        }
    }


    private void startUploads(List<Object> params) {
        if (params != null && params.size() > 0) {
            // Each call keeps its own answer and count, so an upload still pending is not cut
            // short or answered to a later call.
            final Map<String, Object> callbackData = this.callbackData;
            final ResultCallback resultCallback = this.resultCallback;
            // An array so the anonymous callback can change the count; a plain local int would
            // have to be effectively final.
            final int[] uploaded = {0};
            LinkedHashMap<String, UploadParams> tempMap = new LinkedHashMap<>();
            for (Object item : params) {
                Map<String, String> map = (Map<String, String>) item;
                final UploadParams uploadParams = new UploadParams();
                uploadParams.setFilePath(map.get("filePath"));
                uploadParams.setType(map.get("type"));
                uploadParams.setBucketType(map.get("bucketType"));
                String path = uploadParams.getFilePath();
                // The extension is kept only when the last dot comes after the last slash:
                // /x/img.jpg gives a name ending in .jpg, while /x/a.b/img gives none. The stored
                // name is a random UUID, then the millisecond time, then that extension.
                int lastDot = path.lastIndexOf(".");
                String after = UUID.randomUUID().toString() + (System.currentTimeMillis()
                        + (lastDot > path.lastIndexOf("/") ? path.substring(lastDot) : ""));
                // Reserves the slot in request order before the upload starts. Two identical paths
                // share one slot but are counted twice, so the reply then lists fewer items than
                // were sent.
                synchronized (tempMap) {
                    tempMap.put(path, null);
                }
                // bucketType picks the target when it is non-empty; otherwise type is used.
                CosUploader.getInstance().uploadFile(path, after,
                        TextUtils.isEmpty(uploadParams.getBucketType()) ? uploadParams.getType() : uploadParams.getBucketType(), new ActionCallback<Map<String, String>>() {
                            @Override
                            public void onSubscriber(Map<String, String> k) {
                                String url = k.get("url");
                                String local = k.get("local");
                                String errorCode = k.get("errorCode");
                                String httpMessage = k.get("httpMessage");
                                String message = k.get("message");
                                // 错误信息只拼接，不输出
                                new StringBuilder("flutter 上传图片报错 ：").append("errorCode = ")
                                        .append(errorCode).append("\n").append("httpMessage = ").append(httpMessage).append("\n")
                                        .append("message = ").append(message);
                                // Every callback counts toward completion, whether or not it
                                // carries a url.
                                uploadParams.setUrl(url);
                                // The map and the counter change under one lock. Only the callback
                                // that brings the count up to the number of requests calls
                                // finishUploads.
                                synchronized (tempMap) {
                                    tempMap.put(local, uploadParams);
                                    uploaded[0]++;
                                    if (uploaded[0] == params.size()) {
                                        finishUploads(tempMap, callbackData, resultCallback);
                                    }
                                }
                            }
                        });
            }
        }
    }

}
