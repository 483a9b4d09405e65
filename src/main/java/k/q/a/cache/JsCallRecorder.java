package k.q.a.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import crash.report.CrashReporter;

/**
 * Keeps the web pages that are loading and the bridge calls each page has started (a failed call
 * is reported with its page); reports the launch's timings in milliseconds through the same reporter.
 */
public class JsCallRecorder {

    public static final JsCallRecorder instance = new JsCallRecorder();

    /**
     * Keeps insertion order; a url added twice is held once.
     */
    public final Set<String> loadingUrls = new LinkedHashSet<>();
    /**
     * Url to its started calls; this class never removes a url key, only calls from its list.
     */
    public final Map<String, List<String>> startedCalls = new HashMap<>();

    public static JsCallRecorder getInstance() {
        return instance;
    }

    public synchronized void addUrl(String url) {
        loadingUrls.add(url);
    }

    public synchronized void removeUrl(String url) {
        loadingUrls.remove(url);
    }

    public synchronized void recordStart(String url, String call) {
        List<String> calls = startedCalls.get(url);
        if (calls == null) {
            calls = new ArrayList<>();
            startedCalls.put(url, calls);
        }
        // Duplicates are kept, so a call started twice is listed twice.
        calls.add(call);
    }

    public synchronized void recordFailure(String url, String call) {
        List<String> calls = startedCalls.get(url);
        if (calls != null) {
            // Removes only the first equal entry.
            calls.remove(call);
        }
        // Reported whether or not the call was recorded as started; loading tells whether the url
        // is still in loadingUrls.
        CrashReporter.reportMessage("jsCallFailure", "url = " + url + ", call = " + call
                + ", loading = " + loadingUrls.contains(url));
    }

    public synchronized void recordLaunchDuration(long duration) {
        CrashReporter.reportMessage("launchDuration", "duration = " + duration);
    }

    /** From the process start to the first page, then the splash's own elapsed, load and render times. */
    public synchronized void recordTimings(long total, long launchElapsed, long loadTime, long renderTime) {
        CrashReporter.reportMessage("launchTimings", "total = " + total + ", launchElapsed = " + launchElapsed
                + ", loadTime = " + loadTime + ", renderTime = " + renderTime);
    }
}
