/*
 * EventBus event carrying a loggedIn flag. postLoginEvent builds one and posts it on the default
 * bus.
 */
package k.q.a.event;

public class LoginEvent {
    public boolean loggedIn;

    public static void postLoginEvent(boolean loggedIn) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(loggedIn));
    }

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
