/*
 * Registers handlers on a web page's JavaScript bridge and provides the file, share and WeChat
 * helpers they call. Each handler is keyed by a module and method name, reads the page's JSON
 * parameters and answers through its ResponseHandle. The handlers open share dialogs from a parsed
 * ShareModel, change the titlebar, report device, permission and company-id state, or launch a
 * mini program. Files for sharing or downloading are reused from, or purged out of,
 * timestamp-named cache folders; otherwise they are fetched with OkHttp inside an Rx Observable.
 * The static name fields carry the target name from each call's synchronous setup to its later
 * network callback, so calls that overlap share them.
 */
package com.zenvotia.agent.web.utils;

import app.share.image.ImageSaver;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zenvotia.agent.MainApplication;
import com.zenvotia.agent.common.dialog.SDTrusteeshipDialog;
import com.zenvotia.agent.common.dialog.SdCrmNewShareBottomDialog;
import com.zenvotia.agent.common.dialog.fissionwx.FissionWxDialog;
import com.zenvotia.agent.common.dialog.productShareDialog.ProductLandingShareDialog;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.agent.model.share.SharePaser;
import com.zenvotia.agent.web.WebActiviy;
import com.zenvotia.agent.web.record.WebRecordPresenter;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.utils.DeviceUtils;
import com.zenvotia.lanvotix.utils.NetworkInfoUtils;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.jsbirdge.sdk.interfaces.IPlugin;
import com.zenvotia.module.common.permission.PermissionHelper;
import com.zenvotia.module.common.permission.TransparentActivity;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.zenvotia.titlebar.SdTitlebar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.storage.AnalyticsHub;
import app.dialog.DialogHelper;
import k.q.a.cache.JsonFieldReader;
import k.q.a.cache.ShareUtils;
import app.flutter.channel.CustomerListRefreshChannel;
import app.flutter.channel.UnionBusinessChannel;
import app.jsbridge.AgentBridgeCallback;
import app.activity.ActivityStack;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;
import app.rx.cache.ResponseObserver;
import app.ui.activity.PageManager;
import app.resources.util.AppUtil;
import app.resources.util.RxSchedulers;
import app.resources.ToastUtil;
import app.share3.ShareManager;
import app.util2.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Has only static members, so any number of pages can register the same plugins without sharing
 * instance state; the two static name fields are the exception.
 */
public class SDBridgeUtils {

    /**
     * Cleared and then set on each downloadAndShareFile call, and read again in the OkHttp
     * callback to name the written file. If a second call starts before the first response
     * arrives, the first download is written under the second call's name.
     */
    public static String shareFileName = "";
    /**
     * Plays the same role for downloadFile that shareFileName plays for downloadAndShareFile, with
     * the same sharing between overlapping calls.
     */
    public static String downloadFileName = "";

    // 产品落地页分享弹窗
    public static void registProductSharePlugin(AgentBridgeCallback handler, WebActiviy webActivity) {
        // Answers page.productShare by parsing the page's parameters into a ShareModel and showing
        // a ProductLandingShareDialog over webActivity.
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "productShare";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Logger.logInfo("pageInfo", responseHandle.getParamsJsonStr());
                // new JSONObject throws JSONException on malformed parameters; the exception
                // leaves onHandle before any dialog is shown or any response is sent.
                ShareModel shareModel = SharePaser.parser(new JSONObject(responseHandle.getParamsJsonStr()));
                ProductLandingShareDialog mShareProductDialog = new ProductLandingShareDialog(webActivity);
                mShareProductDialog.setShareModel(shareModel);
                mShareProductDialog.show();

                // The page is answered as soon as the dialog is shown, not when the user finishes
                // or cancels sharing.
                responseHandle.doResponseComplete(null);
            }

        });
    }

    /**
     * Answers page.showRecordPanel by showing or hiding the presenter's root view; showing also
     * hands this call's ResponseHandle to the presenter.
     */
    public static void registShowRecordPanelPlugin(WebRecordPresenter recordPresenter, AgentBridgeCallback handler) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "showRecordPanel";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                // A missing or non-boolean showState reads as false, which takes the hide branch.
                boolean showState = JsonFieldReader.getBooleanOrDefault("showState", responseHandle.getParamsJson(), false);
                Map<String, Object> resultData = new HashMap<>();
                if (showState) {
                    // When showState is true and the presenter is null, nothing is shown and no
                    // response is sent.
                    if (recordPresenter != null) {
                        recordPresenter.getRootView().setVisibility(View.VISIBLE);
                        // Showing answers with doResponse instead of doResponseComplete, and the
                        // handle then goes to the presenter, so later answers for this call come
                        // from the presenter's side.
                        responseHandle.doResponse("0", "0", "1", resultData);
                        //记录ResponseHandle对象
                        recordPresenter.setResponseHandle(responseHandle);
                    }
                } else {
                    if (recordPresenter != null) {
                        recordPresenter.getRootView().setVisibility(View.GONE);
                        // Hiding also stops any recording in progress, passing true, before the
                        // page is told the call completed.
                        recordPresenter.stopRecording(true);
                    }
                    // This branch always completes the call, even when the presenter is null.
                    responseHandle.doResponseComplete(resultData);
                }
            }

        });
    }

    /**
     * 分享到应用
     *
     * @param activity 活动
     * @param filePath 存储路径
     */
    public static void sendFileToApp(Activity activity, String filePath) {
        File file = new File(filePath);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".sharefileprovider", file);
            // 给目标应用一个临时授权
            activity.grantUriPermission("com.tencent.mm", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The same read grant goes to a fixed list of other apps' package names, so those apps
            // can open the URI even without the intent flag below.
            activity.grantUriPermission("cn.wps.moffice_eng", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("com.UCMobile", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.grantUriPermission("com.tencent.wework", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("com.sina.weibo", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.grantUriPermission("com.android.email", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("com.android.bluetooth", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            // Before N a plain file URI is passed, and no grants are needed.
            imageUri = Uri.fromFile(file);
        }
        // For a FileProvider content URI the MIME type is derived from the file's extension. The
        // share intent uses that type to pick which apps can receive the file.
        String contentType = activity.getContentResolver().getType(imageUri);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // This flag gives whichever app the user picks read access to the content URI, in addition
        // to the fixed list granted above.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType(contentType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed app accepts ACTION_SEND for this type; a
        // toast is shown instead of starting an activity that would throw
        // ActivityNotFoundException.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(shareIntent);
        } else {
            ToastUtil.show("没有可以处理该文件的应用");
        }
    }

    /**
     * Answers page.trusteeship with an SDTrusteeshipDialog built from the same ShareModel parsing
     * used by the other share handlers.
     */
    public static void registTrusteeshipPlugin(AgentBridgeCallback handler, WebActiviy webActivity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "trusteeship";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Logger.logInfo("pageInfo", responseHandle.getParamsJsonStr());
                ShareModel shareModel = SharePaser.parser(new JSONObject(responseHandle.getParamsJsonStr()));
                SDTrusteeshipDialog mShareDialog = new SDTrusteeshipDialog(webActivity);
                mShareDialog.setShareModel(shareModel);
                mShareDialog.show();

                // As with the other dialog handlers, the page is answered right after show().
                responseHandle.doResponseComplete(null);
            }

        });
    }

    /**
     * 分享文件至第三方
     *
     * @param activity 页面
     * @param url      文件地址
     */
    public static void shareFile(Activity activity, String url) {
        // Despite its parameter name, the argument is a local file path: it is the absolute path
        // produced by the download in downloadAndShareFile.
        sendFileToApp(activity, url);
    }

    /**
     * 跳转到小程序
     *
     * @param userName        要打开的小程序 APPid
     * @param path            拉起小程序页面的可带参路径，不填默认拉起小程序首页
     * @param miniprogramType 可选打开 开发版，体验版 和 正式版
     */
    public static void jumpToApplet(String userName, String path, int miniprogramType, Activity activity) {
        // Forwards to launchMiniProgram, which checks that WeChat is installed before sending.
        launchMiniProgram(userName, path, miniprogramType, activity);
    }

    /**
     * Answers page.commonShare with an SdCrmNewShareBottomDialog on the activity given at
     * registration, not on a WebActiviy.
     */
    public static void registCommonSharePlugin(AgentBridgeCallback handler, Activity activity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "commonShare";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Logger.logInfo("pageInfo", responseHandle.getParamsJsonStr());
                ShareModel shareModel = SharePaser.parser(new JSONObject(responseHandle.getParamsJsonStr()));
                SdCrmNewShareBottomDialog mShareDialog = new SdCrmNewShareBottomDialog(activity);
                mShareDialog.setShareModel(shareModel);
                mShareDialog.show();

                if (responseHandle != null) {
                    responseHandle.doResponseComplete(null);
                }
            }

        });
    }

    /**
     * Depth-first removal: each child, and each child's contents, is deleted before its parent
     * directory. A path that does not exist is ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (int i = 0; i < children.length; i++) {
                deleteRecursively(children[i]);
            }
            // The directory is removed only after its contents, because File.delete does not
            // remove a non-empty directory.
            file.delete();
        } else {
            if (file.exists()) file.delete();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links, so a file name
     * taken from a URL or from page input cannot place the file outside dir. For example, with dir
     * /x/fileshare/123, the name "../../a.pdf" becomes /x/a.pdf, which does not start with
     * "/x/fileshare/123/", so the result is false. The added separator stops a sibling such as
     * /x/fileshare/1234 from matching. getCanonicalPath can throw IOException.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Answers page.refreshCustomerList by calling CustomerListRefreshChannel.registerChannel() and
     * then completing with no data.
     */
    public static void registRefreshCustomerListPlugin(AgentBridgeCallback handler) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "refreshCustomerList";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                CustomerListRefreshChannel.registerChannel();
                responseHandle.doResponseComplete(null);
            }

        });
    }

    /**
     * Shares a remote file with another app. The method first derives a name and extension from
     * the URL, then scans the "fileshare" cache: a match by name is either reused or deleted, and
     * stale files are purged. If nothing usable is found, the file is downloaded into a new
     * timestamp folder. Every path ends by dismissing the optional loading dialog and completing
     * responseHandle.
     */
    public static void downloadAndShareFile(String fileUrl, String
            fileName, boolean isCreateNewFile, String showLoading, final ResponseHandle
                                                    responseHandle) {
        // An empty URL toasts a string resource and completes at once. responseHandle is
        // dereferenced here without the null checks used on later paths.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtil.show(AppUtil.getString(2131755413));
            responseHandle.doResponseComplete(null);
            return;
        }
        shareFileName = "";
        int fileNameStart = fileUrl.lastIndexOf("/") + 1;
        int pathEnd = fileUrl.contains("?") ? fileUrl.indexOf("?") : fileUrl.length();
        // With no "." after the last "/" and before any "?", the name runs to the end of the path
        // and the type is empty.
        int lastDot = fileUrl.lastIndexOf(".", pathEnd - 1);
        int fileNameEnd = lastDot < fileNameStart ? pathEnd : lastDot;
        // A non-empty fileName from the page replaces the name taken from the URL, but the
        // extension still comes from the URL.
        if (!TextUtils.isEmpty(fileName)) {
            shareFileName = fileName;
        } else {
            shareFileName = fileUrl.substring(fileNameStart, fileNameEnd);
        }
        // When fileNameEnd equals pathEnd, Math.min keeps the start at pathEnd, so fileType is
        // empty rather than the call throwing StringIndexOutOfBoundsException.
        String fileType = fileUrl.substring(Math.min(fileNameEnd + 1, pathEnd), pathEnd);

        final DialogHelper dialogHelper;
        // The loading dialog appears only when showLoading is exactly "1". Otherwise dialogHelper
        // stays null, which is why every later dismiss checks for null first.
        if ("1".equals(showLoading)) {
            dialogHelper = DialogHelper.create(AppManager.currentActivity());
            dialogHelper.show();
        } else dialogHelper = null;

        // The cache lives in internal app storage under the current activity's files directory.
        // Each download gets its own subfolder named by System.currentTimeMillis() at write time,
        // and the scan below reads each file's age back from that folder name.
        final File cacheDir = new File(AppManager.currentActivity().getFilesDir(), "fileshare");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File[] folders = cacheDir.listFiles();
        String fileShareUrl = null;
        if (folders != null) {
            for (File folder : folders) {
                for (File file : folder.listFiles()) {
                    try {
                        String photoPath = file.getAbsolutePath();
                        int fileNameIndexStart = photoPath.lastIndexOf("/") + 1;
                        // The local name is the text between the last "/" and the last "." of the
                        // full path. For example, .../fileshare/1700000000000/report.v2.pdf gives
                        // "report.v2", matching how the name is cut from the URL.
                        int fileNameIndexEnd = photoPath.lastIndexOf(".") == -1 ? photoPath.length() : photoPath.lastIndexOf(".");
                        String localFileName = photoPath.substring(fileNameIndexStart, fileNameIndexEnd);
                        // Files are matched by name only. A cached file with the same name but a
                        // different extension or source URL counts as the same file.
                        if (localFileName.equals(shareFileName)) {
                            if (isCreateNewFile) {
                                // With isCreateNewFile, only the matching file is deleted and its
                                // timestamp folder stays. downloadFile removes the whole folder in
                                // this case.
                                file.delete();
                            } else {
                                fileShareUrl = photoPath;
                            }
                        } else {
                            // For the example path, split[1] is "/1700000000000/report.v2.pdf".
                            // The text between its first and last "/" is "1700000000000", which is
                            // parsed as the folder's creation time in milliseconds.
                            String[] split = photoPath.split("fileshare");
                            String dateStr = split[1];
                            int start = dateStr.indexOf("/") + 1;
                            int end = dateStr.lastIndexOf("/");
                            String dateNum = dateStr.substring(start, end);
                            long createTime = Long.parseLong(dateNum);
                            long delta = System.currentTimeMillis() - createTime;
                            //如果时长超过48h则删除文件
                            if (delta >= 2 * 24 * 60 * 60 * 1000) {
                                file.delete();
                                // Any expiry during the scan empties fileShareUrl. The download
                                // path below then runs even if a match was reused earlier in the
                                // same scan.
                                fileShareUrl = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(AppUtil.getString(2131755413));
                        if (dialogHelper != null) dialogHelper.dismiss();
                        if (responseHandle != null) responseHandle.doResponseComplete(null);
                    }
                }
            }
        }
        final DialogHelper finalDialogHelper = dialogHelper;
        // A null or empty fileShareUrl means no reusable file was found, so the file is fetched.
        // Otherwise the cached path is shared directly in the else branch.
        if (TextUtils.isEmpty(fileShareUrl)) {
            // The emitter is driven from OkHttp's asynchronous callback. subscribe only enqueues
            // the call, and the result reaches the observer through the schedulers applied by
            // RxSchedulers.ioToMain().
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> e) throws Exception {
                    Request request = new Request.
                            Builder().
                            url(fileUrl).
                            build();
                    Callback callback = new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e2) {
                            // Network failures such as timeouts or DNS errors are passed to the
                            // observer's error path.
                            e.onError(e2);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // A non-2xx status emits a plain Exception, which leads to the same
                            // toast-and-complete error handling.
                            if (response.isSuccessful()) {
                                byte[] bytes = new byte[2048];
                                int len = 0;
                                InputStream inputStream = null;
                                FileOutputStream fileOutputStream = null;
                                File photoFile;
                                File cameraDir = new File(cacheDir, String.valueOf(System.currentTimeMillis()));
                                cameraDir.mkdirs();

                                photoFile = new File(cameraDir, shareFileName + "." + fileType);
                                // The name comes from the URL or from the page, so the resolved
                                // path is checked before anything is written. On rejection the
                                // timestamp folder made above stays on disk, but it is empty.
                                if (!isInsideDir(cameraDir, photoFile)) {
                                    e.onError(new Exception());
                                    return;
                                }
                                photoFile.createNewFile();
                                try {
                                    inputStream = response.body().byteStream();
                                    fileOutputStream = new FileOutputStream(photoFile);
                                    // Copies the body in 2048-byte chunks until read returns -1 at
                                    // end of stream.
                                    while ((len = inputStream.read(bytes)) != -1) {
                                        fileOutputStream.write(bytes, 0, len);
                                    }
                                    fileOutputStream.flush();
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    e.onError(exception);
                                    return;
                                } finally {
                                    try {
                                        if (inputStream != null) {
                                            inputStream.close();
                                        }
                                        if (fileOutputStream != null) {
                                            fileOutputStream.close();
                                        }
                                    } catch (Exception exception2) {
                                        exception2.printStackTrace();
                                    }
                                }
                                e.onNext(photoFile.getAbsolutePath());
                            } else {
                                e.onError(new Exception());
                            }
                        }
                    };
                    // Each call builds its client from a new SDOkHttp builder.
                    SDOkHttp.createOkhttp().build().newCall(request)
                            .enqueue(callback);
                }
            })
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onErrorExt(Throwable ex) {
                            super.onErrorExt(ex);
                            ToastUtil.show(AppUtil.getString(2131755413));
                            if (finalDialogHelper != null) {
                                finalDialogHelper.dismiss();
                            }
                            if (responseHandle != null) responseHandle.doResponseComplete(null);
                        }

                        @Override
                        public void onNextExt(String url) {
                            super.onNextExt(url);
                            // The share uses whichever activity is current when the download
                            // finishes, which may not be the page that started it.
                            shareFile(AppManager.currentActivity(), url);
                            if (finalDialogHelper != null) {
                                finalDialogHelper.dismiss();
                            }
                            if (responseHandle != null) responseHandle.doResponseComplete(null);
                        }
                    });
        } else {
            // Reuse path: a cached file is shared without any network access, on the calling
            // thread.
            sendFileToApp(AppManager.currentActivity(), fileShareUrl);
            if (dialogHelper != null) dialogHelper.dismiss();
            if (responseHandle != null) responseHandle.doResponseComplete(null);
        }
    }

    /**
     * Works like downloadAndShareFile, but keeps its cache under "fileDown" in the app's external
     * Downloads directory and uses downloadFileName. On success it toasts the saved path instead
     * of sharing the file.
     */
    public static void downloadFile(String fileUrl, String
            fileName, boolean isCreateNewFile, String showLoading, final ResponseHandle
                                            responseHandle) {
        if (TextUtils.isEmpty(fileUrl)) {
            // An empty URL toasts and completes at once; responseHandle must not be null here.
            ToastUtil.show("下载文件失败，请重新下载");
            responseHandle.doResponseComplete(null);
            return;
        }
        downloadFileName = "";
        // The name and extension are cut from the URL in the same way as in downloadAndShareFile,
        // where a worked example is given.
        int fileNameStart = fileUrl.lastIndexOf("/") + 1;
        int pathEnd = fileUrl.contains("?") ? fileUrl.indexOf("?") : fileUrl.length();
        int lastDot = fileUrl.lastIndexOf(".", pathEnd - 1);
        int fileNameEnd = lastDot < fileNameStart ? pathEnd : lastDot;
        if (!TextUtils.isEmpty(fileName)) {
            downloadFileName = fileName;
        } else {
            downloadFileName = fileUrl.substring(fileNameStart, fileNameEnd);
        }
        String fileType = fileUrl.substring(Math.min(fileNameEnd + 1, pathEnd), pathEnd);

        final DialogHelper dialogHelper;
        if ("1".equals(showLoading)) {
            dialogHelper = DialogHelper.create(AppManager.currentActivity());
            dialogHelper.show();
        } else dialogHelper = null;

        // getExternalFilesDir points at app-specific external storage, which the app can write on
        // API 19 and later without a storage permission.
        final File downLoadDir = new File(AppUtil.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()
                + "/", "fileDown");
        if (!downLoadDir.exists()) {
            downLoadDir.mkdirs();
        }
        File[] folders = downLoadDir.listFiles();
        String fileDownLoadUrl = null;
        if (folders != null) {
            for (File folder : folders) {
                for (File file : folder.listFiles()) {
                    try {
                        String photoPath = file.getAbsolutePath();
                        int fileNameIndexStart = photoPath.lastIndexOf("/") + 1;
                        int fileNameIndexEnd = photoPath.lastIndexOf(".") == -1 ? photoPath.length() : photoPath.lastIndexOf(".");
                        String localFileName = photoPath.substring(fileNameIndexStart, fileNameIndexEnd);
                        if (localFileName.equals(downloadFileName)) {
                            if (isCreateNewFile) {
                                // With isCreateNewFile, the whole timestamp folder is removed, not
                                // just the matching file.
                                deleteRecursively(file.getParentFile());
                            } else {
                                fileDownLoadUrl = photoPath;
                            }
                        } else {
                            // The age comes from the folder name between "fileDown/" and the file
                            // name, as in the share variant. For example,
                            // .../fileDown/1700000000000/a.pdf gives 1700000000000.
                            String[] split = photoPath.split("fileDown");
                            String dateStr = split[1];
                            int start = dateStr.indexOf("/") + 1;
                            int end = dateStr.lastIndexOf("/");
                            String dateNum = dateStr.substring(start, end);
                            long createTime = Long.parseLong(dateNum);
                            long delta = System.currentTimeMillis() - createTime;
                            //如果时长超过48h则删除文件
                            if (delta >= 2 * 24 * 60 * 60 * 1000) {
                                file.delete();
                                // An expiry anywhere in the scan empties fileDownLoadUrl, so a
                                // fresh download follows even if a match was reused earlier in the
                                // scan.
                                fileDownLoadUrl = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("下载文件失败，请重新下载");
                        if (dialogHelper != null) {
                            dialogHelper.dismiss();
                        }
                        if (responseHandle != null) {
                            responseHandle.doResponseComplete(null);
                        }
                    }
                }
            }
        }
        final DialogHelper finalDialogHelper = dialogHelper;
        // Only a null or empty fileDownLoadUrl starts a network fetch; otherwise the path of the
        // existing file is reported.
        if (TextUtils.isEmpty(fileDownLoadUrl)) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> e) throws Exception {
                    Request request = new Request.
                            Builder().
                            url(fileUrl).
                            build();
                    SDOkHttp.createOkhttp().build().newCall(request)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e2) {
                                    e.onError(e2);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    if (response.isSuccessful()) {
                                        byte[] bytes = new byte[2048];
                                        int len = 0;
                                        InputStream inputStream = null;
                                        FileOutputStream fileOutputStream = null;
                                        File photoFile;
                                        // A new millisecond-named folder per download, which later
                                        // scans use to judge the file's age.
                                        File cameraDir = new File(downLoadDir, String.valueOf(System.currentTimeMillis()));
                                        cameraDir.mkdirs();

                                        photoFile = new File(cameraDir, downloadFileName + "." + fileType);
                                        // Rejects a name that resolves outside the new folder
                                        // before createNewFile runs, emitting an error instead.
                                        if (!isInsideDir(cameraDir, photoFile)) {
                                            e.onError(new Exception());
                                            return;
                                        }
                                        photoFile.createNewFile();
                                        try {
                                            inputStream = response.body().byteStream();
                                            fileOutputStream = new FileOutputStream(photoFile);
                                            // Copies the body in 2048-byte chunks until end of
                                            // stream; the finally block closes both streams on
                                            // success or failure.
                                            while ((len = inputStream.read(bytes)) != -1) {
                                                fileOutputStream.write(bytes, 0, len);
                                            }
                                            fileOutputStream.flush();
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                            e.onError(exception);
                                            return;
                                        } finally {
                                            try {
                                                if (inputStream != null) {
                                                    inputStream.close();
                                                }
                                                if (fileOutputStream != null) {
                                                    fileOutputStream.close();
                                                }
                                            } catch (Exception exception2) {
                                                exception2.printStackTrace();
                                            }
                                        }
                                        e.onNext(photoFile.getAbsolutePath());
                                    } else {
                                        e.onError(new Exception());
                                    }
                                }
                            });
                }
            })
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onErrorExt(Throwable ex) {
                            super.onErrorExt(ex);
                            ToastUtil.show("下载文件失败，请重新下载");
                            if (finalDialogHelper != null) {
                                finalDialogHelper.dismiss();
                            }
                            if (responseHandle != null) {
                                responseHandle.doResponseComplete(null);
                            }
                        }

                        @Override
                        public void onNextExt(String url) {
                            super.onNextExt(url);
                            // Success is reported only by a toast showing the absolute path; the
                            // page gets a completion with no data.
                            ToastUtil.show("下载文件成功，路径为:" + url);
                            if (finalDialogHelper != null) {
                                finalDialogHelper.dismiss();
                            }
                            if (responseHandle != null) {
                                responseHandle.doResponseComplete(null);
                            }
                        }
                    });
        } else {
            // The reuse path reports the existing file's path without downloading.
            ToastUtil.show("下载文件成功，路径为:" + fileDownLoadUrl);
            if (dialogHelper != null) {
                dialogHelper.dismiss();
            }
            if (responseHandle != null) {
                responseHandle.doResponseComplete(null);
            }
        }
    }

    /**
     * Answers system.getDeviceInfo with four string fields: operator name, OS version, model and
     * brand.
     */
    public static void registGetDeviceInfoPlugin(AgentBridgeCallback handler) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "system";
            }

            @Override
            public String onMethod() {
                return "getDeviceInfo";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) {
                Map<String, Object> resultData = new HashMap<>();
                // The operator name is read through the application context held in
                // BuriedPointer.sApplication, not through an activity.
                resultData.put("mobileOperator", NetworkInfoUtils.getNetworkOperatorName(BuriedPointer.sApplication));
                resultData.put("systemVersion", DeviceUtils.getOSVersion());
                resultData.put("deviceName", DeviceUtils.getModel());
                resultData.put("brand", DeviceUtils.getBrand());
                responseHandle.doResponseComplete(resultData);
            }
        });
    }

    /**
     * Answers base.getPushPermission with isOn set to "1" or "0".
     * NotificationManagerCompat.areNotificationsEnabled reports whether the user has blocked this
     * app's notifications as a whole.
     */
    public static void registPushPermissionPlugin(AgentBridgeCallback handler, Activity activity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "base";
            }

            @Override
            public String onMethod() {
                return "getPushPermission";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Map<String, Object> resultData = new HashMap<>();
                if (androidx.core.app.NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    resultData.put("isOn", "1");
                } else {
                    resultData.put("isOn", "0");
                }
                responseHandle.doResponseComplete(resultData);
            }

        });
    }

    /**
     * Answers base.getComId from the MMKV key "com_id", the same key that base.setComId writes.
     */
    public static void registGetComIdPlugin(AgentBridgeCallback handler) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "base";
            }

            @Override
            public String onMethod() {
                return "getComId";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Map<String, Object> resultData = new HashMap<>();
                resultData.put("comId", AnalyticsHub.getInstance().getMmkvStore().getString("com_id"));
                responseHandle.doResponseComplete(resultData);
            }

        });
    }

    /**
     * The WeChat app id that launchMiniProgram passes to WXAPIFactory.createWXAPI.
     */
    private static final String APPID = MainApplication.WECHAT_APP_ID;

    /**
     * Sends a WXLaunchMiniProgram request only when WeChat is installed; otherwise the user sees a
     * toast.
     */
    public static void launchMiniProgram(String userName, String path, int miniprogramType, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APPID);
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;  //小程序原始id
            // An empty path leaves req.path unset, which opens the mini program's home page.
            if (!TextUtils.isEmpty(path)) {
                req.path = path;            //小程序页面路径
            }
            // The value is passed through unchecked. The WeChat SDK uses 0 for release, 1 for test
            // and 2 for preview.
            req.miniprogramType = miniprogramType;
            api.sendReq(req);
        } else {
            com.hjq.toast.ToastUtils.show("请先安装微信");
        }
    }

    /**
     * Answers page.fileShare by passing the page's parameters to downloadAndShareFile, which sends
     * the response itself on every path.
     */
    public static void registFileSharePlugin(AgentBridgeCallback handler) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "fileShare";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                JSONObject jsonObject = responseHandle.getParamsJson();
                // optString returns "" for a missing key, so a missing fileUrl takes the empty-URL
                // branch and a missing showLoading shows no dialog.
                String showLoading = jsonObject.optString("showLoading");
                downloadAndShareFile(jsonObject.optString("fileUrl"), JsonFieldReader.getString("fileName", jsonObject),
                        JsonFieldReader.getBooleanOrDefault("isCreateNewFile", jsonObject, false), showLoading, responseHandle);
            }

        });
    }

    /**
     * Answers page.fileDown: asks for storage read and write permissions, then runs downloadFile
     * with the page's parameters.
     */
    public static void registFileDownPlugin(AgentBridgeCallback handler, Activity activity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "fileDown";
            }

            @Override
            public void onHandle(final ResponseHandle responseHandle) throws Exception {
                PermissionHelper.getInstance().requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "存储空间权限使用说明",
                        "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", new PermissionHelper.OnPermissionCallback() {
                            @Override
                            public void onGranted() {
                                try {
                                    // If a TransparentActivity is on top when the grant arrives,
                                    // it is finished first, because downloadFile builds its
                                    // loading dialog on AppManager.currentActivity().
                                    if (AppManager.currentActivity() instanceof TransparentActivity) {
                                        // 结束透明Activity
                                        AppManager.finishActivity(TransparentActivity.class);
                                    }
                                    JSONObject jsonObject = responseHandle.getParamsJson();
                                    String showLoading = jsonObject.optString("showLoading");
                                    downloadFile(jsonObject.optString("fileUrl"), JsonFieldReader.getString("fileName", jsonObject), JsonFieldReader.getBooleanOrDefault("isCreateNewFile", jsonObject, false), showLoading, responseHandle);
                                } catch (Exception e) {
                                    // Exceptions here are dropped, and the page gets no response
                                    // in that case.
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onDenied(String[] permission) {
                                // On denial a toast from a string resource is shown, and the page
                                // receives no response.
                                ToastUtil.show(2131755406);
                            }
                        });

            }

        });
    }

    /**
     * Answers base.appPlatform with the constant "android".
     */
    public static void registAppPlatformPlugin(AgentBridgeCallback handler) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "base";
            }

            @Override
            public String onMethod() {
                return "appPlatform";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Map<String, Object> resultData = new HashMap<>();
                resultData.put("platform", "android");
                responseHandle.doResponseComplete(resultData);
            }

        });
    }

    /**
     * Answers page.downImg: after storage permission is granted, Glide loads imageUrl as a Bitmap
     * and ImageSaver saves it to the album using webActivity.
     */
    public static void registDownImgPlugin(AgentBridgeCallback handler, final PageManager
            pageManager, final WebActiviy webActivity) {
        // The permission array is built once at registration and reused for every call.
        final String[] STORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "downImg";
            }

            @Override
            public void onHandle(final ResponseHandle responseHandle) throws Exception {
                PermissionHelper.getInstance().requestPermissions(pageManager.getActivity(), STORAGE, "存储空间权限使用说明", "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", new PermissionHelper.OnPermissionCallback() {
                    @Override
                    public void onGranted() {
                        try {
                            JSONObject jsonObject = new JSONObject(responseHandle.getParamsJsonStr());
                            String picUrl = JsonFieldReader.getString("imageUrl", jsonObject);
                            // The image loads into a Bitmap on its own, and ImageSaver saves it
                            // when the load succeeds.
                            com.bumptech.glide.RequestBuilder<Bitmap> mBitmapImageRequest = com.bumptech.glide.Glide.with(webActivity).asBitmap();
                            mBitmapImageRequest.load(picUrl);
                            // A SimpleTarget created with no size loads the image at its original
                            // size. A failed load has no handler, so nothing is saved and no
                            // message is shown.
                            mBitmapImageRequest.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    ImageSaver.saveToAlbum(resource, webActivity);
                                }
                            });
                            // The page is answered as soon as the load starts, before the image is
                            // loaded or saved.
                            responseHandle.doResponseComplete(null);
                        } catch (JSONException e) {
                            // A JSON parse failure only prints a stack trace, and the page is not
                            // answered.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(String[] permission) {
                        // Denial shows a toast and sends no response.
                        ToastUtil.show(2131755406);
                    }
                });
            }

        });
    }

    /**
     * Answers titleBar.control by showing or hiding the action bar.
     */
    public static void registTitlebarControlPlugin(AgentBridgeCallback handler, final SdTitlebar
            titlebar) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "titleBar";
            }

            @Override
            public String onMethod() {
                return "control";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                JSONObject jsonObject = new JSONObject(responseHandle.getParamsJsonStr());
                // A missing hideTitleBar reads as false, so the action bar is shown.
                boolean hide = JsonFieldReader.getBooleanOrDefault("hideTitleBar", jsonObject, false);
                if (titlebar != null) {
                    titlebar.setActionBarVisiable(!hide);
                }
                responseHandle.doResponseComplete(null);
            }

        });
    }

    /**
     * Answers page.jumpApplet by reading appletId, path and miniprogramType and opening the mini
     * program.
     */
    public static void registJumpAppletPlugin(AgentBridgeCallback handler, final Activity activity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "jumpApplet";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                JSONObject jsonObject = responseHandle.getParamsJson();
                String appletId = JsonFieldReader.getString("appletId", jsonObject);
                String path = JsonFieldReader.getString("path", jsonObject);
                int miniProgramType = JsonFieldReader.getInt("miniprogramType", jsonObject);
                // The page is answered before the launch, so it gets a completion even when WeChat
                // is not installed and only the toast appears.
                responseHandle.doResponseComplete(null);
                jumpToApplet(appletId, path, miniProgramType, activity);

            }

        });
    }

    /**
     * Answers page.jumpUnionPage by passing the index field to
     * UnionBusinessChannel.notifySegmentIndex.
     */
    public static void registJumpUnionPagePlugin(AgentBridgeCallback handler, final Activity
            activity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "jumpUnionPage";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                try {
                    JSONObject jsonObject = responseHandle.getParamsJson();
                    int index = JsonFieldReader.getInt("index", jsonObject);
                    UnionBusinessChannel.notifySegmentIndex(index);
                    responseHandle.doResponseComplete(null);
                } catch (Exception e) {
                    // Exceptions are dropped, and in that case the page is not answered.
                    e.getMessage();
                }
            }

        });
    }

    /**
     * Answers page.offFullScreen by making the status bar visible; page.onFullScreen below does
     * the reverse.
     */
    public static void registOffFullScreenPlugin(AgentBridgeCallback handler, final SdTitlebar titlebar) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "offFullScreen";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                if (titlebar != null) {
                    titlebar.setStatusBarVisiable(true);
                }
                responseHandle.doResponseComplete(null);
            }

        });
    }

    /**
     * Answers page.onFullScreen by hiding the status bar. A null titlebar still completes the
     * call.
     */
    public static void registOnFullScreenPlugin(AgentBridgeCallback handler, final SdTitlebar titlebar) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "onFullScreen";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                if (titlebar != null) {
                    titlebar.setStatusBarVisiable(false);
                }
                responseHandle.doResponseComplete(null);
            }

        });
    }

    /**
     * Answers page.permission by requesting camera (type 1) or microphone (type 2) permission with
     * an explanation dialog.
     */
    public static void registPermissionPlugin(AgentBridgeCallback handler) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "permission";
            }

            @Override
            public void onHandle(final ResponseHandle responseHandle) throws Exception {
                JSONObject jsonObject = new JSONObject(responseHandle.getParamsJsonStr());
                // A missing permissionType reads as -1. That value, and any type other than 1 or
                // 2, produces no response.
                int statePermission = JsonFieldReader.getIntOrDefault("permissionType", jsonObject, -1);
                if (statePermission != -1) {
                    switch (statePermission) {
                        case 1:         //1：相机权限
                            // The request runs on the activity of the page at the top of
                            // ActivityStack, not on an activity passed in at registration.
                            PermissionHelper.getInstance().requestPermissionsWithDialog(ActivityStack.getInstance().getTopPage().getActivity(), app.permission.Permission.CAMERA, "相机权限使用说明", "用于拍摄照片视频等", false, new PermissionHelper.OnPermissionCallback() {
                                @Override
                                public void onGranted() {
                                    Map<String, Object> resultData = new HashMap<>();
                                    resultData.put("state", "0");
                                    // The result is given by state, "0" for granted and "1" for
                                    // denied. Both cases use the code "0", the message "success"
                                    // and the flag "1".
                                    responseHandle.doResponse("0", "success", "1", resultData);
                                }

                                @Override
                                public void onDenied(String[] permission) {
                                    Map<String, Object> resultData = new HashMap<>();
                                    resultData.put("state", "1");
                                    responseHandle.doResponse("0", "success", "1", resultData);
                                }
                            });
                            break;
                        case 2:         //2：麦克风权限
                            // Microphone access requests RECORD_AUDIO together with
                            // MODIFY_AUDIO_SETTINGS.
                            String[] RECORD_AUDIO = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
                            PermissionHelper.getInstance().requestPermissionsWithDialog(ActivityStack.getInstance().getTopPage().getActivity(), RECORD_AUDIO, "麦克风权限使用说明", "便于用户主动录制视频或发送语音消息", false, new PermissionHelper.OnPermissionCallback() {
                                @Override
                                public void onGranted() {
                                    Map<String, Object> resultData = new HashMap<>();
                                    resultData.put("state", "0");
                                    responseHandle.doResponse("0", "success", "1", resultData);
                                }

                                @Override
                                public void onDenied(String[] permission) {
                                    Map<String, Object> resultData = new HashMap<>();
                                    resultData.put("state", "1");
                                    responseHandle.doResponse("0", "success", "1", resultData);
                                }
                            });
                        // Case 2 continues into default, which only breaks, so nothing more runs.
                        default:
                            break;
                    }
                }
            }

        });
    }

    /**
     * Answers page.titleBarClose by showing or hiding the titlebar's close icon.
     */
    public static void registTitleBarClosePlugin(AgentBridgeCallback handler, final SdTitlebar titlebar) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "titleBarClose";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Logger.logInfo("titleBarClose", responseHandle.getParamsJsonStr());
                JSONObject jsonObject = new JSONObject(responseHandle.getParamsJsonStr());
                // A missing show reads as false, which hides the close icon.
                boolean show = JsonFieldReader.getBooleanOrDefault("show", jsonObject, false);
                // Without a titlebar the call still completes, so the page is not left waiting.
                if (titlebar == null) {
                    responseHandle.doResponseComplete(null);
                    return;
                }
                if (show) {
                    titlebar.setCloseIconVisiable(true);
                } else {
                    titlebar.setCloseIconVisiable(false);
                }
                responseHandle.doResponseComplete(null);
            }

        });
    }

    /**
     * Answers base.setComId by saving the value under "com_id", scheduling a relaunch of the app,
     * and ending the process.
     */
    public static void registSetComIdPlugin(AgentBridgeCallback handler, final Activity activity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "base";
            }

            @Override
            public String onMethod() {
                return "setComId";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                JSONObject jsonObject = responseHandle.getParamsJson();
                String comId = JsonFieldReader.getString("comId", jsonObject);
                // The response is sent before anything else, because System.exit below ends the
                // process.
                responseHandle.doResponseComplete(null);
                AnalyticsHub.getInstance().getMmkvStore().putString("com_id", comId);
                // getLaunchIntentForPackage gives the intent for the app's launcher activity,
                // which the alarm fires to start the app again.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                // FLAG_ONE_SHOT lets the pending launch intent fire only once; Android 12+ wants
                // FLAG_IMMUTABLE on it too.
                PendingIntent restartIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                // With AlarmManager.RTC the alarm does not wake a sleeping device, and on API 19
                // and later set() may deliver it later than the requested time.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
                System.exit(0);
            }

        });
    }

    //具体分享的方法
    public static void registWxH5SharePlugin(AgentBridgeCallback handler) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "wxH5Share";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                JSONObject jsonObject = responseHandle.getParamsJson();
                int type = JsonFieldReader.getInt("type", jsonObject);
                String title = JsonFieldReader.getString("title", jsonObject);
                String desc = JsonFieldReader.getString("desc", jsonObject);
                String thum = JsonFieldReader.getString("thum", jsonObject);
                String url = JsonFieldReader.getString("url", jsonObject);
                // Any other type sets up no platform, but the call is still completed.
                if (type == 0) {
                    WebData webData = new WebData(title, desc);
                    webData.setImageUrl(thum);
                    webData.setWebpageUrl(url);
                    ShareManager.getInstance().setupPlatform(new WXChartPlatform(webData));
                } else if (type == 1) {
                    WebData webData = new WebData(title, desc);
                    webData.setImageUrl(thum);
                    webData.setWebpageUrl(url);
                    ShareManager.getInstance().setupPlatform(new WXCirclePlatform(webData));
                }
                responseHandle.doResponseComplete(null);
            }

        });
    }

    /**
     * Answers page.batchDownPics: after storage permission is granted, the URLs in pics are copied
     * into a list and handed to ShareUtils.saveImages with the posterid.
     */
    public static void registBatchDownPicsPlugin(AgentBridgeCallback handler, final WebActiviy webActivity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "batchDownPics";
            }

            @Override
            public void onHandle(final ResponseHandle responseHandle) throws Exception {
                final String[] STORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionHelper.getInstance().requestPermissions(webActivity, STORAGE, "存储空间权限使用说明",
                        "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", new PermissionHelper.OnPermissionCallback() {
                            @Override
                            public void onGranted() {
                                try {
                                    // A TransparentActivity left on top by the permission flow is
                                    // finished before the loading dialog is shown on webActivity.
                                    if (AppManager.currentActivity() instanceof TransparentActivity) {
                                        // 结束透明Activity
                                        AppManager.finishActivity(TransparentActivity.class);
                                    }

                                    JSONObject jsonObject = responseHandle.getParamsJson();
                                    JSONArray array = JsonFieldReader.getJsonArray(jsonObject, "pics");
                                    ArrayList<String> posters = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        String url = array.getString(i);
                                        posters.add(url);
                                    }
                                    String posterId = JsonFieldReader.getString("posterid", jsonObject);
                                    // The loading dialog is shown here; ShareUtils is given
                                    // a null third argument.
                                    webActivity.showLoadingDialog();
                                    ShareUtils.saveImages(posters, posterId, null);
                                    // The page is answered as soon as saving has been handed off,
                                    // not when the images are saved.
                                    responseHandle.doResponseComplete(null);
                                } catch (Exception e) {
                                    // A failure here only prints a stack trace, and the page is
                                    // not answered.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDenied(String[] permission) {
                                // Unlike page.fileDown and page.downImg, a denial here completes
                                // the call before showing the toast.
                                responseHandle.doResponseComplete(null);
                                ToastUtil.show(2131755406);
                            }
                        });
            }

        });
    }

    /**
     * Answers page.fissionShare by showing a FissionWxDialog built from the parsed ShareModel,
     * then completing at once.
     */
    public static void registFissionSharePlugin(AgentBridgeCallback handler, final WebActiviy webActivity) {
        handler.getJsBridge().registPlugin(new IPlugin() {
            @Override
            public String onModule() {
                return "page";
            }

            @Override
            public String onMethod() {
                return "fissionShare";
            }

            @Override
            public void onHandle(ResponseHandle responseHandle) throws Exception {
                Logger.logInfo("pageInfo", responseHandle.getParamsJsonStr());
                ShareModel shareModel = SharePaser.parser(new JSONObject(responseHandle.getParamsJsonStr()));
                FissionWxDialog mShareDialog = new FissionWxDialog(webActivity);
                mShareDialog.setShareModel(shareModel);
                mShareDialog.show();

                responseHandle.doResponseComplete(null);
            }

        });
    }

}
