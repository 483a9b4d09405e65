/*
 * Runs the launch screen, gating startup first on privacy consent and then on the
 * notification-permission prompt. It then checks or refreshes the stored login token and, after a
 * 500 ms delay, opens either the main page or the login page. The flags ready and resumed let the
 * permission check run again when the user returns from another screen. The shared
 * TimeState.startTime measures launch time. Pausing, the consent dialog, or the countdown
 * finishing or being cancelled all set it to zero. reportLaunchTime records timings only while it
 * is non-zero.
 */
package com.zenvotia.agent.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zenvotia.agent.MainActivity;
import com.zenvotia.agent.MainApplication;
import com.zenvotia.agent.common.activity.SdCrmBaseActivity;
import com.zenvotia.agent.common.dialog.NotificationPermisitionDialog;
import com.zenvotia.agent.jpush.PushInfoModel;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.phonelogin.SDPhoneLoginSdk;
import com.zenvotia.phonelogin.api.SDLoginRefreshTokenCallback;
import com.zenvotia.phonelogin.entity.SDLoginUserInfo;
import com.zenvotia.phonelogin.utils.SDLoginRefreshTokenUtils;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.tracking.AccountCache;
import app.tracking.DeviceInfoReporter;
import app.tracking.UserInfoCache;
import app.tracking.timer.CountDownListener;
import app.tracking.timer.CountDownTimer2;
import app.net.ServiceLocator;
import app.push.PushRouter;
import app.util.StatusBarUtils;
import app.util.TimeState;
import k.q.a.cache.CacheManager;
import k.q.a.cache.JsCallRecorder;
import k.q.a.cache.RouteUtils;
import app.activity.ActivityStack;
import app.ui.activity.LaunchController;
import app.rx.cache.ResponseObserver;
import app.resources.util.RxSchedulers;
import app.storage.AnalyticsHub;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class SplashActivity extends SdCrmBaseActivity {
    /** The code names no ad duration: the launch screen's ad countdown is given 3 s. */
    public static final long AD_MILLIS = 3000;
    /**
     * Created in onCreate and stopped in onDestroy. Its only effect is to zero TimeState.startTime
     * when it finishes or is cancelled.
     */
    public CountDownTimer2 adTimer;
    /**
     * True when the is_installed flag was unset or when the user agreed in the consent dialog.
     * notifyAppFirstLaunch reads it to decide whether to initialise the SDKs.
     */
    public boolean firstInstall;
    /**
     * Milliseconds from TimeState.startTime to onCreate. It stays 0 when startTime was 0, and
     * reportLaunchTime then skips recording it.
     */
    public long launchDuration;
    public long launchElapsed;
    public long loadTime;
    public NotificationPermisitionDialog permissionDialog;
    /**
     * Raw push_data extra from the launching intent. When it is non-empty, navigateToMain routes
     * it as a push message.
     */
    public String pushData;
    /**
     * Set once consent has been handled. Until then, resuming must not show the notification
     * prompt.
     */
    public boolean ready = false;
    /**
     * Reset in initData and set in stopLifecycle, so it is true only after the activity has been
     * stopped, for example while the user visits the system notification settings.
     */
    public boolean resumed;
    public long renderTime;

    @Override
    public int getContentId() {
        return 2131492901;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        // Clears the global current activity only while it still points at this one, so a newer
        // activity registered there is left alone.
        if (currentActivity != null && currentActivity.equals(this)) {
            ActivityStack.getInstance().setCurrentActivity(null);
        }
    }

    @Override
    public void initWidgets() {
        StatusBarUtils.setStatusBarDarkStyleCompat(this);
    }

    @Override
    public void pauseLifecycle() {
        super.pauseLifecycle();
        // Leaving the screen drops the launch measurement, so a later navigation records no
        // timing.
        TimeState.startTime = 0;
    }

    @Override
    public void stopLifecycle() {
        super.stopLifecycle();
        this.resumed = true;
    }

    @Override
    public void resumeLifecycle() {
        super.resumeLifecycle();
        // Repeats the notification check only when the activity returns after being stopped and
        // consent is done. The first resume after onCreate is skipped because resumed is still
        // false.
        if (this.ready && this.resumed) {
            showNotificationPermissionDialog();
        }
    }

    public final void showNotificationPermissionDialog() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            if (!(this.permissionDialog == null || !this.permissionDialog.isShowing())) {
                this.permissionDialog.dismiss();
                this.permissionDialog = null;
            }
            refreshLoginState();
            return;
        }
        // The dialog is created once and then reused. Its left button still leads on to the login
        // check. If notifications get enabled elsewhere, the next resume picks that up through the
        // branch above.
        if (this.permissionDialog == null) {
            this.permissionDialog = new NotificationPermisitionDialog(ActivityStack.getInstance().getTopPage()) {
                @Override
                public void onLeftClick() {
                    super.onLeftClick();
                    SplashActivity.this.refreshLoginState();
                }
            };
        }
        if (!this.permissionDialog.isShowing()) {
            this.permissionDialog.show();
        }
    }

    public final void scheduleNavigation() {
        // Waits 500 ms on the main thread. It then opens the main page only when both the user
        // cache and the account cache are present, reporting device info first; otherwise it opens
        // the login page.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (UserInfoCache.getUserInfo() != null && AccountCache.getAccountInfo() != null) {
                DeviceInfoReporter.reportDeviceInfo();
                navigateToMain();
            } else {
                navigateToLogin();
            }
        }, 500, TimeUnit.MILLISECONDS);
    }

    @SuppressLint({"CheckResult"})
    public final void refreshLoginState() {
        // No scheduler is applied, so subscribe runs on the calling thread, and the refresh branch
        // emits from the SDK callback. Each branch reports event 127818 with its own status: 0 for
        // no stored user, 1 for refreshed, 2 for refresh failed and 3 for a token not yet expired.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                JSONObject userInfo = UserInfoCache.getUserInfo();
                if (userInfo == null) {
                    Map hashMap = new HashMap();
                    hashMap.put("status", "0");
                    BuriedPointer.report(LanvoTixEvent.EVENT_API, "127818", SplashActivity.this.buildBuriedParams(hashMap));
                    emitter.onNext(false);
                } else if (System.currentTimeMillis() > userInfo.optLong("expiresTime")) {
                    String optString = userInfo.optString("sdToken");
                    String optString2 = userInfo.optString("refreshToken");
                    // Passes 2000 for each of the three timeout values of the refresh endpoint
                    // before the request is made.
                    SDPhoneLoginSdk.getInstance().setTimeOut("/api/account/v2/refreshToken", 2000, 2000, 2000);
                    SDLoginRefreshTokenUtils sDLoginRefreshTokenUtils = new SDLoginRefreshTokenUtils(SplashActivity.this);
                    sDLoginRefreshTokenUtils.setSDLoginRefreshTokenUtils(new SDLoginRefreshTokenCallback() {
                        @Override // com.zenvotia.phonelogin.api.SDLoginRefreshTokenCallback
                        public void refreshFail(String str) {
                            Map hashMap = new HashMap();
                            hashMap.put("status", "2");
                            BuriedPointer.report(LanvoTixEvent.EVENT_API, "127818", SplashActivity.this.buildBuriedParams(hashMap));
                            emitter.onNext(false);
                        }

                        @Override // com.zenvotia.phonelogin.api.SDLoginRefreshTokenCallback
                        public void refreshSuccess(SDLoginUserInfo sDLoginUserInfo) {
                            Gson gson = new Gson();
                            // Converts the SDK user object to JSON with Gson and back into a Map,
                            // so the cache stores it in map form.
                            UserInfoCache.saveUserInfo(gson.fromJson(gson.toJson(sDLoginUserInfo), Map.class));
                            Map hashMap = new HashMap();
                            hashMap.put("status", "1");
                            BuriedPointer.report(LanvoTixEvent.EVENT_API, "127818", SplashActivity.this.buildBuriedParams(hashMap));
                            emitter.onNext(true);
                        }
                    });
                    sDLoginRefreshTokenUtils.refreshToken(optString, optString2);
                } else {
                    Map hashMap2 = new HashMap();
                    hashMap2.put("status", "3");
                    BuriedPointer.report(LanvoTixEvent.EVENT_API, "127818", SplashActivity.this.buildBuriedParams(hashMap2));
                    emitter.onNext(false);
                }
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                SharedPreferences sharedPreferences = SplashActivity.this.getSharedPreferences("token", 0);
                if (sharedPreferences.getBoolean("logout", true) && UserInfoCache.getUserInfo() != null) {
                    UserInfoCache.clearUserInfo();
                    AccountCache.clearAccountInfo();
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("logout", false);
                edit.apply();
                // Navigation is queued with a delay, so the push-info and registration-id steps
                // below start before the page changes.
                SplashActivity.this.scheduleNavigation();
                SplashActivity.this.reportPushInfo();
                SplashActivity.this.uploadRegistrationId();
            }
        });
    }

    public final void notifyAppFirstLaunch() {
        if (this.firstInstall) {
            Application application = getApplication();
            if (application instanceof MainApplication) {
                ((MainApplication) application).initSdks(true, true);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.pushData = getIntent().getStringExtra("push_data");
        LaunchController.getInstance().setLaunchState(1);
        super.onCreate(bundle);
        // startTime is 0 when no measurement was started or it was reset, and then both durations
        // stay 0. Example: a startTime of 1000 and a current time of 1800 give 800 for each.
        if (TimeState.startTime != 0) {
            this.launchDuration = System.currentTimeMillis() - TimeState.startTime;
            this.launchElapsed = System.currentTimeMillis() - TimeState.startTime;
        }
        startAdTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAdTimer();
    }

    public final LanvoTixBusssinesParams buildBuriedParams(Map<String, String> map) {
        if (map != null) {
            LanvoTixBusssinesParams lanvoTixBusssinesParams = new LanvoTixBusssinesParams();
            lanvoTixBusssinesParams.putAll(map);
            return lanvoTixBusssinesParams;
        }
        return null;
    }

    public final void cancelAdTimer() {
        CountDownTimer2 countdownTimer = this.adTimer;
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
    }

    public final void startAdTimer() {
        // Built from AD_MILLIS and 1000. Ticks are ignored, and both finishing and cancelling zero
        // startTime, so a navigation after the countdown ends records no launch timing.
        this.adTimer = new CountDownTimer2(AD_MILLIS, 1000);
        this.adTimer.setCallback(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                TimeState.startTime = 0;
            }

            @Override
            public void onCancel() {
                TimeState.startTime = 0;
            }
        });
        this.adTimer.start();
    }

    @Override
    public void initData() {
        // Cleared here so that the first resume after creation does not trigger the notification
        // check.
        this.resumed = false;
        SplashAgreeDialog splashAgreeDialog = new SplashAgreeDialog(this.lifecycleDelegate);
        if (splashAgreeDialog.isAgreed()) {
            CacheManager instance = CacheManager.getInstance();
            instance.openCache("cache_config");
            // A missing is_installed flag marks the first run after install. The flag is written
            // right after, so later launches read true and firstInstall stays false.
            if (!instance.getBoolean("is_installed", false)) {
                this.firstInstall = true;
            }
            CacheManager instance2 = CacheManager.getInstance();
            instance2.openCache("cache_config");
            instance2.putBoolean2("is_installed", true);
            onPrivacyAgreed();
        } else {
            // The launch measurement is dropped while the consent dialog waits for the user.
            TimeState.startTime = 0;
            splashAgreeDialog.setAgreeCallback(new SplashAgreeDialog.AgreeCallback() {
                @Override // com.zenvotia.agent.splash.SplashAgreeDialog.AgreeCallback
                public void onAgree() {
                    // Agreeing through the dialog always counts as a first install, whatever
                    // is_installed held before.
                    SplashActivity.this.firstInstall = true;
                    CacheManager instance = CacheManager.getInstance();
                    instance.openCache("cache_config");
                    instance.putBoolean2("is_installed", true);
                    SplashActivity.this.onPrivacyAgreed();
                }
            });
            splashAgreeDialog.show();
        }
        // Reported on every call, whether or not the consent dialog is shown.
        BuriedPointer.report(LanvoTixEvent.EVENT_DIALOG, "122000", null, true);
    }

    public final void reportLaunchTime() {
        // Each part is recorded at most once, because startTime is zeroed after use. Example: a
        // startTime of 10000 and a current time of 12500 record 2500 together with launchElapsed,
        // loadTime and renderTime. A non-positive difference is not recorded.
        if (this.launchDuration != 0) {
            JsCallRecorder.getInstance().recordLaunchDuration(this.launchDuration);
        }
        if (TimeState.startTime != 0) {
            long currentTimeMillis = System.currentTimeMillis() - TimeState.startTime;
            if (currentTimeMillis > 0) {
                JsCallRecorder.getInstance().recordTimings(currentTimeMillis, this.launchElapsed, this.loadTime, this.renderTime);
            }
            TimeState.startTime = 0;
        }
    }

    public final void onPrivacyAgreed() {
        notifyAppFirstLaunch();
        // Resets homepage_rendering to empty; either navigate method later stores a timestamp
        // there.
        AnalyticsHub.getInstance().getMmkvStore().putString("homepage_rendering", "");
        this.ready = true;
        showNotificationPermissionDialog();
    }

    public final void reportPushInfo() {
        try {
            JSONObject jSONObject = new JSONObject();
            // Builds a device record and stores it as JSON under jPush. imei and androidId both
            // take getDeviceId, and oaid and idfa are left empty. A JSON error is printed, and
            // then nothing is stored, because the store call comes last.
            jSONObject.put("appName", "zenvotia-ins");
            jSONObject.put("registrationId", JPushInterface.getRegistrationID(this));
            jSONObject.put("phoneModel", SDDeviceUtils.getModel());
            jSONObject.put("osVersion", String.valueOf(SDDeviceUtils.getOSVersion()));
            jSONObject.put("imei", SDDeviceUtils.getDeviceId());
            jSONObject.put("androidId", SDDeviceUtils.getDeviceId());
            jSONObject.put("oaid", "");
            jSONObject.put("idfa", "");
            AnalyticsHub.getInstance().getMmkvStore().putString("jPush", jSONObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void navigateToLogin() {
        reportLaunchTime();
        long currentTimeMillis = System.currentTimeMillis();
        AnalyticsHub.getInstance().getMmkvStore().putString("homepage_rendering", "" + currentTimeMillis);
        // The delayed navigation can fire after the activity has closed, and then the page change
        // is skipped. The timing report and the timestamp above still happen.
        if (!isFinishing() && !isDestroyed()) {
            MainActivity.openUrl(this, "agent://flutter/login");
            finish();
            overridePendingTransition(0, 2130772017);
        }
    }

    public final void navigateToMain() {
        reportLaunchTime();
        long currentTimeMillis = System.currentTimeMillis();
        AnalyticsHub.getInstance().getMmkvStore().putString("homepage_rendering", "" + currentTimeMillis);
        if (!isFinishing() && !isDestroyed()) {
            MainActivity.openUrl(this, RouteUtils.buildFlutterUrl("main", null));
            // A non-empty push payload is forwarded after the main page is opened. It is wrapped
            // with an empty title and content and the raw payload as extras.
            if (!TextUtils.isEmpty(this.pushData)) {
                PushInfoModel.Builder builder = new PushInfoModel.Builder();
                builder.setTitle("");
                builder.setContent("");
                builder.setExtras(this.pushData);
                PushRouter.route(this, builder.build());
            }
            finish();
            overridePendingTransition(0, 2130772017);
        }
    }

    public final void uploadRegistrationId() {
        // Skipped while the push registration id is empty. The server response is used only by the
        // base observer.
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(this))) {
            ServiceLocator.getAccountClient().reportDevice(JPushInterface.getRegistrationID(this)).compose(RxSchedulers.ioToMain()).subscribe(new ResponseObserver<BaseModel<Object>>() {
                @Override
                public void onNextExt(BaseModel<Object> baseModel) {
                    super.onNextExt(baseModel);
                }
            });
        }
    }
}
