/*
 * Process-wide uncaught-exception handler that logs the stack trace, records the crash time, and
 * can pass the trace to an event-bus listener. It can also schedule the app to relaunch before
 * handing the exception to the platform's earlier handler. Relaunch counts crashes in shared
 * preferences so that rapid repeat crashes stop relaunching. The relaunch target is the class of
 * the first activity created after construction, which a one-shot lifecycle listener records.
 * Construction therefore must happen before that activity's creation is dispatched.
 */
package app.core2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.eventbus.EventBusManager;
import app.eventbus.handler.EventListener2;
import app.util2.Logger;
import app.util2.PreferencesHelper;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.AppManager;

import java.util.concurrent.TimeUnit;

/**
 * 当APP发生Crash时，重启应用程序
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = CrashHandler.class.getSimpleName();
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built handler.
	 */
	public static volatile CrashHandler instance;
	public volatile boolean reportEnabled = false;

	public volatile boolean restartOnCrash;
	public String crashActivityName;
	/**
	 * The default handler at the time this one is made, before it replaces it.
	 */
	public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	/**
	 * The previous crash time is read before the current time overwrites it. Sequence within 60
	 * seconds: a missing count defaults to 1 and becomes 2 (relaunch), then 3 (relaunch), then 4
	 * (no relaunch). A gap of 60 seconds or more resets the count to 1 and relaunches. The very
	 * first recorded crash relaunches without touching the count.
	 */
	public final void handleCrash() {
		//读取sp中用于计算crash后重启次数的参数
		PreferencesHelper preferences = PreferencesHelper.getInstance();
		preferences.useSpName(null);

		long lastCrashTime = preferences.getLong(
				"crash_time", 0);

		preferences = PreferencesHelper.getInstance();
		preferences.useSpName(null);

		preferences.putLong2("crash_time", System.currentTimeMillis());

		//上次崩溃时间存在时，统计连续崩溃次数
		if (lastCrashTime != 0) {
			// Both times are truncated to whole seconds before subtracting, so the gap is counted
			// in whole seconds.
			long diffTime = TimeUnit.MILLISECONDS.toSeconds(System
					.currentTimeMillis()) - TimeUnit.MILLISECONDS.toSeconds(lastCrashTime);
			//1分钟内连续crash时累加次数，超过3次不再重启
			if (diffTime < 60) {
				preferences = PreferencesHelper.getInstance();
				preferences.useSpName(null);

				int previousCount = preferences.getInt(
						"crash_times", 1);

				int newCount = previousCount + 1;

				preferences = PreferencesHelper.getInstance();
				preferences.useSpName(null);

				preferences.putInt2("crash_times", newCount);

				if (newCount <= 3) {
					//重启APP
					restartApp();
				}
			} else {
				preferences = PreferencesHelper.getInstance();
				preferences.useSpName(null);

				preferences.putInt2("crash_times", 1);

				//重启APP
				restartApp();
			}
		} else {
			// 重启APP
			restartApp();
		}
	}

	/**
	 * Does nothing unless reportEnabled is set; with no listener on the bus, the trace is dropped.
	 */
	public final void reportCrash(String crashInfo) {
		if (!reportEnabled) {
			return;
		}
		EventListener2 listener2 = EventBusManager.getInstance().getListener();
		if (listener2 != null) {
			listener2.onEvent(crashInfo);
		}
	}

	public CrashHandler() {
		// Records the first created activity only, then unregisters itself, so later activities
		// never replace the relaunch target.
		AppManager.addListener(new AppManager.ActivityListener() {
			@Override
			public void onLifecycleChanged(Activity activity, AppManager.ActivityLifecycle lifecycle) {
				if (lifecycle == AppManager.ActivityLifecycle.onCreated) {
					if (TextUtils.isEmpty(crashActivityName)) {
						crashActivityName = activity.getClass().getName();
						AppManager.removeListener(this);
					}
				}
			}
		});
	}

	public static CrashHandler getInstance() {
		if (instance == null) {
			synchronized (CrashHandler.class) {
				if (instance == null) {
					instance = new CrashHandler();
				}
			}
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		String crashInfo = Log.getStackTraceString(e);
		Logger.logDebug(TAG, crashInfo);
		PreferencesHelper preferences = PreferencesHelper.getInstance();
		preferences.useSpName(null);
		preferences.putLong2("occur_crash_time", System.currentTimeMillis());

		reportCrash(crashInfo);

		if (restartOnCrash) {
			handleCrash();
		}
		// The platform's handler, which ends the process, as it would without this one.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, e);
		}
	}

	/**
	 * Builds a launcher intent aimed at crashActivityName and sets an RTC alarm 500 ms ahead to
	 * fire it. The alarm is held by the system, so it survives the process exiting. RTC, unlike
	 * the wakeup variant, does not wake a sleeping device.
	 */
	public final void restartApp() {
		Logger.logDebug(TAG, "crashReboot");
		Logger.logWarning(TAG, "crashReboot");

		Context context = BaseApplication.getInstance().getApplicationContext();
		AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		mainIntent.setComponent(new ComponentName(
				context,
				crashActivityName));
		PendingIntent restartIntent = PendingIntent.getActivity(
				context, 0,
				mainIntent, 0);
		mgr.set(AlarmManager.RTC,
				System.currentTimeMillis() + 500,
				restartIntent);
	}
}
