/*
 * Answers permission calls arriving on the channel named sd-permission and dispatches on the
 * inherited methodName. For checkSinglePermission, rawParams names the permission: push is
 * answered at once from the current notification setting. Camera, record_audio and storage open a
 * PermissionHelper dialog and are answered later from its callback. Each reply is the incoming
 * arguments map with a result entry holding permission_result as a boolean, or the map unchanged
 * when nothing was checked. The two settings methods open a system screen and reply immediately,
 * without waiting for the user.
 */
package com.fendetor.flutterbase.flutter.permission;

import android.os.Build;

import com.zenvotia.common.common.AppManager;
import com.zenvotia.module.common.permission.PermissionHelper;

import java.util.HashMap;
import java.util.Map;

import app.flutter.handler.BaseMethodHandler;
import app.permission.Permission;
import app.plugin.reflect.PermissionUtil;

import io.flutter.plugin.common.BinaryMessenger;

public class PermissionChannel extends BaseMethodHandler {

    /**
     * Replaced on each handleCall and read only by replies sent before handleCall returns, so it
     * always refers to the current call at that point.
     */
    public ResultCallback resultCallback;

    public Map<String, Object> arguments;

    public PermissionChannel(BinaryMessenger messenger) {
        super(messenger, "sd-permission");
    }

    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback resultCallback) {
        // Kept on the instance as well; the async permission callbacks below answer with the
        // map and callback of the call that started them.
        this.resultCallback = resultCallback;
        this.arguments = arguments;
        final Map<String, Object> callArguments = arguments;
        final ResultCallback callCallback = resultCallback;

        // methodName and rawParams are fields inherited from BaseMethodHandler, not declared here.
        switch (methodName) {
            case "checkSinglePermission":

                // With no rawParams nothing is checked, and the caller gets its arguments back
                // without a result entry.
                if (rawParams != null) {

                    // Runtime permissions exist only from API 23 (Android 6.0, M); older versions
                    // grant at install time, which is why the else branch can report true without
                    // asking.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        // rawParams must be a String here; any other type throws
                        // ClassCastException out of handleCall.
                        String permission = (String) rawParams;

                        // Only push, camera, record_audio and storage are handled; any other name
                        // falls through without calling resultCallback.
                        if (permission.equals("push")) {

                            // Push is read, not requested: the current notification setting is
                            // reported synchronously, so the instance fields still hold this
                            // call's map and callback.
                            boolean isPush = PermissionUtil.isNotificationEnabled(AppManager.currentActivity());
                            Map<String, Object> result = new HashMap<>();
                            result.put("permission_result", isPush);
                            this.arguments.put("result", result);
                            this.resultCallback.onResult(this.arguments);

                        } else if (permission.equals("camera")) {

                            // Camera uses the dialog variant of PermissionHelper; onGranted and
                            // onDenied each send one reply built from the captured locals of this
                            // call.
                            PermissionHelper.getInstance().requestPermissionsWithDialog(AppManager.currentActivity(), Permission.CAMERA,
                                    "相机权限使用说明", "用于拍摄照片视频等", false, new PermissionHelper.OnPermissionCallback() {

                                        @Override
                                        public void onGranted() {
                                            Map<String, Object> result = new HashMap<>();
                                            result.put("permission_result", true);
                                            callArguments.put("result", result);
                                            callCallback.onResult(callArguments);
                                        }

                                        @Override
                                        public void onDenied(String[] permissions) {
                                            Map<String, Object> result = new HashMap<>();
                                            result.put("permission_result", false);
                                            callArguments.put("result", result);
                                            callCallback.onResult(callArguments);
                                        }
                                    });
                        } else if (permission.equals("record_audio")) {
                            // Recording asks for RECORD_AUDIO together with MODIFY_AUDIO_SETTINGS
                            // in one request, and the reply shape matches camera.
                            String[] permissions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"};
                            PermissionHelper.getInstance().requestPermissionsWithDialog(AppManager.currentActivity(), permissions,
                                    "麦克风权限使用说明", "便于用户主动录制视频或发送语音消息", false, new PermissionHelper.OnPermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            Map<String, Object> result = new HashMap<>();
                                            result.put("permission_result", true);
                                            callArguments.put("result", result);
                                            callCallback.onResult(callArguments);
                                        }

                                        @Override
                                        public void onDenied(String[] permissions) {
                                            Map<String, Object> result = new HashMap<>();
                                            result.put("permission_result", false);
                                            callArguments.put("result", result);
                                            callCallback.onResult(callArguments);
                                        }
                                    });
                        } else if (permission.equals("storage")) {

                            // Storage asks for write and read external storage together. Unlike
                            // camera and record_audio, it passes true as the fourth argument to
                            // requestPermissionsWithDialog.
                            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                            PermissionHelper.getInstance().requestPermissionsWithDialog(AppManager.currentActivity(), permissions,
                                    "存储空间权限使用说明", "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", true, new PermissionHelper.OnPermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            Map<String, Object> result = new HashMap<>();
                                            result.put("permission_result", true);
                                            callArguments.put("result", result);
                                            callCallback.onResult(callArguments);
                                        }

                                        @Override
                                        public void onDenied(String[] permissions) {
                                            Map<String, Object> result = new HashMap<>();
                                            result.put("permission_result", false);
                                            callArguments.put("result", result);
                                            callCallback.onResult(callArguments);
                                        }
                                    });
                        }

                    } else {
                        //6.0以下默认成功
                        Map<String, Object> result = new HashMap<>();
                        // Same reply shape as the granted case above, so the caller cannot tell an
                        // old-API default from a real grant.
                        result.put("permission_result", true);
                        arguments.put("result", result);
                        resultCallback.onResult(arguments);
                    }

                } else {

                    // this.arguments was just set from the incoming map, so this returns exactly
                    // what arrived.
                    resultCallback.onResult(this.arguments);
                }

                break;

            case "toPermissionSetting":
                // The reply goes out at once, so it does not reflect anything the user changes on
                // the settings screen.
                PermissionUtil.openPermissionSetting(AppManager.currentActivity());
                resultCallback.onResult(this.arguments);
                break;

            // Here push is a method name, separate from the push permission name checked above; it
            // opens notification settings and replies immediately.
            case "push":
                PermissionUtil.openNotificationSetting(AppManager.currentActivity());
                resultCallback.onResult(this.arguments);
                break;

            default:
                // Unknown method names still get a reply: the unchanged arguments map.
                resultCallback.onResult(this.arguments);
                break;

        }
    }

}
