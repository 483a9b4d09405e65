package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotia.agent.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.hybrid.NewProcess;

/**
 * Starts the program in its host, Robolectric, as the README says (mvn -q test -Dtest=AppStart);
 * not part of the default test run. The host creates MainApplication from the manifest and starts
 * the manifest's launcher; this plays the user (agrees to the privacy terms) and prints what each
 * screen shows and where the program went. The app's servers are the local stand-in of stubs/, which
 * app.hybrid.NewProcess starts and points the agent.server setting at before the app is created.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The local stand-in servers that the agent.server setting points at, from the app's start on.
        System.out.println("servers: " + NewProcess.servers.url());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest, so the test follows whatever activity it names.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the consent dialog is already showing after
        // this.
        Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("screen: " + splash.getClass().getSimpleName() + " " + texts(splash.getWindow().getDecorView()));

        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + texts(consent.getWindow().getDecorView()));
        System.out.println("user: agrees");
        consent.findViewById(R.id.tv_ok).performClick();
        // A second of main-looper time lets the delayed work after agreement run, including
        // navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog prompt = ShadowDialog.getLatestDialog();
        // If the latest dialog is still the consent one, no notification prompt was shown.
        System.out.println("notification prompt: " + (prompt != consent && prompt.isShowing()
                ? texts(prompt.getWindow().getDecorView()) : "not needed, notifications are on"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("navigated to: " + next.getComponent().getShortClassName()
                + " " + next.getStringExtra("url") + " " + next.getSerializableExtra("url_param"));
        System.out.println("splash finished: " + splash.isFinishing());
    }

    /** The texts of the visible text views under a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree, visible children included.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty text views are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            // Texts over 40 characters are cut: a 50-character text prints as its first 40
            // followed by "…".
            texts.add(text.length() > 40 ? text.substring(0, 40) + "…" : text);
        }
        if (view instanceof ViewGroup) {
            // Depth-first, so a parent's text comes before its children's, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
