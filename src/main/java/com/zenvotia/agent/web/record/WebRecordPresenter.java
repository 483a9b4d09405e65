/*
 * Runs an in-page audio recorder for the web activity, with a start/pause toggle, a re-record
 * button and a finish button, and a four-second countdown before each fresh recording. bind must
 * be called first: it sets up the shared recorder (MP3 output, app storage directory), creates an
 * elapsed-time timer capped at 30 minutes and looks up the views. Each toggle tap passes through a
 * storage permission request and then a microphone permission request before reaching
 * startCountdown and applyState. Those two methods switch between running, paused and resumed,
 * tracked by the recording and paused flags. Stopping from the finish dialog or at the time cap
 * makes the recorder report an MP3, which the result listener uploads as multipart form data; the
 * returned URL goes to the registered ResponseHandle. A confirmed re-record instead deletes that
 * file and starts over.
 */
package com.zenvotia.agent.web.record;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;
import com.zenvotia.agent.R;
import com.zenvotia.agent.dialog.SDHz2BtnDialog;
import com.zenvotia.agent.web.WebActiviy;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.framework.log.MageLog;
import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;
import com.zenvotia.module.common.permission.PermissionHelper;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.tracking.LanvoTixHelper;
import app.tracking.UserInfoCache;
import app.tracking.timer.CountDownListener;
import app.tracking.timer.CountDownTimer2;
import app.dialog2.DialogConfig;
import app.channel.AppConstants;
import app.main.base.device.DeviceInfo;
import app.net.constant.ServerHost;
import app.resources.ToastUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Acts as the click listener for all three controls, and onClick tells them apart by view id; bind
 * does the registration.
 */
public class WebRecordPresenter implements View.OnClickListener {

    /**
     * Set in bind and used as the context for Glide, permissions, colours and the loading dialog,
     * so it must be assigned before initRecorder runs.
     */
    WebActiviy activity;
    // 音频录制实例
    private final RecordManager recorder = RecordManager.getInstance();

    // 底部布局容器
    LinearLayout idleLayout;
    // 左侧电波图标
    ImageView leftGifView;
    // 右侧电波图标
    ImageView rightGifView;
    // 计时器文本
    TextView timerText;

    // 录音中布局容器
    LinearLayout recordingLayout;
    // 重新录制按钮
    LinearLayout reRecordButton;
    // 重新录制图标
    ImageView reRecordIcon;
    // 重新录制标签
    TextView reRecordLabel;
    // 录制/暂停按钮
    ImageView recordToggleIcon;

    // 完成按钮
    LinearLayout finishButton;
    /**
     * stopRecording greys these out and applyState restores the normal colours, in the same way as
     * the re-record button.
     */
    ImageView finishIcon;
    TextView finishLabel;

    // 倒计时布局根容器
    RelativeLayout countdownLayout;
    // 倒计时旋转动画图标
    ImageView countdownIcon;
    // 展示倒计时文本
    TextView countdownText;
    // 倒计时动画对象
    Animation countdownAnimation;
    // 倒计时定时器
    CountDownTimer countdownTimer;

    // 底部布局容器
    View rootView;
    // 记录录制状态(是否取消录制状态下的弹窗 如果取消则设置回去录制中)
    private boolean resumeOnCancel;
    // 录制状态
    private boolean recording = false;
    // 暂停状态
    private boolean paused = false;

    // 录音时长计时器
    private CountDownTimer2 timerSupport;
    // 最大录制时长
    private long maxDuration = 30 * 60 * 1000;

    /**
     * Holds the most recently shown confirmation dialog and is replaced on each re-record or
     * finish click; the time-cap handler and release dismiss it if it is set.
     */
    private SDHz2BtnDialog dialog;

    // 是否重新录制(清除之前的录音文件)
    private boolean retryRecord = false;
    /**
     * Created in bind and used only to parse the upload response into SDResult.
     */
    private Gson gson;
    /**
     * While this is null, a successful upload forwards nothing and shows nothing.
     */
    private ResponseHandle responseHandle;

    public void bind(WebActiviy activity, View rootView) {
        this.activity = activity;

        // initRecorder reads activity, so the assignment above has to come before this call.
        initRecorder();
        initTimerSupport();
        gson = new Gson();
        // 底部布局容器
        this.rootView = rootView.findViewById(R.id.ll_record_root);
        // 绑定底部布局容器
        this.idleLayout = (LinearLayout) rootView.findViewById(R.id.idle_container);

        this.leftGifView = (ImageView) rootView.findViewById(R.id.img_left_wave);
        this.rightGifView = (ImageView) rootView.findViewById(R.id.img_right_wave);
        this.timerText = (TextView) rootView.findViewById(R.id.tv_record_timer);

        this.recordingLayout = (LinearLayout) rootView.findViewById(R.id.recording_container);

        this.reRecordButton = (LinearLayout) rootView.findViewById(R.id.btn_re_record);
        this.reRecordIcon = (ImageView) rootView.findViewById(R.id.img_re_record);
        this.reRecordLabel = (TextView) rootView.findViewById(R.id.tv_re_record);

        this.recordToggleIcon = (ImageView) rootView.findViewById(R.id.img_record_toggle);

        this.finishButton = (LinearLayout) rootView.findViewById(R.id.btn_finish);
        this.finishIcon = (ImageView) rootView.findViewById(R.id.img_finish);
        this.finishLabel = (TextView) rootView.findViewById(R.id.tv_finish);

        this.countdownLayout = (RelativeLayout) rootView.findViewById(R.id.layout_countdown_container);
        this.countdownIcon = (ImageView) rootView.findViewById(R.id.img_countdown);
        this.countdownText = (TextView) rootView.findViewById(R.id.tv_countdown);

        // All three controls route to onClick below, which dispatches on view id.
        this.reRecordButton.setOnClickListener(this);
        this.recordToggleIcon.setOnClickListener(this);
        this.finishButton.setOnClickListener(this);

        // Re-record and finish stay disabled until applyState runs with isRetry false.
        this.reRecordButton.setClickable(false);
        this.finishButton.setClickable(false);
        // 加载录音动画
        RequestBuilder<GifDrawable> leftGifRequest = Glide.with(activity).asGif();
        // These load with asGif, so both wave icons animate from the start; the pause paths reload
        // them with asBitmap to show a still frame.
        leftGifRequest.load(R.drawable.ic_record_left_gif);
        leftGifRequest.into(this.leftGifView);

        RequestBuilder<GifDrawable> rightGifRequest = Glide.with(activity).asGif();
        rightGifRequest.load(R.drawable.ic_record_right_gif);
        rightGifRequest.into(this.rightGifView);
    }


    private void initTimerSupport() {
        // Counts down from maxDuration (1,800,000 ms) in 1,000 ms steps; elapsed time is worked
        // out from the time remaining rather than counted on its own.
        timerSupport = new CountDownTimer2(maxDuration, 1000);
        timerSupport.setCallback(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("CountDownTimerSupport", "onTick : " + millisUntilFinished + "ms");
                // Elapsed seconds equal (maxDuration - remaining) / 1000 with integer division.
                // For example, 1,725,000 ms remaining gives 75 s, which formatDuration shows as
                // "1:15".
                timerText.setText(formatDuration((maxDuration - millisUntilFinished) / 1000));
            }

            @Override
            public void onFinish() {
                ToastUtil.show("已达最大录音时长");
                // Reaching the cap ends the recording as a normal finish (isRetry false), so the
                // file is kept and uploaded; any open confirm dialog is closed because its choice
                // no longer applies.
                stopRecording(false);
                if (dialog != null) {
                    dialog.dismiss();
                }
                Log.d("CountDownTimerSupport", "onFinish+倒计时已结束");
            }

            @Override
            public void onCancel() {
                Log.d("CountDownTimerSupport", "onCancel+倒计时已手动停止");
            }
        });
    }

    private void initRecorder() {
        // 设置context
        recorder.init(activity.getApplication(), true);
        // 设置录音格式
        recorder.changeFormat(RecordConfig.RecordFormat.MP3);
        // 设置录音存放路径
        String filePath = String.format(Locale.getDefault(), "%s/Record/com.zenvotia.agent/", activity.getExternalFilesDir(null).getAbsolutePath());
        // Recordings are written to a Record subfolder of the app's external files directory; the
        // format and directory are set here, before any start.
        recorder.changeRecordDir(filePath);
        // 监听录音状态
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File fileMp3) {
                MageLog.e("dfadaf", "111111");
                try {
                    MageLog.e("dfadaf", "isRetryRecord=" + retryRecord);
                    // The re-record confirm sets retryRecord just before recorder.stop(), so the
                    // file that stop produces is deleted here. The flag is then cleared so the
                    // next recording uploads normally.
                    if (retryRecord) {
                        // 删掉之前的录音文件
                        fileMp3.delete();
                        retryRecord = false;
                    }
                    MageLog.e("dfadaf", "fileMp3.exists()=" + fileMp3.exists());
                    // After a deletion, exists() is false, so a discarded recording skips the
                    // upload entirely.
                    if (fileMp3.exists()) {
                        // 发起请求
                        activity.showLoadingDialog();
                        OkHttpClient client = new OkHttpClient();
                        // The MP3 is sent as a multipart form, with a "file" part that keeps the
                        // file name and a fixed "fileType" of "1".
                        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), fileMp3);
                        RequestBody body = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", fileMp3.getName(), requestFile)
                                .addFormDataPart("fileType", "1")
                                .build();
                        Request.Builder builder = new Request.Builder();
                        String channelType = AppConstants.channel;
                        builder.addHeader("app-id", "android");
                        // getTimeInMillis returns epoch milliseconds, so the GMT+08 zone on the
                        // calendar does not change the value sent.
                        builder.addHeader("app-time", String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT+08")).getTimeInMillis()));
                        builder.addHeader("user-agent", buildUserAgent(channelType));
                        builder.addHeader("platform", "3");
                        builder.addHeader("api-version", "2");
                        builder.addHeader("channelType", channelType);
                        builder.addHeader("uniqueId", SDDeviceUtils.getDeviceId());
                        builder.addHeader("appVersion", AppConstants.versionName);
                        // The token header is added only when cached user info exists; otherwise
                        // the upload goes without it.
                        if (UserInfoCache.getUserInfo() != null)
                            builder.addHeader("authorizationv2", UserInfoCache.getUserInfo().optString("sdToken"));

                        // ServerHost.of receives the base address, and the upload path is appended
                        // to its result.
                        Request request = builder.url(ServerHost.of("https://api.recording.example") + "/api/app/broker/common/cos/upload")
                                .post(body)
                                .build();
                        // enqueue returns at once and the callback runs later, so the surrounding
                        // try/catch does not cover errors raised inside these callbacks.
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A failed upload closes the loading dialog and shows a retry
                                // message; the handle is not called.
                                activity.dismissLoadingDialog();
                                ToastUtil.show("上传失败，请重试");
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                activity.dismissLoadingDialog();
                                // A non-2xx status and a parsed result that is not successful both
                                // end with the same retry toast; the loading dialog is closed
                                // first in each branch.
                                if (response.isSuccessful()) {
                                    BufferedSource source = response.body().source();
                                    // 缓存整个body
                                    source.request(Long.MAX_VALUE);
                                    // body的数据
                                    Buffer buffer = source.buffer();
                                    Charset UTF8 = Charset.forName("UTF-8");
                                    // The whole body was requested above, so the string is
                                    // complete; reading from a clone leaves the buffered bytes in
                                    // place.
                                    String bodyString = buffer.clone().readString(UTF8);
                                    SDResult result = gson.fromJson(bodyString, SDResult.class);
                                    if (result.isSuccess()) {
                                        // The data field is turned into a string with toString and
                                        // passed to doResponse under the key "url", together with
                                        // three "0" arguments.
                                        String url = result.getData().toString();
                                        if (responseHandle != null){
                                            Map<String,Object> data = new HashMap<String,Object>();
                                            data.put("url",url);
                                            responseHandle.doResponse("0","0","0",data);
                                        }
                                    }else {
                                        ToastUtil.show("上传失败，请重试");
                                    }
                                }else {
                                    ToastUtil.show("上传失败，请重试");
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    // Only errors raised while building and enqueuing the request end up here;
                    // they are printed, and the user sees nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cancels the pre-record countdown, stops the elapsed-time timer and dismisses the last
     * dialog. Each null check guards a field that may not have been set yet.
     */
    public void release() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (timerSupport != null) {
            timerSupport.stop();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // 先申请存储权限，通过后再申请录音权限
    private void requestStoragePermission() {
        // Storage is requested first, and the chain moves on to the microphone only when it is
        // granted; a denial at either step shows the refusal toast and ends the chain.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        PermissionHelper.getInstance().requestPermissions(activity, permissions, "存储空间权限使用说明",
                "用于在添加、制作、上传、发布、下载图片和视频场景中读取和写入相册和文件内容", new PermissionHelper.OnPermissionCallback() {
                    @Override
                    public void onGranted() {
                        requestRecordPermission();
                    }

                    @Override
                    public void onDenied(String[] permissions) {
                        ToastUtil.show(R.string.permission_refuse);
                    }
                });
    }

    private void requestRecordPermission() {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};

        PermissionHelper.getInstance().requestPermissions(activity, permissions, "麦克风权限使用说明",
                "便于用户主动录制视频或发送语音消息", new PermissionHelper.OnPermissionCallback() {
                    @Override
                    public void onGranted() {
                        // With both permissions granted, startCountdown decides between a fresh
                        // countdown and an immediate pause or resume.
                        startCountdown(false);
                    }

                    @Override
                    public void onDenied(String[] permissions) {
                        ToastUtil.show(R.string.permission_refuse);
                    }
                });
    }

    public void setResponseHandle(ResponseHandle response){
        this.responseHandle = response;
    }

    /**
     * 停止录制
     */
    public void stopRecording(boolean isRetry) {
        // 更改底部布局容器
        this.idleLayout.setVisibility(View.GONE);
        // The containers, toggle icon and greyed-out buttons are reset on every call, even when
        // nothing is recording.
        this.recordingLayout.setVisibility(View.GONE);
        // 设置按钮状态
        this.reRecordButton.setClickable(false);
        this.finishButton.setClickable(false);
        // 更改渲染状态
        this.recordToggleIcon.setImageResource(R.drawable.ic_record_toggle);
        this.reRecordIcon.setImageResource(R.drawable.ic_re_record_no_click);
        this.finishIcon.setImageResource(R.drawable.ic_finish_no_click);
        this.reRecordLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        this.finishLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        // 录制状态
        if (recording || paused) {
            // 变更录制状态
            this.recording = false;
            this.paused = false;
            // retryRecord is set before recorder.stop() so the result listener sees it when the
            // file arrives; with isRetry true, the file is deleted instead of uploaded.
            retryRecord = isRetry;
            // 调用录音实例
            if (recorder != null) {
                recorder.stop();
            }

            if (timerSupport != null) {
                timerSupport.stop();
                // Calling stop and then reset makes the next start count from zero elapsed time
                // again.
                timerSupport.reset();
            }
        }
    }

    /**
     * 暂停录制
     */
    public void pauseRecording() {
        // 变更渲染状态
        this.recordToggleIcon.setImageResource(R.drawable.ic_record_toggle);
        // 更改底部布局容器
        this.idleLayout.setVisibility(View.GONE);
        // The paused state shows recordingLayout and hides idleLayout, which is the reverse of the
        // running state set in applyState.
        this.recordingLayout.setVisibility(View.VISIBLE);
        // 加载录音动画
        RequestBuilder<Bitmap> leftGifRequest = Glide.with(activity).asBitmap();
        // asBitmap loads a still frame of the wave GIFs, so the waves stop moving while paused.
        leftGifRequest.load(R.drawable.ic_record_left_gif);
        leftGifRequest.into(this.leftGifView);

        RequestBuilder<Bitmap> rightGifRequest = Glide.with(activity).asBitmap();
        rightGifRequest.load(R.drawable.ic_record_right_gif);
        rightGifRequest.into(this.rightGifView);
        // 调用录音实例
        recorder.pause();

        if (timerSupport != null) {
            timerSupport.pause();
        }
        // 变更录制状态
        this.paused = true;

        // paused true with recording false is what makes the next applyState resume instead of
        // starting a new recording.
        this.recording = false;
    }

    // region 业务层代码=========================================================

    // 处理UI =================================================================
    public void applyState(boolean isRetry) {
        // 设置按钮状态
        if (!isRetry) {
            // A retry start leaves the buttons as they are; any other call enables re-record and
            // finish.
            this.reRecordButton.setClickable(true);
            this.finishButton.setClickable(true);
            // 更改渲染状态
            this.reRecordIcon.setImageResource(R.drawable.ic_re_record);
            this.finishIcon.setImageResource(R.drawable.ic_finish);
            this.reRecordLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorDefaultText));
            this.finishLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorDefaultText));
        }

        // 录制中则暂停，否则开始或继续录音
        if (this.recording) {
            // 变更渲染状态
            this.recordToggleIcon.setImageResource(R.drawable.ic_record_toggle);
            // 更改底部布局容器
            this.idleLayout.setVisibility(View.GONE);
            // This running-to-paused branch has the same effect as pauseRecording, except that the
            // timer is not paused when isRetry is true.
            this.recordingLayout.setVisibility(View.VISIBLE);
            // 加载录音动画
            RequestBuilder<Bitmap> leftGifRequest = Glide.with(activity).asBitmap();
            leftGifRequest.load(R.drawable.ic_record_left_gif);
            leftGifRequest.into(this.leftGifView);

            RequestBuilder<Bitmap> rightGifRequest = Glide.with(activity).asBitmap();
            rightGifRequest.load(R.drawable.ic_record_right_gif);
            rightGifRequest.into(this.rightGifView);
            // 调用录音实例
            recorder.pause();

            if (timerSupport != null && !isRetry) {
                timerSupport.pause();
            }
            this.paused = true;
            this.recording = false;
        } else {
            // 变更渲染状态
            this.recordToggleIcon.setImageResource(R.drawable.ic_record_toggle_white);
            // 加载录音动画
            RequestBuilder<GifDrawable> leftGifRequest = Glide.with(activity).asGif();
            leftGifRequest.load(R.drawable.ic_record_left_gif);
            leftGifRequest.into(this.leftGifView);

            RequestBuilder<GifDrawable> rightGifRequest = Glide.with(activity).asGif();
            rightGifRequest.load(R.drawable.ic_record_right_gif);
            rightGifRequest.into(this.rightGifView);

            // If paused is true, an earlier pause happened, and the recorder (and the timer, when
            // isRetry is false) continue where they stopped; otherwise a new recording and a new
            // timer run begin.
            if (this.paused) {
                if (timerSupport != null && !isRetry) {
                    timerSupport.resume();
                }
                // 调用录音实例
                recorder.resume();
            } else {
                if (timerSupport != null) {
                    timerSupport.start();
                }
                // 调用录音实例
                recorder.start();
            }

            // While running, idleLayout is shown and recordingLayout is hidden.
            this.idleLayout.setVisibility(View.VISIBLE);
            this.recordingLayout.setVisibility(View.GONE);

            this.recording = true;
        }
    }

    // 格式化时间
    public String formatDuration(long duration) {
        String result = "";
        // The input is whole seconds, and minutes are not wrapped into hours: 75 gives "1:15", 5
        // gives "0:05" and 3,600 gives "60:00".
        long minute = duration / 60;
        long second = duration % 60;
        if (second == 0) {
            second = 00;
        }
        result += minute;
        result += ":";
        // Seconds below 10 get a leading zero so that field always has two digits; minutes get no
        // padding.
        if (second >= 10) {
            result += second;
        } else {
            result += "0" + second;
        }
        return result;
    }

    /**
     * Returns the ll_record_root view looked up in bind, not the view passed to bind; it is null
     * before bind.
     */
    public View getRootView() {
        return this.rootView;
    }

    // 设置事件监听==============================================================
    @Override
    public void onClick(View v) {
        // 重新录音
        if (v.getId() == R.id.btn_re_record) {
            // Both confirm flows pause a running recording before the dialog opens and note that
            // in resumeOnCancel, so that choosing cancel can set it running again.
            LanvoTixHelper.reportBusinessEvent(LanvoTixEvent.EVENT_CLICK, "127084");
            resumeOnCancel = false;
            if (recording) {
                resumeOnCancel = true;
                pauseRecording();
            }

            DialogConfig config = new DialogConfig();
            config.setTitle("重新录制？");
            config.setMessage("点击重新录制，当前录音将不会保存，确认是否继续");
            // Positive is the cancel choice and negative is the confirm choice, matching the
            // listener methods below.
            config.setPositiveText("取消");
            config.setNegativeText("确定");
            config.setListener(new DialogConfig.DialogListener() {
                @Override
                public void onPositive(SDHz2BtnDialog dialog, Object view) {
                    // With paused true, startCountdown(false) skips the countdown and goes
                    // straight to applyState, which resumes. A recording that was already paused
                    // before the click stays paused.
                    if (resumeOnCancel) {
                        startCountdown(false);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onNegative(SDHz2BtnDialog dialog, Object view) {
                    // On the discard path, the file is flagged for deletion, the recorder is
                    // stopped, both state flags are cleared and the timer is zeroed. Because both
                    // flags are then false, startCountdown(true) runs the four-second countdown,
                    // and applyState starts a fresh recording.
                    retryRecord = true;
                    recorder.stop();
                    recording = false;
                    paused = false;
                    // 重置录音计时
                    timerSupport.stop();
                    timerSupport.reset();
                    // 更改底部布局容器
                    idleLayout.setVisibility(View.GONE);
                    recordingLayout.setVisibility(View.GONE);
                    recordToggleIcon.setImageResource(R.drawable.ic_record_toggle);
                    startCountdown(true);
                    dialog.dismiss();
                }
            });
            // The dialog is attached to AppManager.currentActivity() rather than the bound
            // activity, and it is stored so the time cap and release can dismiss it.
            dialog = new SDHz2BtnDialog(AppManager.currentActivity(), config);
            dialog.show();
        } else if (v.getId() == R.id.img_record_toggle) {
            // Every toggle tap goes through both permission requests first; startCountdown and
            // applyState then decide whether it starts, pauses or resumes.
            LanvoTixHelper.reportBusinessEvent(LanvoTixEvent.EVENT_CLICK, "127083");
            // 申请权限后开始、暂停或继续录音
            requestStoragePermission();
        } else if (v.getId() == R.id.btn_finish) {
            // Finish uses the same pause-then-ask pattern as re-record, but outside touches are
            // disabled so the user must make an explicit choice.
            resumeOnCancel = false;
            if (recording) {
                // 暂停
                resumeOnCancel = true;
                pauseRecording();
            }
            LanvoTixHelper.reportBusinessEvent(LanvoTixEvent.EVENT_CLICK, "127085");

            DialogConfig config = new DialogConfig();
            config.setTitle("确定已录制完成？");
            config.setCancelOnTouchOutside(false);
            config.setPositiveText("取消");
            config.setNegativeText("确定");
            config.setListener(new DialogConfig.DialogListener() {
                @Override
                public void onPositive(SDHz2BtnDialog dialog, Object view) {
                    if (resumeOnCancel) {
                        startCountdown(false);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onNegative(SDHz2BtnDialog dialog, Object view) {
                    // Confirming stops with isRetry false, so the listener uploads the recorder's
                    // result file.
                    stopRecording(false);
                    dialog.dismiss();
                }
            });
            dialog = new SDHz2BtnDialog(AppManager.currentActivity(), config);
            dialog.show();
        }
    }

    /**
     * The visible countdown runs only when the recorder is neither recording nor paused, which
     * means before a fresh recording; otherwise control passes straight to applyState so a pause
     * or resume acts at once.
     */
    private void startCountdown(boolean isRetry) {
        // 录制状态
        if (!this.recording && !this.paused) {

            this.countdownLayout.setVisibility(View.VISIBLE);

            this.countdownAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_countdown_icon);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            countdownAnimation.setInterpolator(linearInterpolator);
            countdownIcon.startAnimation(countdownAnimation);

            // Runs for 4,000 ms in 1,000 ms ticks; the layout is hidden and the animation
            // cancelled only in onFinish, which then calls applyState to start recording.
            countdownTimer = new CountDownTimer(4000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Shows the whole seconds left using integer division; for example, 2,990 ms
                    // remaining displays "2".
                    countdownText.setText(millisUntilFinished / 1000 + "");
                }

                public void onFinish() {
                    countdownLayout.setVisibility(View.GONE);
                    countdownAnimation.cancel();
                    applyState(isRetry);
                }
            }.start();
        } else {
            applyState(isRetry);
        }
    }


    /**
     * Builds a bracketed, semicolon-separated string of network type, model, "Android", OS
     * version, app type, the given appNamxxe and app version; the upload passes
     * AppConstants.channel as appNamxxe.
     */
    public String buildUserAgent(String appNamxxe) {
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("[");
        // 网络类型
        userAgent.append(NetworkInfoUtils.getNetworkType() + ";");
        // android机型
        userAgent.append(SDDeviceUtils.getModel() + ";");
        // os类型
        userAgent.append("Android;");
        // os版本
        userAgent.append(SDDeviceUtils.getOSVersion() + ";");
        // app类型
        userAgent.append(DeviceInfo.getAppType() + ";");
        // 渠道
        userAgent.append(appNamxxe + ";");
        // 版本号
        userAgent.append(DeviceInfo.getAppVersion());
        // 结束
        userAgent.append("]");
        return userAgent.toString();
    }
}
