/*
 * Exposes methods that page JavaScript in a WebView can call, for closing the page, in-app
 * routing, opening a mini program, family selection, file sharing and token renewal. Most entry
 * points hand their work to AppUtil.runAsync and read the foreground activity from AppManager.
 * File sharing keeps downloads under files/fileshare/<millis>/, reuses or clears cached copies,
 * and downloads through FileDownloader and DownloadCallback when no cached path is kept. The share
 * intent exposes each file through a FileProvider. A renewed token is kept in one static field
 * shared by every instance and is pushed back into the page as a JavaScript call.
 */
package com.zenvotia.agent.web.jsinterface;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import com.zenvotia.agent.MainApplication;
import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.R;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import app.share.api.ShareApi;
import app.dialog.DialogHelper;
import k.q.a.cache.JsonFieldReader;
import app.tracking.UserInfoCache;
import app.core.agent.bridge.callback.BridgeCallback;
import app.rx.cache.ResponseObserver;
import ui.widget.SafeRunnable;
import app.resources.util.AppUtil;
import app.resources.util.RxSchedulers;
import app.resources.ToastUtil;
import app.hybrid.Router;
import router.core.ActionRegistry;

import org.json.JSONObject;

import io.reactivex.Observable;

public class BaiBaoJsInterface {

    /**
     * Host callbacks for going back and evaluating JavaScript; every use is null-checked, so a
     * null bridge turns those calls into no-ops.
     */
    public BridgeCallback bridge;
    /**
     * Static, so the last renewed token is shared by all instances and outlives any single page.
     */
    public static String renewedToken;

    public BaiBaoJsInterface(BridgeCallback bridge) {
        this.bridge = bridge;
    }

    /**
     * 关闭白宝页面
     */
    @Keep
    @JavascriptInterface
    public void closeBaiBaoPage() {
        // The back action is posted through runAsync rather than run directly on the thread that
        // delivered the JavaScript call.
        AppUtil.runAsync(new SafeRunnable() {
            @Override
            public void execute() {
                if (bridge != null) {
                    bridge.onBack();
                }
            }
        });
    }

    /**
     * 跳转到对应页面
     */
    @Keep
    @JavascriptInterface
    public void jumpRouterPage(String url) {
        // Exceptions, including parse or navigation failures, are caught and only printed, so a
        // bad URL leaves the page where it is.
        AppUtil.runAsync(new SafeRunnable() {
            @Override
            public void execute() {
                try {
                    Activity activity = AppManager.currentActivity();
                    if (null != activity) {
                        Uri uri = Uri.parse(url);
                        String scheme = uri.getScheme();
                        String host = uri.getHost();
                        if ("agent".equals(scheme) && "flutter".equals(host)) {
                            Router.getInstance().openUrl(url);
                        } else {
                            String routerPath = uri.getPath();
                            ActionRegistry.getInstance().buildPostcard(routerPath).navigation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 在H5页面进行文件分享
     *
     * @param json 包含：
     *             link 分享文件链接
     *             fileType 分享文件类型
     *             fileName 分享文件名字
     */
    @Keep
    @JavascriptInterface
    public void shareFile(final String json) {
        AppUtil.runAsync(new SafeRunnable() {
            @Override
            public void execute() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Missing keys come back from JsonFieldReader as whatever it returns; an empty
                    // link is caught later by shareDownloadedFile's empty check.
                    String link = JsonFieldReader.getString("link", jsonObject);
                    String fileType = JsonFieldReader.getString("fileType", jsonObject);
                    String fileName = JsonFieldReader.getString("fileName", jsonObject);
                    // Passes clearCache true and showDialog "1", so a cached copy with the same
                    // name is deleted and a fresh download is always made, with a dialog shown.
                    shareDownloadedFile(link, fileName, fileType, true, "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 添加新家人
     *
     * @param json 包含：
     *             familyName 家庭名
     *             familyNo 家庭编号
     *             h5Path H5页面路径
     */
    @Keep
    @JavascriptInterface
    public void addFamilyMember(final String json) {
        AppUtil.runAsync(new SafeRunnable() {
            @Override
            public void execute() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String familyNameUrl = JsonFieldReader.getString("familyName", jsonObject);
                    String familyNumUrl = JsonFieldReader.getString("familyNo", jsonObject);
                    String h5Path = JsonFieldReader.getString("h5Path", jsonObject);
                    Activity activity = AppManager.currentActivity();
                    if (null != activity) {
                        // The three JSON values are concatenated into the query as given, and
                        // refreshH5 is always "true".
                        MainActivity.openUrlClearingTask(activity, "agent://flutter/family/select?familyNo=" + familyNumUrl
                                + "&refreshH5=" + "true"
                                + "&familyName=" + familyNameUrl
                                + "&h5Path=" + h5Path, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpApplet(String name) {
        AppUtil.runAsync(new SafeRunnable() {
            @Override
            public void execute() {
                // The API is created against the current activity and the configured app id;
                // without the messaging app installed only a toast appears.
                IWXAPI api = WXAPIFactory.createWXAPI(AppManager.currentActivity(), MainApplication.WECHAT_APP_ID);
                if (api.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = name;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                } else {
                    ToastUtil.showLong("请先安装微信");
                }
            }
        });

    }


    /**
     * Shares a file by URL, reusing a cached copy or downloading a new one. clearCache true
     * deletes a cached file of the same base name; false reuses its path. showDialog "1" shows a
     * dialog that every exit path after it dismisses.
     */
    public void shareDownloadedFile(String usedUrl, String fileName, String fileType, boolean clearCache, String showDialog) {
        // An empty URL stops here with an error toast, before any dialog is shown or the cache is
        // touched.
        if (TextUtils.isEmpty(usedUrl)) {
            ToastUtil.show(AppUtil.getString(R.string.file_err));
            return;
        }

        DialogHelper dialogHelper = null;

        if ("1".equals(showDialog)) {
            dialogHelper = DialogHelper.create(AppManager.currentActivity());
            dialogHelper.show();
        }


        String localPath = "";
        // 统一在files/fileshare目录存下载的文件
        File rootDir = new File(AppManager.currentActivity().getFilesDir(), "fileshare");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        File[] files = rootDir.listFiles();
        if (files != null) {
            for (File file : files) {
                for (File fileItem : file.listFiles()) {
                    try {
                        String path = fileItem.getAbsolutePath();
                        // Strips the directory and the last extension, so
                        // ".../fileshare/12345/report.pdf" gives "report" to compare against
                        // fileName.
                        String filePath = path.substring(
                                path.lastIndexOf("/") + 1,
                                path.lastIndexOf(".") == -1 ? path.length() : path.lastIndexOf("."));
                        if (filePath.equals(fileName)) {
                            // When several cached copies match, the last one visited wins as
                            // localPath.
                            if (clearCache) {
                                fileItem.delete();
                            } else {
                                localPath = path;
                            }
                        } else {
                            // 子目录名为下载时间戳，超过48小时的缓存文件删除
                            String name = path.split("fileshare")[1];
                            long fileCacheTime = Long.parseLong(name.substring(name.indexOf("/") + 1, name.lastIndexOf("/")));
                            long currentTime = System.currentTimeMillis();
                            // 172800000 ms is 48 × 60 × 60 × 1000, so files at least 48 hours old
                            // are deleted.
                            if (currentTime - fileCacheTime >= 172800000) {
                                fileItem.delete();
                                localPath = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(AppUtil.getString(R.string.file_err));
                        if (dialogHelper != null) {
                            dialogHelper.dismiss();
                        }
                    }

                }
            }

        }
        // With no reusable path the file is fetched; the FileDownloader emits the saved absolute
        // path, or an error.
        if (TextUtils.isEmpty(localPath)) {
            final DialogHelper finalDialogHelper = dialogHelper;
            final File finalRootDir = rootDir;
            // Both callbacks dismiss the dialog, so it closes whether the download succeeds or
            // fails.
            Observable.create(new FileDownloader(this, usedUrl, finalRootDir, fileName, fileType))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onErrorExt(Throwable e) {
                        super.onErrorExt(e);
                        ToastUtil.show(AppUtil.getString(R.string.file_err));
                        if (finalDialogHelper != null) {
                            finalDialogHelper.dismiss();
                        }
                    }

                    @Override
                    public void onNextExt(String path) {
                        super.onNextExt(path);
                        // Sharing uses whichever activity is in front when the download finishes,
                        // not the one that started it.
                        shareLocalFile(AppManager.currentActivity(), path);
                        if (finalDialogHelper != null) {
                            finalDialogHelper.dismiss();
                        }
                    }
                });


        } else {
            // The cached file is shared directly and no download is made.
            startShareIntent(AppManager.currentActivity(), localPath);
            if (dialogHelper != null) {
                dialogHelper.dismiss();
            }
        }
    }

    /**
     * Sends the file at localPath through an ACTION_SEND chooser target, or shows a toast when no
     * app can take it.
     */
    public static void startShareIntent(Activity activity, String localPath) {

        File downloadedFile = new File(localPath);
        Uri qrUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            qrUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".sharefileprovider", downloadedFile);
            //增加权限
            activity.grantUriPermission("com.tencent.mm", qrUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("cn.wps.moffice_eng", qrUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("com.UCMobile", qrUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("com.tencent.wework", qrUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("com.sina.weibo", qrUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("com.android.email", qrUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission("com.android.bluetooth", qrUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android N a plain file URI can be shared directly.
            qrUri = Uri.fromFile(downloadedFile);
        }

        ContentResolver cR = activity.getContentResolver();
        // The MIME type comes from the content resolver for this URI rather than from the fileType
        // passed in by the page.
        String mimeType = cR.getType(qrUri);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, qrUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returning null means no installed app handles this MIME type; starting
        // the intent anyway would throw.
        if (null != intent.resolveActivity(activity.getPackageManager())) {
            activity.startActivity(intent);
        } else {
            ToastUtil.show("没有可以处理该文件的应用");
        }
    }


    public ShareApi api;

    /**
     * Called by the page with "TRUE" (any case) when its token has expired; other values do
     * nothing. A new token is requested with the cached user's sdToken.
     */
    @Keep
    @JavascriptInterface
    public void tokenExpired(String tokenExpired) {
        Log.e("BaiBaoJsInterface", "tokenExpired = " + tokenExpired);
        if ("TRUE".equalsIgnoreCase(tokenExpired)) {
            api = SDHttpClient.getInstance().createRetrofit(ShareApi.class);
            // With no cached user info, no request is made.
            if (api != null && UserInfoCache.getUserInfo() != null) {
                String sdToken = UserInfoCache.getUserInfo().optString("sdToken");
                SDHttpClient.getInstance().sendRequest(api.getBaiBaoToken(sdToken), new SDHttpCallback<SDResult<String>>() {
                    @Override
                    public void onSDHttpSuccess(SDResult<String> result) {
                        setRenewedToken(result.getData());
                        // The new token is stored statically, then handed to the page by
                        // evaluating window.renewToken with it quoted as a JavaScript string.
                        String url = "javascript:window.renewToken('" + getRenewedToken() + "')";
                        if (getBridge(BaiBaoJsInterface.this) != null) {
                            getBridge(BaiBaoJsInterface.this).onEvaluate(url);
                        }
                    }

                    @Override
                    public void onSDHttpError(Throwable e) {
                    }
                });
            }
        }

    }

    public static String getRenewedToken() {
        return renewedToken;
    }

    /**
     * Stores and returns the same value, so a caller can set and read in one expression.
     */
    public static String setRenewedToken(String token) {
        renewedToken = token;
        return renewedToken;
    }


    public static BridgeCallback getBridge(BaiBaoJsInterface jsInterface) {
        return jsInterface.bridge;
    }

    /**
     * Shares a file already on disk; it is the same as startShareIntent.
     */
    public static void shareLocalFile(Activity activity, String localPath) {
        startShareIntent(activity, localPath);

    }
}
