/*
 * Downloads the file at the model's URL into the app's external downloads folder, under a
 * subfolder named by the app label, and shows progress in the bound views. The constructor binds
 * the views and registers this object as their click listener. A click on the download button
 * calls startDownload, which shows the loading views and hands a DownloadListener to downloadFile.
 * downloadFile enqueues an OkHttp call and posts each listener call to the main thread. The
 * downloading flag, filePath and downloadCall are shared with cancelDownload, and after a success
 * a tap on the success layout launches another app by its package name.
 */
package app.share.image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotia.agent.R;
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.widgets.CustomHorizontalProgresNoNum;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import k.q.a.cache.FileOpener;
import k.q.a.cache.RouteUtils;
import app.resources.util.AppUtil;
import app.resources.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShareKidDownloader implements View.OnClickListener{
    public Context context;
    public LinearLayout loadingLayout;
    public LinearLayout openWechatLayout;
    public TextView downloadButton;
    public RelativeLayout progressContainer;
    public CustomHorizontalProgresNoNum progressBar;
    public TextView progressText;
    public ImageView loadingIcon;
    public ShareKidModel kidModel;
    /**
     * Set true in onStarted and cleared in onFinished, so a cancel made before the response
     * arrives does nothing.
     */
    public boolean downloading = false;
    /**
     * Absolute path of the file being written, set in downloadFile before any bytes are written;
     * it is "" until then.
     */
    public String filePath = "";
    /**
     * Replaced by each downloadFile call and cancelled by cancelDownload.
     */
    public Call downloadCall;
    /**
     * Reset by downloadFile; the read loop stops after the current chunk when this is true.
     */
    public boolean cancelled = false;

    /**
     * Views are bound here, before any click can arrive, because bindViews is where the click
     * listeners get registered.
     */
    public ShareKidDownloader(View rootView, Context context, ShareKidModel model) {
        this.context = context;
        kidModel = model;
        bindViews(rootView);
        initModel(kidModel);
    }

    /**
     * Acts only while downloading; after the call is cancelled, the file at filePath is deleted.
     */
    public void cancelDownload() {
        if (downloading) {
            ToastUtil.show("取消下载");
            if (downloadCall != null) {
                downloadCall.cancel();
            }
            // When filePath is still "" or names a folder, the isFile check skips the deletion.
            File file = new File(filePath);
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        }
    }

    public final void initModel(ShareKidModel model) {
    }

    /**
     * Every id must exist under root, or the setOnClickListener calls throw a
     * NullPointerException.
     */
    public final void bindViews(View root) {
        loadingLayout = root.findViewById(R.id.layout_loading);
        openWechatLayout = root.findViewById(R.id.layout_success);
        downloadButton = root.findViewById(R.id.button_download);
        progressContainer = root.findViewById(R.id.layout_progress);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.download_num);
        loadingIcon = root.findViewById(R.id.iv_loading);

        openWechatLayout.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
    }

    /**
     * The spinner animation starts here and again in onStarted, where the icon is also made
     * visible.
     */
    public void startDownload() {
        loadingLayout.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_360_infinite);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        loadingIcon.startAnimation(animation);
        // downloadFile posts these callbacks to the main thread, so they can change views
        // directly.
        downloadFile(kidModel.getExt().getUrl(), new DownloadListener() {
            @Override
            public void onStarted(long total) {
                downloading = true;
                StringBuilder builder = new StringBuilder();
                builder.append("下载中");
                builder.append(0);
                builder.append("/");
                // The unit follows the size. A total of 3,145,728 bytes gives kb 3072 and mb 3.0,
                // so the text reads "下载中0/3.0MB/0%". A total of 2048 bytes gives "2.0KB", and 512
                // bytes gives "512B".
                float kb = total / 1024F;
                float mb = kb / 1024F;
                if (mb > 1) {
                    builder.append(mb);
                    builder.append("MB");
                } else if (kb > 1){
                    builder.append(kb);
                    builder.append("KB");
                } else {
                    builder.append(total);
                    builder.append("B");
                }
                builder.append("/0%");
                progressText.setText(builder);
                loadingIcon.setVisibility(View.VISIBLE);
                loadingIcon.startAnimation(animation);
            }

            @Override
            public void onProgress(long progress, long total) {
                // The division is done in float before scaling, so progress 1,572,864 of a total
                // of 3,145,728 gives 0.5 × 100 = 50.
                int percent = (int)(progress * 1.0F / total * 100);
                progressBar.setProgress(percent);

                StringBuilder builder = new StringBuilder();
                builder.append("下载中");
                float kb = total / 1024F;
                float mb = kb / 1024F;
                // The unit follows the total, not the progress, and the count is truncated:
                // 1,572,864 bytes of a 3 MB file shows "1MB".
                if (mb > 1) {
                    builder.append((int)(progress / 1024F / 1024F));
                    builder.append("MB");
                } else if (kb > 1){
                    builder.append((int)(progress / 1024F));
                    builder.append("KB");
                } else {
                    builder.append(progress);
                    builder.append("B");
                }
                builder.append("/" + percent + "%");
                progressText.setText(builder);
            }

            @Override
            public void onFinished(boolean success, String path) {
                // Cleared before either branch, so cancelDownload stops acting once the download
                // has ended.
                downloading = false;
                if (success) {
                    FileOpener.openFile(context, path);
                    progressContainer.setVisibility(View.GONE);
                    openWechatLayout.setVisibility(View.VISIBLE);
                } else {
                    progressContainer.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void downloadFile(final String url, final DownloadListener listener) {
        // Reset for each download, so a flag left over from an earlier cancel does not stop this
        // one.
        cancelled = false;
        final Request request=new Request.Builder().url(url).build();
        OkHttpClient client = SDOkHttp.createOkhttp().build();
        downloadCall = client.newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs its callbacks off the main thread, so each listener call is posted
                // to the main thread, where the listener can update views.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished(false, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body or a status outside 200 to 299 reports failure without creating a
                // file.
                if (response.body() == null || !response.isSuccessful()) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinished(false, null);
                        }
                    });
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    final long contentLength = response.body().contentLength();
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStarted(contentLength);
                        }
                    });
                    long sum = 0;
                    AppUtil.getAppName();
                    String label = "";
                    // The label is the app's name from its label resource; if that lookup throws,
                    // AppUtil.getAppName() is used instead.
                    try {
                        PackageInfo packageInfo = AppUtil.getContext().getPackageManager().getPackageInfo(AppUtil.getContext().getPackageName(), 0);
                        int stringId = packageInfo.applicationInfo.labelRes;
                        String appName = AppUtil.getContext().getResources().getString(stringId);
                        label = appName;
                    } catch (Exception e) {
                        e.printStackTrace();
                        label = AppUtil.getAppName();
                    }

                    // If getExternalFilesDir returns null, the resulting NullPointerException
                    // falls into the catch below and is reported as failure.
                    File queFolder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(), "/" + label);
                    queFolder.mkdirs();

                    // The name is the current time in milliseconds plus the URL's extension from
                    // RouteUtils, so repeat downloads of one URL get separate files.
                    final File file = new File(queFolder, System.currentTimeMillis() + "." + RouteUtils.getFileExtension(url));
                    file.deleteOnExit();
                    file.createNewFile();
                    // Set before any writing so that cancelDownload can delete the partial file.
                    filePath = file.getAbsolutePath();
                    fos = new FileOutputStream(file);
                    // Reads chunks of up to 2048 bytes. Each chunk is written before the cancelled
                    // check, and one progress update is posted per chunk.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Copied into a final local because the anonymous Runnable can only
                        // capture effectively final variables.
                        final long finalSum = sum;
                        // Leaving the loop here still runs the flush and onFinished(true, path)
                        // below.
                        if (cancelled) {
                            break;
                        }
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(finalSum, contentLength);
                            }
                        });
                    }
                    fos.flush();
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinished(true, file.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinished(false, null);
                        }
                    });
                } finally {
                    // The streams are closed here on every path, and an error while closing is
                    // only logged.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_download) {
            startDownload();
        } else if (v.getId() == R.id.layout_success) {
            try {
                // getLaunchIntentForPackage returns null when that package is not installed; the
                // NullPointerException is caught and only logged, so the tap does nothing.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                launchIntent.setAction(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK lets the launch work even when context is not an
                // Activity.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(launchIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called in this order: onStarted once, onProgress once per chunk, then onFinished. A failure
     * before the body is read goes straight to onFinished(false, null).
     */
    public interface DownloadListener {
        void onStarted(long total);
        void onProgress(long progress, long total);
        void onFinished(boolean success, String path);
    }
}
