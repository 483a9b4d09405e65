/*
 * Keeps one shared launch state and, while that state is still 0, sends the app to the splash
 * route; setLaunchState moves it off 0 to stop the redirect.
 */
package app.ui.activity;

import android.content.Intent;

import router.core.ActionRegistry;

public class LaunchController {

    public int launchState = 0; // 0 - 未执行过任何操作

    public static LaunchController instance;

    public static LaunchController getInstance() {
        if (instance == null) {
            synchronized (LaunchController.class) {
                if (instance == null) {
                    instance = new LaunchController();
                }
            }
        }
        return instance;
    }

    /**
     * The state is not changed here, so each call redirects again until setLaunchState stores a
     * non-zero value; the flags start the splash in a fresh, cleared task.
     */
    public boolean tryGoToSplash() {
        if (this.launchState == 0) {
            // 尝试跳转到闪屏
            ActionRegistry.getInstance().buildPostcard("/main/splash")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .greenChannel()
                    .navigation();
            return true;
        }
        return false;
    }

    public void setLaunchState(int launchState) {
        this.launchState = launchState;
    }
}
