/*
 * Drives CountDownTimer2 under Robolectric and records each callback as a string in events, so the
 * order of ticks, finish and cancel can be compared as one list. waitFor alternates a short sleep
 * on the test thread with idling the main looper, so callbacks posted there get to run between
 * checks.
 */
package app.tracking.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zenvotia.agent.helper.countdown.TimerState;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimer2Test {

    private final List<String> events = new ArrayList<>();

    /**
     * Wraps a timer of total milliseconds that ticks every interval, with a listener that appends
     * "tick N", "finish" or "cancel" to events.
     */
    private CountDownTimer2 timer(long total, long interval) {
        CountDownTimer2 timer = new CountDownTimer2(total, interval);
        timer.setCallback(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                events.add("tick " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        return timer;
    }

    /**
     * Polls for up to five seconds of uptime; on failure the assertion message lists every event
     * seen so far.
     */
    private void waitFor(String event) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + 5000;
        while (!events.contains(event) && SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.toString(), events.contains(event));
    }

    @Test
    public void countsDownOnTheMainThreadAndFinishesOnce() throws InterruptedException {
        CountDownTimer2 timer = timer(300, 100);
        timer.start();
        waitFor("finish");
        // Keeps running for more than two intervals after finish, so a stray tick or a second
        // finish would still show up in the list.
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idle();
        // With a total of 300 and an interval of 100, the ticks report 300, 200, 100 and 0,
        // followed by exactly one finish.
        assertEquals("[tick 300, tick 200, tick 100, tick 0, finish]", events.toString());
        assertEquals(TimerState.FINISH, timer.state);
        // Once the timer has finished, remainingMillis reads the full total of 300 again.
        assertEquals(300, timer.remainingMillis);
    }

    @Test
    public void pauseKeepsTheRemainingTimeAndStopCancels() throws InterruptedException {
        CountDownTimer2 timer = timer(10000, 100);
        timer.start();
        waitFor("tick 9900");
        timer.pause();
        // The time kept at the pause is the base for the tick expected after resuming.
        long kept = timer.remainingMillis;
        assertEquals(TimerState.PAUSE, timer.state);
        timer.resume();
        // Resuming continues from the kept time, so the next tick reported is one interval below
        // it.
        waitFor("tick " + (kept - 100));
        timer.stop();
        waitFor("cancel");
        // A second stop must not report a second cancel, which the count below checks after the
        // looper has run again.
        timer.stop();
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.stream().filter("cancel"::equals).count());
        // After the stop, remainingMillis is back at the total of 10000.
        assertEquals(10000, timer.remainingMillis);
    }
}
