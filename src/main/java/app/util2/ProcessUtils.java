/*
 * Finds the name of the running process by matching its pid against ActivityManager's list of
 * running app processes. It then judges whether that is the app's main process by comparing the
 * name, ignoring case, with the processName in the application info.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;

import java.util.List;

public class ProcessUtils {


    public static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        Context context = BaseApplication.getInstance().getApplicationContext();
        final ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            final List<ActivityManager.RunningAppProcessInfo> mRunningProcess = mActivityManager.getRunningAppProcesses();
            if (mRunningProcess != null && !mRunningProcess.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo info : mRunningProcess) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // Null when the service is unavailable, the list is null or empty, or no entry has this
        // pid.
        return null;
    }


    public static boolean isMainProcess() {

        try {
            String processName = ProcessUtils.getCurrentProcessName();
            if (TextUtils.isEmpty(processName)) {
                // An unknown process name counts as not being the main process.
                return false;
            }
            return processName.equalsIgnoreCase(BaseApplication.getInstance().getApplicationInfo().processName);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only after an exception, in which case the process is treated as the main one.
        return true;
    }

}
