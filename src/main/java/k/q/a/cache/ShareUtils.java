/*
 * Saves a batch of images to the device gallery and reports the outcome. Each URL is loaded as a
 * bitmap with Glide and written as a JPEG through MediaStore under Pictures/SDPhotos. Its
 * completion is then posted to the main thread, where a shared counter tracks the batch. The first
 * failure answers 1 to the reply through fail. Once every image has finished, the loading view is
 * hidden. If nothing failed, the reply gets 0, an event is reported and a dialog offers to open an
 * external app. The two static counters carry this state and are reset by each saveImages call.
 */
package k.q.a.cache;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.dialog.SDHz2BtnDialog;
import com.zenvotia.agent.web.WebActiviy;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.common.common.AppManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.share.image.CardSubmitter;
import app.tracking.LanvoTixHelper;
import app.dialog2.DialogConfig;
import app.resources.ToastUtil;
import app.hybrid.bridge.FlutterReply;

/**
 * 图片工具类
 */
public class ShareUtils {
    /**
     * 0 while the current batch has had no failure; fail sets it to 1. The counter is static, so
     * it belongs to whichever batch started last.
     */
    public static int pendingCount = 0;

    /**
     * Counts images in the current batch that have finished, whether loaded or failed, and is
     * compared against urls.size().
     */
    public static int finishedCount = 0;

    /**
     * 保存多张图片
     *
     * @param urls     图片地址列表
     * @param callback 监听返回
     */
    public static void saveImages(final ArrayList<String> urls, String posterId, final FlutterReply callback) {
        // Both counters restart at zero so the new batch counts only its own images and failures.
        pendingCount = 0;
        finishedCount = 0;

        try {
            // An empty list starts no load and only hides the loading view; the reply gets no
            // answer.
            if (urls.size() > 0) {
                for (int i = 0; i < urls.size(); i++) {
                    // The loader is tied to the application rather than the activity, so leaving
                    // the screen does not cancel the batch's loads.
                    RequestBuilder<Bitmap> bitmapImageRequest = Glide.with(AppManager.currentActivity().getApplication()).asBitmap();
                    bitmapImageRequest.load(urls.get(i));
                    bitmapImageRequest.listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false below lets Glide go on to report the failure to the
                            // request's target as usual.
                            Log.i("dfadad","fdaadsf");
                            // A failing image, like one whose save failed, still counts towards
                            // the batch's completion.
                            fail(callback);
                            new Handler(Looper.getMainLooper()).post(this::countFinished);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Bitmap resource, Object model,
                                          final Target<Bitmap> target, DataSource dataSource,
                                          boolean isFirstResource) {
                            Log.i("dfada","feafdaf");

                            // The display name is the current millisecond clock, so each saved
                            // image is named by the moment its bitmap arrived.
                            String fileName = System.currentTimeMillis() + "";
                            File picPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SDPhotos");
                            String mPicPath;
                            OutputStream fileOutputStream = null;
                            try {
                                // mkdirs also returns false when the folder already exists, so the
                                // logged value does not by itself mean failure.
                                Log.d("ImageUtils ", "isMk = " + picPath.mkdirs());
                                File file = new File(picPath, fileName + ".jpg");
                                mPicPath = file.getAbsolutePath();
                                Log.d("ImageUtils ", "mPicPath = " + mPicPath);
                                // The path and MIME type arrays are used for the gallery scan once
                                // the stream is closed.
                                String[] paths = new String[]{file.getAbsolutePath()};// 一个对象数组，用来存放文件的路径
                                String[] mimeTypes = new String[]{"image/jpeg"};// 一个对象数组，用来存放文件的MIME类型
                                try {
                                    ContentValues values = new ContentValues();
                                    ContentResolver contentResolver =
                                        AppManager.currentActivity().getApplication().getContentResolver();
                                    // The bytes are written through the returned content URI. From
                                    // Android 10 the gallery places the file by its relative folder
                                    // and refuses the DATA column; before that DATA records the path.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/SDPhotos");
                                    } else {
                                        values.put(MediaStore.MediaColumns.DATA, mPicPath);
                                    }
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis() + "");
                                    // If insert returns null, nothing is written and no failure is
                                    // reported, but the image still counts as finished below.
                                    Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                    if (uri != null) {
                                        fileOutputStream = contentResolver.openOutputStream(uri);
                                        // JPEG at quality 100 is the highest quality compression
                                        // offers.
                                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                        Log.d("ImageUtils ", "compress");
                                    }
                                } catch (Exception e) {
                                    fail(callback);
                                    e.printStackTrace();
                                } finally {
                                    // The stream is closed and the scan requested only when a
                                    // stream was opened. A close failure reports through fail,
                                    // which answers at most once per batch.
                                    try {
                                        if (fileOutputStream != null) {
                                            fileOutputStream.flush();
                                            fileOutputStream.close();
                                            Log.d("ImageUtils", "finally close");
                                            //通知图库更新
                                            MediaScannerConnection.scanFile(
                                                    AppManager.currentActivity().getApplication(), paths, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                                                        @Override
                                                        public void onScanCompleted(String s, Uri uri) {
                                                            Log.d("ImageUtils", "onScanCompleted  s->" + s);
                                                        }
                                                    });
                                        }
                                    } catch (IOException e) {
                                        fail(callback);
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                // Catches anything thrown while preparing the file outside the
                                // inner save block, marking the batch as failed.
                                fail(callback);
                                e.printStackTrace();
                            }

                            // Glide calls back on its own thread; the dialog and the loading view
                            // are the main thread's.
                            new Handler(Looper.getMainLooper()).post(this::countFinished);
                            // Returning false leaves Glide to finish the request's own target as
                            // usual.
                            return false;
                        }

                        private void countFinished() {
                            // Runs once, when the last image, loaded or not, increments the
                            // count. A batch with a failure has answered 1 already, so it only
                            // hides the loading: no second answer, no dialog.
                            if (incrementFinishedCount() == urls.size()) {
                                if (AppManager.currentActivity() instanceof MainActivity) {
                                    ((MainActivity) AppManager.currentActivity()).hideLoading();
                                } else if (AppManager.currentActivity() instanceof WebActiviy) {
                                    ((WebActiviy) AppManager.currentActivity()).dismissLoadingDialog();
                                }
                                // pendingCount is read on the main thread after the last image
                                // finishes, so any failure in the batch is already recorded when
                                // this check runs.
                                if (pendingCount > 0) {
                                    return;
                                }
                                if(callback != null) {
                                    callback.onResult(0, null);
                                }
                                // Reported only for a batch in which every image saved, tagged
                                // with the poster id.
                                Map<String, String> params = new HashMap<>();
                                params.put("posterid", posterId);
                                LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_DIALOG, "126928", params);
                                DialogConfig dialogConfig = new DialogConfig();
                                dialogConfig.setTitle("图片已下载");
                                dialogConfig.setMessage("打开微信朋友圈，可直接粘贴文字并从手机相册选取图片");
                                // The positive button is labelled cancel and only dismisses; the
                                // negative button reports a click and opens the external app.
                                dialogConfig.setPositiveText("取消");
                                dialogConfig.setNegativeText("打开微信");
                                dialogConfig.setListener(new DialogConfig.DialogListener() {
                                    @Override
                                    public void onPositive(SDHz2BtnDialog dialog, Object result) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNegative(SDHz2BtnDialog dialog, Object result) {
                                        Map<String, String> params = new HashMap<>();
                                        params.put("posterid", posterId);
                                        LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_CLICK, "126859", params);
                                        openWeChat();
                                        dialog.dismiss();
                                    }
                                });
                                // The dialog is attached to whichever activity is current when the
                                // last image finishes.
                                new SDHz2BtnDialog(AppManager.currentActivity(), dialogConfig).show();
                                // Runs only after a fully successful batch, once the dialog is
                                // shown.
                                new CardSubmitter().submit();
                            }
                        }
                    });
                    // submit starts the load with no view target, so results arrive only through
                    // the listener above.
                    bitmapImageRequest.submit();
                    // If a failure is already recorded when a request is submitted, the loop hides
                    // the loading view and stops. The remaining URLs are not requested, so the
                    // finished count stays short of urls.size() and the completion branch does not
                    // run for this batch.
                    if (pendingCount > 0) {
                        if (AppManager.currentActivity() instanceof MainActivity) {
                            ((MainActivity) AppManager.currentActivity()).hideLoading();
                        } else if (AppManager.currentActivity() instanceof WebActiviy) {
                            ((WebActiviy) AppManager.currentActivity()).dismissLoadingDialog();
                        }
                        break;
                    }
                }
            } else {
                // Same loading-view teardown as the other exits, chosen by the type of the current
                // activity.
                if (AppManager.currentActivity() instanceof MainActivity) {
                    ((MainActivity) AppManager.currentActivity()).hideLoading();
                } else if (AppManager.currentActivity() instanceof WebActiviy) {
                    ((WebActiviy) AppManager.currentActivity()).dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            // An exception while setting up requests only hides the loading view and is logged;
            // the reply gets no answer here.
            if (AppManager.currentActivity() instanceof MainActivity) {
                ((MainActivity) AppManager.currentActivity()).hideLoading();
            } else if (AppManager.currentActivity() instanceof WebActiviy) {
                ((WebActiviy) AppManager.currentActivity()).dismissLoadingDialog();
            }
            e.printStackTrace();
        }

    }

    /**
     * 设置失败
     *
     * @param pendingCount pendingCount;
     * @return
     */
    public static int setPendingCount(int pendingCount) {
        // Returns the value just assigned.
        return ShareUtils.pendingCount = pendingCount;
    }

    /**
     * The batch's first failure answers 1, and each call takes one answer.
     */
    private static synchronized void fail(FlutterReply callback) {
        // The check and the update run under the class lock, so two loader threads failing
        // together still produce a single answer of 1. A single image can call fail more than
        // once, for example from the save catch and again from the close catch.
        if (callback != null && pendingCount == 0) {
            callback.onResult(1, null);
        }
        setPendingCount(1);
    }

    /**
     * In the shown code this is called only from countFinished, which runs on the main thread.
     */
    public static int incrementFinishedCount() {
        return ++finishedCount;
    }

    /**
     * 跳转微信
     */
    public static void openWeChat() {
        // Starts the launcher activity of the external package named in the component. The
        // new-task flag opens it in its own task. If that app is not installed, the
        // ActivityNotFoundException shows a toast instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            AppManager.currentActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
